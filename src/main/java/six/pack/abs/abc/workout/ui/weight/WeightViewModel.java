/*
 * Holds the user's weight entries for a chart as LiveData. On creation it reads the chart's day
 * count from UserProfile and subscribes to the repository's Flowable for that many days. Each
 * emission replaces the LiveData value, and an error replaces it with an empty list. The
 * subscription is kept so it can be disposed before resubscribing and when the ViewModel is
 * cleared.
 */
package six.pack.abs.abc.workout.ui.weight;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import io.reactivex.functions.Consumer;

import app.core.UserProfile;

import app.progress.WeightRepository;

import java.util.List;

import io.reactivex.schedulers.Schedulers;
import io.reactivex.android.schedulers.AndroidSchedulers;

import io.reactivex.Flowable;

import kotlin.collections.CollectionsKt;

import io.reactivex.disposables.Disposable;
import io.reactivex.disposables.CompositeDisposable;

public final class WeightViewModel extends ViewModel {
    private final WeightRepository weightRepository;
    private final MutableLiveData<List> weights;
    private final CompositeDisposable disposables = new CompositeDisposable();
    private Disposable subscription;
    /**
     * Number of days requested from the repository, read from the profile only at construction.
     */
    private int unit;
    
    public WeightViewModel(WeightRepository weightRepository) {
        super();
        this.weightRepository = weightRepository;
        weights = new MutableLiveData();
        unit = UserProfile.Companion.getInstance().getWeightChartDays();
        observeWeights();
    }
    
    private Flowable fetchWeights(int days) {
        return WeightViewModel.this.weightRepository.observeWeights(days);
    }
    
    private void observeWeights() {
        if (subscription != null) {
            // Unsubscribe
            subscription.dispose();
        }
        // The work runs on the io scheduler, but results are observed on the main thread, which
        // MutableLiveData.setValue requires.
        subscription = fetchWeights(unit)
        .subscribeOn (Schedulers.io())
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe( new Consumer() {
            @Override
            public void accept(Object it) {
                WeightViewModel.this.weights.setValue((List) it);
            }
        }, new Consumer() {
            @Override
            public void accept(Object it) {
                // An error terminates the Flowable, so no further updates arrive after this empty
                // list.
                WeightViewModel.this.weights.setValue(CollectionsKt.emptyList());
            }
        });
    }
    
    @Override
    protected void onCleared() {
        super.onCleared();
        if (subscription != null) {
            // Unsubscribe
            subscription.dispose();
        }
        this.disposables.clear();
        this.subscription = null;
    }
    
    public final MutableLiveData<List> getWeights() {
        return weights;
    }
}
