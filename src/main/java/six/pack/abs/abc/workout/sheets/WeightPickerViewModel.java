package six.pack.abs.abc.workout.sheets;

import androidx.lifecycle.ViewModel;

import app.coroutines.d_2;

import app.core.UserProfile;

import cc.b_2;

import app.progress.WeightRepository;

import java.util.Date;

import kc.l_2;

import wb.t_2;

public final class WeightPickerViewModel extends ViewModel {
    private final WeightRepository repository;

    public WeightPickerViewModel(WeightRepository weightRepository) {
        l_2.f(weightRepository, "weightRepository");
        this.repository = weightRepository;
    }

    /**
     * The repository result is returned only when it is b_2.d(); any other result becomes t_2.a.
     */
    public final Object recordWeight(float f, Date date, d_2 continuation) {
        Object result = this.repository.invoke(f, date, continuation);
        return result == b_2.d() ? result : t_2.a;
    }

    /**
     * Saves through the shared profile instance, with the same result mapping as recordWeight.
     */
    public final Object syncWeight(float f, d_2 continuation) {
        Object result = UserProfile.Companion.getInstance().saveWeight(f, this.repository, continuation);
        return result == b_2.d() ? result : t_2.a;
    }
}
