/*
 * ViewModel over one WeightRepository with two suspend-style methods. recordWeight passes a weight
 * and a date to the repository. syncWeight hands the weight and that same repository to the shared
 * UserProfile instance. Both forward the caller's continuation.
 */
package six.pack.abs.abc.workout.sheets;

import androidx.lifecycle.ViewModel;

import kotlin.coroutines.Continuation;

import app.core.UserProfile;

import kotlin.coroutines.intrinsics.IntrinsicsKt;

import app.progress.WeightRepository;

import java.util.Date;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class WeightPickerViewModel extends ViewModel {
    /**
     * Shared by both methods; syncWeight passes it to the profile instead of calling it directly.
     */
    private final WeightRepository repository;

    public WeightPickerViewModel(WeightRepository weightRepository) {
        Intrinsics.checkNotNullParameter(weightRepository, "weightRepository");
        this.repository = weightRepository;
    }

    /**
     * The repository result is returned only when it is IntrinsicsKt.getCOROUTINE_SUSPENDED(); any other result becomes Unit.INSTANCE.
     */
    public final Object recordWeight(float f, Date date, Continuation continuation) {
        Object result = this.repository.invoke(f, date, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }

    public final Object syncWeight(float f, Continuation continuation) {
        Object result = UserProfile.Companion.getInstance().updateWeight(f, this.repository, continuation);
        return result == IntrinsicsKt.getCOROUTINE_SUSPENDED() ? result : Unit.INSTANCE;
    }
}
