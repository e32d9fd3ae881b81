/*
 * Opens HarmfulProductsActivity and checks its six-row RecyclerView. It reads the screen's title,
 * the first and fifth tips with their numbers, and a last row numbered 6 that carries the calories
 * description and a progress bar. The bar's maximum is the daily calorie goal, 2500 or 2000 by the
 * profile's gender preference. The bar is filled in from background work, so the test polls until
 * it shows that goal before asserting.
 */
package six.pack.abs.abc.workout.ui.harmful;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.core.UserProfile;
import six.pack.abs.abc.workout.R;

/** The harmful products screen as Help opens it: the numbered tips, then today's calories row. */
@RunWith(RobolectricTestRunner.class)
public class HarmfulProductsActivityTest {

    private static String text(View row, int id) {
        return ((TextView) row.findViewById(id)).getText().toString();
    }

    @Test
    public void showsTheTipsAndTheCaloriesRowAgainstTheDailyGoal() throws InterruptedException {
        HarmfulProductsActivity activity = Robolectric.buildActivity(HarmfulProductsActivity.class).setup().get();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        // The profile's gender flag picks the expected goal: true gives 2500, false gives 2000.
        int goal = (Boolean) UserProfile.Companion.getInstance().getGenderPref().get() ? 2500 : 2000;

        // The calories come from the step store on background threads: wait until the row has them.
        long deadline = System.currentTimeMillis() + 10_000;
        ProgressBar progress = null;
        // Polls for up to 10 s; the bar's maximum changing to the goal shows that the background
        // load has reached the row.
        while ((progress == null || progress.getMax() != goal) && System.currentTimeMillis() < deadline) {
            list.scrollToPosition(5); // the last row is below the fold
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView.ViewHolder last = list.findViewHolderForAdapterPosition(5);
            progress = last == null ? null : last.itemView.findViewById(R.id.progressBar);
            Thread.sleep(10);
        }

        assertEquals(activity.getString(R.string.recommendation_donot_eat), text(activity.findViewById(android.R.id.content), R.id.titleLabel));
        assertEquals(6, list.getAdapter().getItemCount());
        View calories = list.findViewHolderForAdapterPosition(5).itemView;
        assertEquals("6", text(calories, R.id.titleView));
        assertEquals(activity.getString(R.string.label_calories_description), text(calories, R.id.descriptionView));
        assertEquals(goal, progress.getMax());
        // After the scroll to position 5, the first rows may no longer be laid out, so the list
        // scrolls back before their holders are read.
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idle();
        View first = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("1", text(first, R.id.identifier_label));
        assertEquals(activity.getString(R.string.recommendation_soft_drink), text(first, R.id.body_label));
        View fifth = list.findViewHolderForAdapterPosition(4).itemView;
        assertEquals(activity.getString(R.string.recommendation_eating_time), text(fifth, R.id.body_label));
    }
}
