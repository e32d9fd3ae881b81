package six.pack.abs.abc.workout.ui.harmful;

import androidx.lifecycle.l0_2;

import app.util.e_2;

import app.core.AppContext;

import ef.HarmfulItem;

import app.progress.CaloriesRepository;

import fg.DayWatcherRepository;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.List;

import kc.a0_2;
import kc.l_2;

import analytics.Tracker;
import analytics.TrackerBase;

import six.pack.abs.abc.workout.R;

import xb.o_2;

import ya.b_2;
import ya.d_2;

/**
 * Keeps five fixed text recommendations and one Calories item, and rewrites only that item
 * whenever calories are emitted or the day changes.
 */
public final class HarmfulViewModel extends l0_2 implements Tracker {
    private final CaloriesRepository caloriesRepository;
    private final DayWatcherRepository dayWatcherRepository;
    private final TrackerBase eventFacade;
    private final ub.a_2<List<HarmfulItem>> recommendationsSubject;
    private d_2 dataSubscription;
    private final b_2 disposables = new b_2();


    public HarmfulViewModel(
            CaloriesRepository caloriesRepository, DayWatcherRepository dayWatcherRepository, TrackerBase eventFacade) {
        l_2.f(caloriesRepository, "caloriesRepository");
        l_2.f(dayWatcherRepository, "dayWatcherRepository");
        l_2.f(eventFacade, "EventFacade");
        super();
        this.caloriesRepository = caloriesRepository;
        this.dayWatcherRepository = dayWatcherRepository;
        this.eventFacade = eventFacade;
        ub.a_2<List<HarmfulItem>> subject = ub.a_2.G();
        l_2.e(subject, "create(...)");
        recommendationsSubject = subject;
        // The list is published before loading starts, because update reads it back and does
        // nothing while no list is available.
        List<HarmfulItem> items = new ArrayList<>();
        AppContext.Companion companion = AppContext.Companion;
        items.add(new HarmfulItem.Recommendation(companion.getString(R.string.recommendation_soft_drink)));
        items.add(new HarmfulItem.Recommendation(companion.getString(R.string.recommendation_flour_products)));
        items.add(new HarmfulItem.Recommendation(companion.getString(R.string.recommendation_fast_food)));
        items.add(new HarmfulItem.Recommendation(companion.getString(R.string.recommendation_sweet_products)));
        items.add(new HarmfulItem.Recommendation(companion.getString(R.string.recommendation_eating_time)));
        // Starts at 0 and 0 until the first calories value arrives.
        items.add(new HarmfulItem.Calories(0, 0));
        recommendationsSubject.f(items);
        loadRecommendations();
        // Reload the calories item whenever the day changes
        d_2 daySubscription = dayWatcherRepository.observeDayChanges()
                .r(wa.b_2.c())
                .y(wa.b_2.c())
                .v(new e_2() {
                    public final void onDayChanged(Calendar calendar) {
                        HarmfulViewModel.this.loadRecommendations();
                    }

                    @Override
                    public void accept(Object o) {
                        onDayChanged((Calendar) o);
                    }
                }, ThrowableNoOpConsumer.INSTANCE);
        l_2.e(daySubscription, "subscribe(...)");
        qb.a_2.a(disposables, daySubscription);
    }

    /**
     * Disposes the previous calories subscription first, so a day change never leaves two streams
     * writing the same list.
     */
    private final void loadRecommendations() {
        d_2 disposable = this.dataSubscription;
        if (disposable != null) {
            disposable.e();
        }
        this.dataSubscription = this.caloriesRepository.observeCalories()
                .B(wa.b_2.c())
                .P(tb.a_2.c())
                .L(new e_2() {
                    public final void update(int count) {
                        Object current = HarmfulViewModel.this.getRecommendationsSubject().I();
                        List list;
                        if (a0_2.j(current)) {
                            list = (List) current;
                        } else {
                            list = null;
                        }

                        // A count that arrives with no list available is dropped, not queued.
                        if (list == null) {
                            return;
                        }
                        // Works on a copy, so a list already published is never changed in place.
                        List mutableList = new ArrayList();
                        mutableList.addAll((Collection) list);
                        HarmfulViewModel harmfulViewModel = HarmfulViewModel.this;
                        int idx = 0;

                        for (Object obj : mutableList) {
                            int nextIdx = idx + 1;
                            if (idx < 0) {
                                o_2.s();
                            }
                            // Every Calories entry is replaced at its own index; the
                            // recommendations keep their order. The second value is the daily step
                            // goal, read at update time.
                            if (((HarmfulItem) obj) instanceof HarmfulItem.Calories) {
                                mutableList.set(idx, new HarmfulItem.Calories(count, harmfulViewModel.caloriesRepository.getDailyStepGoal()));
                            }
                            idx = nextIdx;
                        }

                        HarmfulViewModel.this.getRecommendationsSubject().f(mutableList);
                    }

                    @Override
                    public void accept(Object obj) {
                        int stepCount = ((Number) obj).intValue();
                        update(stepCount);
                    }
                }, ThrowableCheckConsumer.INSTANCE);
    }

    @Override
    protected void h() {
        // dataSubscription is never added to disposables, so it must be disposed here on its own.
        d_2 disposable = this.dataSubscription;
        if (disposable != null) {
            disposable.e();
        }
        this.disposables.f();
        super.h();
    }

    public final ub.a_2<List<HarmfulItem>> getRecommendationsSubject() {
        return this.recommendationsSubject;
    }
}
