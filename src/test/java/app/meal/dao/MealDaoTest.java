/*
 * Tests productDao's meal queries on an in-memory MealDatabase. Setup writes two products, three
 * translations and four schedule rows through insertion adapters read out of DAO implementations
 * by reflection. The plan list, the per-week meal join and the single-meal lookup are then checked
 * against those rows. Flows are read through runBlocking on their first emission. The suspend
 * getMealById is called from Java by passing the continuation explicitly.
 */
package app.meal.dao;

import static org.junit.Assert.assertEquals;

import androidx.room.EntityInsertionAdapter;
import androidx.room.Room;
import androidx.test.core.app.ApplicationProvider;

import com.elrono.show.meal.database.MealDatabase;
import com.elrono.show.meal.database.entities.MealEntity;
import com.elrono.show.meal.database.entities.PlanEntity;
import com.elrono.show.meal.database.entities.ProductEntity;
import com.elrono.show.meal.database.entities.ProductTranslationEntity;
import com.elrono.show.meal.database.entities.ScheduleEntity;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import schedule.DailySchedule;
import schedule.WeekSchedule;

import java.util.Arrays;
import java.util.HashSet;
import java.util.List;

/**
 * The meal screens' queries through the real MealDatabase_Impl and MealDaoImpl, on rows written by
 * the database's own insertion adapters (which no DAO method exposes, hence the reflection).
 */
@RunWith(RobolectricTestRunner.class)
public class MealDaoTest {
    private MealDatabase db;
    private MealDao dao;
    /**
     * Generated row ids saved in setup, so tests can build expected entities without assuming
     * which ids SQLite assigns.
     */
    private int oats;
    private int mondayOats;

    @Before
    public void setUp() throws Exception {
        db = Room.inMemoryDatabaseBuilder(ApplicationProvider.getApplicationContext(), MealDatabase.class)
                .allowMainThreadQueries().build();
        dao = db.productDao();
        // The DAO is typed as MealWriter. Its implementation class is where the private
        // insertion-adapter fields are looked up.
        MealWriter writer = db.productTranslationDao();
        // insertAndReturnId returns the new row id as a long. It is cast to int to match the
        // entity's id type.
        oats = (int) adapter(writer, "productInsertAdapter").insertAndReturnId(new ProductEntity(0, "oats.png", "oats"));
        int salad = (int) adapter(writer, "productInsertAdapter").insertAndReturnId(new ProductEntity(0, "salad.png", "salad"));
        adapter(writer, "translationInsertAdapter").insert(new ProductTranslationEntity(0, "Oats", oats, "en"));
        adapter(writer, "translationInsertAdapter").insert(new ProductTranslationEntity(0, "Salad", salad, "en"));
        // A second DAO implementation holds its own field named translationInsertAdapter. This
        // call uses it to add the German name for oats.
        adapter(db.scheduleDao(), "translationInsertAdapter").insert(new ProductTranslationEntity(0, "Haferflocken", oats, "de"));
        EntityInsertionAdapter schedules = adapter(writer, "scheduleInsertAdapter");
        // Schedule rows give PLAN_2 week 1 Monday oats and Sunday salad, PLAN_2 week 2 Tuesday
        // salad, and PLAN_3 week 1 Tuesday oats.
        mondayOats = (int) schedules.insertAndReturnId(new ScheduleEntity(0, DailySchedule.MONDAY, WeekSchedule.PLAN_2, oats, 1));
        schedules.insert(new ScheduleEntity(0, DailySchedule.SUNDAY, WeekSchedule.PLAN_2, salad, 1));
        schedules.insert(new ScheduleEntity(0, DailySchedule.TUESDAY, WeekSchedule.PLAN_2, salad, 2));
        schedules.insert(new ScheduleEntity(0, DailySchedule.TUESDAY, WeekSchedule.PLAN_3, oats, 1));
    }

    @After
    public void tearDown() {
        db.close();
    }

    @Test
    public void plansAreTheDistinctWeekSchedulesAndWeeks() throws Exception {
        // Four schedule rows yield three plans, because the two PLAN_2 week 1 rows share one pair.
        // Both sides are sets, so the order the query returns does not matter.
        assertEquals(new HashSet<>(Arrays.asList(
                        new PlanEntity(WeekSchedule.PLAN_2, 1),
                        new PlanEntity(WeekSchedule.PLAN_2, 2),
                        new PlanEntity(WeekSchedule.PLAN_3, 1))),
                new HashSet<>(first(dao.getPlans())));
    }

    @Test
    public void mealsForWeekJoinProductTranslationAndSchedule() throws Exception {
        // PLAN_2 week 1 holds Monday oats and Sunday salad, and both have English names, so two
        // meals come back.
        List<MealEntity> en = first(dao.getMealsForWeek("en", WeekSchedule.PLAN_2, 1));
        assertEquals(2, en.size());
        // The test does not depend on the order of the two meals, so the Monday one is picked by
        // its day.
        MealEntity monday = en.get(0).getSchedule().getDailySchedule() == DailySchedule.MONDAY ? en.get(0) : en.get(1);
        // The translation id comes from the result, because plain insert returned no id for that
        // row.
        assertEquals(new MealEntity(new ProductEntity(oats, "oats.png", "oats"),
                        new ProductTranslationEntity(monday.getTranslation().getId(), "Oats", oats, "en"),
                        new ScheduleEntity(mondayOats, DailySchedule.MONDAY, WeekSchedule.PLAN_2, oats, 1)),
                monday);

        // Only oats has a German name, so salad drops out of the German list.
        List<MealEntity> de = first(dao.getMealsForWeek("de", WeekSchedule.PLAN_2, 1));
        assertEquals(1, de.size());
        assertEquals("Haferflocken", de.get(0).getTranslation().getName());
    }

    @Test
    public void mealByIdAndCascadeOnProductDelete() throws Exception {
        // The lambda gets the continuation that runBlocking supplies and passes it as the suspend
        // method's last parameter. runBlocking then waits for the meal.
        MealEntity meal = BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> dao.getMealById(mondayOats, "de", continuation));
        assertEquals("Haferflocken", meal.getTranslation().getName());
        assertEquals(DailySchedule.MONDAY, meal.getSchedule().getDailySchedule());

        // Foreign keys are on: deleting oats takes its schedule rows, and with them plan 3, along.
        db.getOpenHelper().getWritableDatabase().delete("product_table", "p_id = ?", new Object[]{oats});
        assertEquals(new HashSet<>(Arrays.asList(
                        new PlanEntity(WeekSchedule.PLAN_2, 1),
                        new PlanEntity(WeekSchedule.PLAN_2, 2))),
                new HashSet<>(first(dao.getPlans())));
    }

    /**
     * getDeclaredField searches only the exact runtime class, not its superclasses. A renamed
     * field fails here with NoSuchFieldException.
     */
    private static EntityInsertionAdapter adapter(Object writer, String field) throws Exception {
        java.lang.reflect.Field f = writer.getClass().getDeclaredField(field);
        f.setAccessible(true);
        return (EntityInsertionAdapter) f.get(writer);
    }

    @SuppressWarnings("unchecked")
    private static <T> List<T> first(Flow flow) throws InterruptedException {
        return (List<T>) BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE,
                (scope, continuation) -> FlowKt.first(flow, continuation));
    }
}
