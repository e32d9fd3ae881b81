/*
 * Binds one day row of a weight calendar list. From the adapter position and the header positions,
 * it works out how many days before today the row stands. It then finds the first entry in items
 * dated that day and shows its weight with a kg or lbs suffix, or shows the empty view if there is
 * none. The date is printed with the given formatter, and a tap reports the date and position to
 * the CalendarDelegate.
 */
package six.pack.abs.abc.workout.ui.adapters.holders;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.core.UnitSystem;
import app.core.UserProfile;

import app.binding.WeightCalendarItemBinding;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import calendar.CalendarDelegate;

import ru.lannera.trainer.fit.db.old.personal.entity.WeightDto;

public final class WidgetWeightCalendarItem extends RecyclerView.ViewHolder {
    private final WeightCalendarItemBinding binding;

    public WidgetWeightCalendarItem(WeightCalendarItemBinding binding) {
        super(binding.getRoot());
        Intrinsics.checkNotNullParameter(binding, "binding");
        this.binding = binding;
    }

    public final void bind(int position, List<Integer> headerArray, CalendarDelegate delegate, List<WeightDto> items, SimpleDateFormat formatter) {
        Intrinsics.checkNotNullParameter(headerArray, "headerArray");
        Intrinsics.checkNotNullParameter(delegate, "delegate");
        Intrinsics.checkNotNullParameter(formatter, "formatter");
        // Stays 0, the first section, when no header matches.
        int i = 0;
        int s = headerArray.size();

        // Find the header section this position falls into
        int ind;
        for(ind = 0; ind < s; ++ind) {
            // Picks the section whose header lies before position and whose next header, if any,
            // lies after it. Example with headers [0, 8]: position 5 matches section 0 because 0 <
            // 5 and 8 > 5. Position 10 fails section 0 but matches section 1, which has no next
            // header.
            if ((Integer)headerArray.get(ind) < position && (headerArray.size() <= ind + 1 || (Integer)headerArray.get(ind + 1) > position)) {
                i = ind;
                break;
            }
        }

        final Calendar m = Calendar.getInstance();
        // Each header above the row takes one off the count, so days run on without gaps. With
        // headers [0, 8], position 1 is today, position 7 is 6 days back and position 9 is 9 - 2 =
        // 7 days back. The current time of day is kept, but only day fields are compared below.
        m.add(Calendar.DAY_OF_YEAR, -(position - (i + 1)));
        WeightDto item = null;
        if (items != null) {
            // Compares year, month and day of month in the default calendar. The first matching
            // entry wins and later entries for the same day are ignored. If items is null, the row
            // shows the empty view.
            for (Object element : items) {
                WeightDto weightDto = (WeightDto) element;
                Date date = weightDto.getDate();
                Calendar cal = Calendar.getInstance();
                cal.setTime(date);
                boolean sameDay = cal.get(Calendar.MONTH) == m.get(Calendar.MONTH)
                        && cal.get(Calendar.YEAR) == m.get(Calendar.YEAR)
                        && cal.get(Calendar.DAY_OF_MONTH) == m.get(Calendar.DAY_OF_MONTH);
                if (sameDay) {
                    item = weightDto;
                    break;
                }
            }
        }

        WeightDto weightDto;
        if (item != null) {
            weightDto = item;
        } else {
            weightDto = null;
        }

        if (weightDto == null) {
            this.binding.valueView.setVisibility(View.GONE);
            this.binding.emptyView.setVisibility(View.VISIBLE);
        } else {
            this.binding.emptyView.setVisibility(View.GONE);
            this.binding.valueView.setVisibility(View.VISIBLE);
            TextView valueView = this.binding.valueView;
            StringCompanionObject stringCompanion = StringCompanionObject.INSTANCE;
            // The suffix follows the profile's weight unit setting, but the number itself is shown
            // as stored, not converted.
            String elements = UserProfile.Companion.getInstance().getWeightMetrics() == UnitSystem.IMPERIAL ? "lbs" : "kg";
            Object[] args = new Object[]{weightDto.getWeight()};
            // Uses one decimal in the default locale, so a weight of 72.46 reads "72.5 kg", or
            // "72,5 kg" where the locale uses a decimal comma.
            String text = String.format("%.1f " + elements, Arrays.copyOf(args, args.length));
            Intrinsics.checkNotNullExpressionValue(text, "format(format, *args)");
            valueView.setText((CharSequence)text);
        }

        this.binding.dateView.setText((CharSequence)formatter.format(m.getTime()));
        // The listener captures m, which is not changed after this point, so the tap reports the
        // same day the row shows.
        this.itemView.setOnClickListener((v) -> {
            Date time = m.getTime();
            Intrinsics.checkNotNullExpressionValue(time, "getTime(...)");
            delegate.onDateSelected(time, position);
        });
    }
}
