/*
 * Binds one WidgetWeightCalendarItem, built from an inflated WeightCalendarItemBinding, several
 * times and checks what its views show. Each bind passes a position, the header positions, a click
 * callback, the logged weights and a yyyy-MM-dd format. The item shows the weight logged on that
 * position's day, with the unit the shared UserProfile holds, or the empty marker when none is
 * logged. A click on the root reports that day's date.
 */
package six.pack.abs.abc.workout.ui.adapters.holders;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;

import androidx.test.core.app.ApplicationProvider;

import app.binding.WeightCalendarItemBinding;
import app.core.App;
import app.core.UnitSystem;
import app.core.UserProfile;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ru.lannera.trainer.fit.db.old.personal.entity.WeightDto;

/** A calendar day shows its logged weight with the unit the profile says; a click reports the day. */
@RunWith(RobolectricTestRunner.class)
public class WidgetWeightCalendarItemTest {
    @Before
    public void startMetric() {
        // Each test starts in metric, because the profile is shared and the test below switches it
        // to imperial.
        UserProfile.Companion.getInstance().setWeightMetrics(UnitSystem.CI);
    }

    @Test
    public void todayShowsWeightInProfileUnitAndEmptyDaysShowMarker() {
        Context context = ApplicationProvider.getApplicationContext();
        App.INSTANCE.initialize(context);
        WeightCalendarItemBinding binding = WeightCalendarItemBinding.inflate(LayoutInflater.from(context));
        WidgetWeightCalendarItem item = new WidgetWeightCalendarItem(binding);
        List<WeightDto> weights = Collections.singletonList(new WeightDto(0, 72.36f, new Date()));
        List<Date> clicked = new ArrayList<>();
        // Headers sit at positions 0 and 40, and the rows under the first one count back from
        // today: position 1 is today and 2 is yesterday.
        List<Integer> headers = Arrays.asList(0, 40);

        // Position 1 is today (the row under the first header).
        item.bind(1, headers, (date, position) -> clicked.add(date), weights, new SimpleDateFormat("yyyy-MM-dd"));
        assertEquals(View.VISIBLE, binding.valueView.getVisibility());
        assertEquals(String.format("%.1f kg", 72.36f), binding.valueView.getText().toString());

        // Switching to imperial changes the suffix to lbs; the number printed is still the stored
        // 72.36, rounded to 72.4.
        UserProfile.Companion.getInstance().setWeightMetrics(UnitSystem.IMPERIAL);
        item.bind(1, headers, (date, position) -> clicked.add(date), weights, new SimpleDateFormat("yyyy-MM-dd"));
        assertEquals(String.format("%.1f lbs", 72.36f), binding.valueView.getText().toString());

        // Position 2 is yesterday: nothing logged.
        item.bind(2, headers, (date, position) -> clicked.add(date), weights, new SimpleDateFormat("yyyy-MM-dd"));
        assertEquals(View.GONE, binding.valueView.getVisibility());
        assertEquals(View.VISIBLE, binding.emptyView.getVisibility());
        // The click reports the bound day, yesterday. Dates are compared by their day text because
        // the Date also carries a time.
        binding.getRoot().performClick();
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        assertEquals(new SimpleDateFormat("yyyy-MM-dd").format(yesterday.getTime()),
                new SimpleDateFormat("yyyy-MM-dd").format(clicked.get(0)));
    }
}
