/*
 * Lets the user choose the rest time between sets, from 5 to 60, on a single number picker seeded
 * with the value stored in UserProfile. Tapping Done hands the picked number to an IntCallback;
 * nothing is stored here.
 */
package six.pack.abs.abc.workout.ui.views.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.AppContext;
import app.core.UserProfile;

import app.callback.IntCallback;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.widget.NumberPicker;

import garverix.ThemeColors;

public final class SheetRestSet extends LinearLayout {
    private IntCallback delegate;

    public SheetRestSet(Context context, AttributeSet attrs) {
        super(context, attrs);
        final SheetRestSet sheet = this;
        // This is posted because inflated children are attached only after the constructor
        // returns.
        sheet.post(() -> {
            sheet.bindViews();
        });
    }
    
    private void bindViews() {
        TextView selectValue = findViewById(R.id.selectValue);
        NumberPicker numberPicker = findViewById(R.id.numberPicker);
        TextView buttonDone = findViewById(R.id.buttonDone);
    
        selectValue.setText(AppContext.Companion.getString(R.string.header_label_rest_set_sheet));
    
        numberPicker.setDividerColor(ThemeColors.INSTANCE.getPrimary());
        buttonDone.setText(AppContext.Companion.getString(R.string.button_done));
        
        int min = 5;
        int max = 60;
        numberPicker.setMinValue(min);
        numberPicker.setMaxValue(max);
        // The bounds are applied before the stored value is set, so the value is set against the
        // final range.
        numberPicker.setValue(UserProfile.Companion.getInstance().getRestSet());
    
        buttonDone.setOnClickListener(v -> {
            // The 15 is used only if the picker lookup returned null, and a missing delegate makes
            // the tap do nothing.
            if (delegate != null) { delegate.onValueChanged(numberPicker != null ? numberPicker.getValue() : 15); }
        });
    }

    public final IntCallback getDelegate() {
        return delegate;
    }

    public final void setDelegate(IntCallback delegate) {
        this.delegate = delegate;
    }
}
