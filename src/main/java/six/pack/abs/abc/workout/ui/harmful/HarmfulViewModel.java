/*
 * Holds the list shown on the harmful products screen: five fixed text recommendations followed by
 * one progress item, published through a BehaviorSubject so late subscribers get the latest list.
 * The constructor seeds the list with a zero progress entry. loadRecommendations then subscribes
 * to the calories stream and rewrites the progress item on each value, and a day-change stream
 * restarts that subscription. Both subscriptions are disposed in onCleared.
 */
package six.pack.abs.abc.workout.ui.harmful;

import androidx.lifecycle.ViewModel;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.rxkotlin.DisposableKt;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.BehaviorSubject;

import app.core.AppContext;

import app.items.ListItem;

import app.progress.CaloriesRepository;

import fg.DayWatcherRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import analytics.EventProvider;
import analytics.Tracker;
import analytics.TrackerBase;

import six.pack.abs.abc.workout.R;

public final class HarmfulViewModel extends ViewModel implements Tracker {
    private final CaloriesRepository caloriesRepository;
    private final DayWatcherRepository dayWatcherRepository;
    private final TrackerBase eventFacade;
    /**
     * Only ever holds ArrayList instances built in this class, which the update path relies on
     * when it checks for a mutable list.
     */
    private final BehaviorSubject<List<ListItem>> recommendationsSubject;
    /**
     * The live calories subscription; it is replaced on each loadRecommendations call and disposed
     * apart from the composite.
     */
    private Disposable dataSubscription;
    private final CompositeDisposable disposables = new CompositeDisposable();


    public HarmfulViewModel(
            CaloriesRepository caloriesRepository, DayWatcherRepository dayWatcherRepository, TrackerBase eventFacade) {
        super();
        Intrinsics.checkNotNullParameter(caloriesRepository, "caloriesRepository");
        Intrinsics.checkNotNullParameter(dayWatcherRepository, "dayWatcherRepository");
        Intrinsics.checkNotNullParameter(eventFacade, "EventFacade");
        this.caloriesRepository = caloriesRepository;
        this.dayWatcherRepository = dayWatcherRepository;
        this.eventFacade = eventFacade;
        BehaviorSubject<List<ListItem>> subject = BehaviorSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "create(...)");
        recommendationsSubject = subject;
        List<ListItem> items = new ArrayList<>();
        AppContext.Companion companion = AppContext.Companion;
        items.add(new ListItem.Recommendation(companion.getString(R.string.recommendation_soft_drink)));
        items.add(new ListItem.Recommendation(companion.getString(R.string.recommendation_flour_products)));
        items.add(new ListItem.Recommendation(companion.getString(R.string.recommendation_fast_food)));
        items.add(new ListItem.Recommendation(companion.getString(R.string.recommendation_sweet_products)));
        items.add(new ListItem.Recommendation(companion.getString(R.string.recommendation_eating_time)));
        // Placeholder until the first calories value arrives; updates replace it in place, so it
        // stays after the five recommendations.
        items.add(new ListItem.Progress(0, 0));
        // Emitted before loadRecommendations so the update path finds a list to copy; without it
        // every calories value would be dropped.
        recommendationsSubject.onNext(items);
        loadRecommendations();
        // Reload the calories item whenever the day changes
        Disposable daySubscription = dayWatcherRepository.observeDayChanges()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer() {
                    public final void onDayChanged(Calendar calendar) {
                        HarmfulViewModel.this.loadRecommendations();
                    }

                    @Override
                    public void accept(Object o) {
                        onDayChanged((Calendar) o);
                    }
                }, ThrowableNoOpConsumer.INSTANCE);
        Intrinsics.checkNotNullExpressionValue(daySubscription, "subscribe(...)");
        // Joins the composite so onCleared stops day-change reloads; errors on this stream go to a
        // consumer that discards them.
        DisposableKt.plusAssign(disposables, daySubscription);
    }

    @Override
    public void track(EventProvider event) {
        Intrinsics.checkNotNullParameter(event, "event");
        eventFacade.track(event);
    }

    private final void loadRecommendations() {
        // Disposing the previous subscription first keeps one calories subscription alive, so a
        // day change does not leave two streams writing the list.
        Disposable disposable = this.dataSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        // Repository work is subscribed on the io scheduler, while values are handled on the main
        // thread, where the subject is read and written.
        this.dataSubscription = this.caloriesRepository.observeCalories()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io())
                .subscribe(new Consumer() {
                    public final void update(int count) {
                        Object current = HarmfulViewModel.this.getRecommendationsSubject().getValue();
                        List list;
                        // Any value that is not a mutable list, including null before any
                        // emission, ends the update without emitting.
                        if (TypeIntrinsics.isMutableList(current)) {
                            list = (List) current;
                        } else {
                            list = null;
                        }

                        if (list == null) {
                            return;
                        }
                        // Works on a copy so the list already emitted to subscribers is not
                        // changed in place.
                        List mutableList = new ArrayList();
                        mutableList.addAll((Collection) list);
                        HarmfulViewModel harmfulViewModel = HarmfulViewModel.this;
                        int idx = 0;

                        for (Object obj : mutableList) {
                            int nextIdx = idx + 1;
                            if (idx < 0) {
                                CollectionsKt.throwIndexOverflow();
                            }
                            // Every Progress item is replaced, not only the first. Example: five
                            // recommendations plus Progress(0, 0) at index 5, a value of 1200 and
                            // a daily goal of 2000 give Progress(1200, 2000) at index 5, while
                            // indexes 0 to 4 stay as they were.
                            if (((ListItem) obj) instanceof ListItem.Progress) {
                                mutableList.set(idx, new ListItem.Progress(count, harmfulViewModel.caloriesRepository.getDailyStepGoal()));
                            }
                            idx = nextIdx;
                        }

                        HarmfulViewModel.this.getRecommendationsSubject().onNext(mutableList);
                    }

                    @Override
                    public void accept(Object obj) {
                        // The stream's values arrive as boxed numbers; intValue truncates any
                        // fractional part.
                        int stepCount = ((Number) obj).intValue();
                        update(stepCount);
                    }
                }, ThrowableCheckConsumer.INSTANCE);
    }

    @Override
    protected void onCleared() {
        // Disposes the calories subscription and the composite holding the day-change one, so
        // neither fires after the ViewModel is gone.
        Disposable disposable = this.dataSubscription;
        if (disposable != null) {
            disposable.dispose();
        }
        this.disposables.dispose();
        super.onCleared();
    }

    public final BehaviorSubject<List<ListItem>> getRecommendationsSubject() {
        return this.recommendationsSubject;
    }
}
