/*
 * Reads one meal by its schedule id through SnackDetailsViewModel, backed by a MealPlanRepository
 * that shares the test's LocaleRepository. Because they share it, changing the language between
 * two loads of the same id changes only the translated name. The data comes from an in-memory
 * MealDatabase filled by MealDatabaseSeed and closed after the test.
 */
package six.pack.abs.abc.workout.meal.content.details

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.core.LocaleRepository
import app.meal.MealPlanRepository
import com.elrono.show.meal.database.MealDatabase
import com.elrono.show.meal.database.entities.MealEntity
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import schedule.DailySchedule
import storage.MealDatabaseSeed

/** A meal's details by its schedule id, in the app's language. */
@RunWith(RobolectricTestRunner::class)
class SnackDetailsViewModelTest {
    private val context = ApplicationProvider.getApplicationContext<Context>()
    /**
     * The seed callback fills the database when Room creates it.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, MealDatabase::class.java)
        .addCallback(MealDatabaseSeed(context)).build()

    @After
    fun tearDown() = db.close()

    @Test
    fun snackDetailsOfAScheduleEntryInTheAppsLanguage() = runBlocking {
        // The same locale instance goes to the repository, so setLanguage below reaches its
        // lookups.
        val locale = LocaleRepository(context)
        val viewModel = SnackDetailsViewModel(MealPlanRepository(db.productDao(), locale))

        // Schedule row 4: plan 1, Tuesday, the lentil soup.
        val meal: MealEntity = viewModel.loadSnackDetails(4)
        // The schedule part of the result: its day.
        assertEquals(DailySchedule.TUESDAY, meal.schedule.dailySchedule)
        // The product part: an image path relative to the app's files.
        assertEquals("meal/lentil_soup.jpg", meal.product.imageUrl)
        assertEquals("Lentil soup", meal.translation.name)

        // Only the language changes; the second load asks for the same id, 4.
        locale.setLanguage("ru")
        assertEquals("Чечевичный суп", viewModel.loadSnackDetails(4).translation.name)
    }
}
