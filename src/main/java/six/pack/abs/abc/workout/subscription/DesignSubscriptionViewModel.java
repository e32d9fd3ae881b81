/*
 * Thin ViewModel over two repositories that holds no state of its own. String lookups go to the
 * locale repository. Subscription details and the purchase flow go to the payroll repository,
 * which receives the caller's continuation unchanged.
 */
package six.pack.abs.abc.workout.subscription;

import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;

import app.core.LocaleRepository;

import billing.PurchaseFlowResult;
import billing.SubscriptionDetails;

import kotlin.coroutines.Continuation;
import kotlin.jvm.internal.Intrinsics;

import payroll.PayrollRepository;

public final class DesignSubscriptionViewModel extends ViewModel {
    private final LocaleRepository localeRepository;
    private final PayrollRepository payrollRepository;

    public DesignSubscriptionViewModel(LocaleRepository localeRepository, PayrollRepository payrollRepository) {
        Intrinsics.checkNotNullParameter(localeRepository, "localeRepository");
        Intrinsics.checkNotNullParameter(payrollRepository, "payrollRepository");
        this.localeRepository = localeRepository;
        this.payrollRepository = payrollRepository;
    }

    public final String getLocalizedText(int i) {
        // Returns whatever the locale repository maps i to; nothing is cached here.
        return this.localeRepository.getLocalizedString(i);
    }

    /**
     * Suspends (Kotlin callers see a suspend fun) until the store answers with the paywall's
     * product and price.
     */
    public final Object getDetails(Continuation<? super SubscriptionDetails> continuation) {
        // The repository's result, which may be the suspension marker, is returned as is.
        return this.payrollRepository.getDetails(continuation);
    }

    /**
     * Suspends until the purchase flow started over activity ends.
     */
    public final Object launchSubscriptionFlow(AppCompatActivity activity, Continuation<? super PurchaseFlowResult> continuation) {
        return this.payrollRepository.launchSubscriptionFlow(activity, continuation);
    }
}
