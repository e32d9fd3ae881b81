/*
 * Lets the user pick one of three training levels, 0 low, 1 middle and 2 high, with a row and a
 * radio button for each. On first layout it titles the rows from LevelNames, colors each radio,
 * and checks the one that matches the level currently held in the profile's level subject. Tapping
 * a row rechecks the radios, stores the new level in UserProfile right away and broadcasts it
 * through NotificationCenter. The Done button only tells the LevelPickListener, so the choice is
 * already saved whether or not Done is pressed.
 */
package six.pack.abs.abc.workout.ui.views.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import app.core.AppContext;
import app.core.UserProfile;

import app.callback.LevelPickListener;

import app.core2.NotificationCenter;

import app.level.LevelNames;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.widget.RadioButton;

import garverix.ThemeColors;

public final class SheetChangeLevel extends LinearLayout {
    private LevelPickListener delegate;

    public SheetChangeLevel(Context context, AttributeSet attrs) {
        super(context, attrs);
        final SheetChangeLevel sheet = this;
        // This is deferred to the message queue because children from the inflated layout are not
        // attached yet while the constructor runs.
        sheet.post(() -> {
            sheet.bindViews();
        });
    }
    
    private void bindViews() {
        TextView changeLabel = findViewById(R.id.changeLabel);
        TextView labelLow = findViewById(R.id.labelLow);
        TextView labelMiddle = findViewById(R.id.labelMiddle);
        TextView labelHigh = findViewById(R.id.labelHigh);
        
        RadioButton radioHigh = findViewById(R.id.radioHigh);
        RadioButton radioMiddle = findViewById(R.id.radioMiddle);
        RadioButton radioLow = findViewById(R.id.radioLow);
        
        TextView buttonDone = findViewById(R.id.buttonDone);
        
        View layoutHigh = findViewById(R.id.layoutHigh);
        View layoutMiddle = findViewById(R.id.layoutMiddle);
        View layoutLow = findViewById(R.id.layoutLow);
        
        changeLabel.setText(AppContext.Companion.getString(R.string.label_change_level));
        labelLow.setText(LevelNames.titleOf(0));
        labelMiddle.setText(LevelNames.titleOf(1));
        labelHigh.setText(LevelNames.titleOf(2));
        
        int color = ThemeColors.INSTANCE.getPrimary();
        // The same color is passed for both arguments, so each radio uses a single color: high
        // takes the theme primary, and the other two take tab colors.
        radioHigh.setColors(color, color);
        
        color = ContextCompat.getColor(getContext(), R.color.colorThirdTab);
        radioMiddle.setColors(color, color);
        
        color = ContextCompat.getColor(getContext(), R.color.colorSecondTab);
        radioLow.setColors(color, color);
        
        buttonDone.setText(AppContext.Companion.getString(R.string.button_done));
        
        // Levels: 0 = low, 1 = middle, 2 = high
        int level = 0;
        // The subject's value is cast to Integer, and a null value leaves the level at 0.
        Integer value = (Integer) UserProfile.Companion.getInstance().getLevelSubject().getValue();
        if (value != null) { level = value.intValue(); }
        switch(level) {
            case 0: radioLow.setState(true, false); break;
            case 1: radioMiddle.setState(true, false); break;
            case 2: radioHigh.setState(true, false); break;
            // Any value outside 0 to 2 also falls back to checking the low radio.
            default:
                radioLow.setState(true, false);
                break;
        }
        
        // Each row handler sets all three radios explicitly and checks only its own, so exactly
        // one stays checked. These calls pass true as the second argument, where the initial check
        // passed false.
        layoutHigh.setOnClickListener(v -> {
            radioLow.setState(false, true);
            radioMiddle.setState(false, true);
            radioHigh.setState(true, true);
            
            UserProfile.Companion.getInstance().setLevel(2);
            // The payload is the chosen level and matches the value just saved, so listeners of
            // EVENT_1 receive 2 here.
            NotificationCenter.getInstance().postNotification(NotificationCenter.EVENT_1, 2);
        });
        
        layoutMiddle.setOnClickListener(v -> {
            radioLow.setState(false, true);
            radioMiddle.setState(true, true);
            radioHigh.setState(false, true);
            
            UserProfile.Companion.getInstance().setLevel(1);
            NotificationCenter.getInstance().postNotification(NotificationCenter.EVENT_1, 1);
        });
        
        layoutLow.setOnClickListener(v -> {
            radioLow.setState(true, true);
            radioMiddle.setState(false, true);
            radioHigh.setState(false, true);
            
            UserProfile.Companion.getInstance().setLevel(0);
            NotificationCenter.getInstance().postNotification(NotificationCenter.EVENT_1, 0);
        });
        
        buttonDone.setOnClickListener(v -> {
            // Nothing is saved here, and with no listener set the tap does nothing.
            if (delegate != null) { delegate.onLevelPicked(); }
        });
    }

    public final LevelPickListener getDelegate() {
        return delegate;
    }

    public final void setDelegate(LevelPickListener delegate) {
        this.delegate = delegate;
    }
}
