/*
 * Lets the user choose a height on two number pickers, one for the whole part and one for a single
 * tenth digit, and returns it through a FloatCallback when Done is tapped. The unit system read
 * from UserProfile decides the encoding: imperial values are shown as they are, while metric whole
 * parts are held minus 50 and shown plus 50 by the formatter. The same rule is applied when the
 * pickers are seeded from the stored height and when the height is rebuilt on Done, so both sides
 * must change together.
 */
package six.pack.abs.abc.workout.ui.views.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.AppContext;
import app.core.UnitSystem;
import app.core.UserProfile;

import app.callback.FloatCallback;

import app.fit.UnitConverter;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.widget.NumberPicker;

import garverix.ThemeColors;

public final class SheetHeightPicker extends LinearLayout {
    private FloatCallback delegate;

    public SheetHeightPicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        final SheetHeightPicker sheet = this;
        sheet.post(() -> {
            // This is posted so that the layout's children exist before findViewById runs.
            sheet.bindPickers(context);
        });
    }
    
    private void bindPickers(Context context) {
        if (context == null) { return; }
        
        TextView selectHeight = findViewById(R.id.selectHeight);
        TextView buttonSelectedHeight = findViewById(R.id.buttonSelectedHeight);
        NumberPicker pickerPrimaryHeight = findViewById(R.id.pickerPrimaryHeight);
        NumberPicker pickerFloatHeight = findViewById(R.id.pickerFloatHeight);
        
        selectHeight.setText(AppContext.Companion.getString(R.string.sheet_select_height));
        buttonSelectedHeight.setText(AppContext.Companion.getString(R.string.button_done));
        
        // Metric values are stored with an offset of 50
        pickerPrimaryHeight.setFormatter(value -> {
            String text = UserProfile.Companion.getInstance().getHeightMetrics() == UnitSystem.IMPERIAL
                            ? String.valueOf(value) : String.valueOf(value + 50);
            return text;
        });
        pickerFloatHeight.setMaxValue(9);
        // Because of the offset, metric whole parts can reach 250 on screen.
        pickerPrimaryHeight.setMaxValue(200);
    
        pickerPrimaryHeight.setDividerColor(ThemeColors.INSTANCE.getPrimary());
        pickerFloatHeight.setDividerColor(ThemeColors.INSTANCE.getPrimary());
        
        float height = UserProfile.Companion.getInstance().getHeight();
        // Zero is treated as no stored height and is replaced by a default of 1.7 m, converted to
        // feet for imperial or set to 170 for metric.
        if (height == 0.0f) {
            if (UserProfile.Companion.getInstance().getHeightMetrics() == UnitSystem.IMPERIAL) {
                height = UnitConverter.INSTANCE.metersToFeet(1.7f);
            } else {
                height = 170;
            }
        }
        if (UserProfile.Companion.getInstance().getHeightMetrics() == UnitSystem.IMPERIAL) {
            pickerPrimaryHeight.setValue((int)height);
            // The tenth digit is the first decimal, truncated: 172.5 gives (int)1725 % 10 = 5,
            // while the whole part 172 is held as 122 in metric.
            pickerFloatHeight.setValue( (int)(height*10) % 10);
        } else {
            // At 50 or below, the metric pickers keep their own initial values.
            if (height > 50) {
                pickerPrimaryHeight.setValue((int)(height - 50));
                pickerFloatHeight.setValue((int)(height*10) % 10);
            }
        }
        
        buttonSelectedHeight.setOnClickListener(v -> {
            // This inverts the seeding step: metric pickers at 122 and 5 give 122 + 50 + 0.5 =
            // 172.5, and imperial pickers at 5 and 7 give 5.7.
            float newHeight = UserProfile.Companion.getInstance().getHeightMetrics() == UnitSystem.IMPERIAL
                                ? (float)pickerPrimaryHeight.getValue() + (float)pickerFloatHeight.getValue() / 10f
                                : (pickerPrimaryHeight.getValue() + 50f) + (float)pickerFloatHeight.getValue() / 10f;
            
            if (delegate != null) { delegate.onValueChanged(newHeight); }
        });
    
        pickerFloatHeight.requestLayout();
        pickerPrimaryHeight.requestLayout();
    }

    public final FloatCallback getDelegate() {
        return delegate;
    }

    public final void setDelegate(FloatCallback delegate) {
        this.delegate = delegate;
    }
}
