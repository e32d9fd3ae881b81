/*
 * Shows the user's body mass index with its general and detailed status, a recommendation line
 * that compares the index to an age-based range, and an acknowledge button. All values come from
 * the BmiCalculator companion and all strings from AppContext. The labels are filled once, after
 * construction, and the button only forwards to the delegate, which the host must set for the tap
 * to close anything.
 */
package six.pack.abs.abc.workout.ui.views.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.core.AppContext;

import app.callback.SheetDelegate;

import app.core2.AgeFitnessLevel;
import app.core2.BmiCalculator;

import six.pack.abs.abc.workout.R;

public final class SheetBodyIndex extends LinearLayout {
    private SheetDelegate delegate;

    public SheetBodyIndex(Context context, AttributeSet attrs) {
        super(context, attrs);
        final SheetBodyIndex sheet = this;
        // Binding is posted rather than done here because a view inflated from XML gets its
        // children only after its constructor returns, so findViewById would still find nothing at
        // this point.
        sheet.post(() -> {
            sheet.bindLabels();
        });
    }
    
    private void bindLabels() {
        TextView bodyIndexLabel = findViewById(R.id.bodyIndexLabel);
        TextView primeLabel = findViewById(R.id.primeLabel);
        TextView generalStatusLabel = findViewById(R.id.generalStatusLabel);
        TextView detailsStatusLabel = findViewById(R.id.detailsStatusLabel);
        TextView labelRecommend = findViewById(R.id.labelRecommend);
        TextView ageStatusLabel = findViewById(R.id.ageStatusLabel);
        TextView buttonUnderstood = findViewById(R.id.buttonUnderstood);
        
        bodyIndexLabel.setText(AppContext.Companion.getString(R.string.label_body_index));
    
        BmiCalculator.Companion calculator = BmiCalculator.Companion;
        float bmi = calculator.getBmi();
        // The index is shown with two decimals in the default locale, so 22.857 appears as
        // "22.86".
        primeLabel.setText(String.format("%.2f", bmi));
        generalStatusLabel.setText(AppContext.Companion.getString(calculator.getGeneralStatus().getLabelResId()));
        detailsStatusLabel.setText(AppContext.Companion.getString(calculator.getDetailsStatus().getLabelResId()));
    
        labelRecommend.setText(AppContext.Companion.getString(R.string.label_recommend));
        AgeFitnessLevel ageFitnessLevel = calculator.getAgeFitnessLevel();
        // Both bounds are strict, so with a range of 18.5 to 25 a value of exactly 25 matches no
        // branch and the label keeps whatever text the layout gave it.
        if (ageFitnessLevel.getLowerValue() < bmi && ageFitnessLevel.getUpperValue() > bmi) {
            ageStatusLabel.setText(AppContext.Companion.getString(R.string.weight_is_okay));
        } else if (ageFitnessLevel.getUpperValue() < bmi) {
            ageStatusLabel.setText(AppContext.Companion.getString(R.string.weight_is_excessive));
        } else if (ageFitnessLevel.getLowerValue() > bmi) {
            ageStatusLabel.setText(AppContext.Companion.getString(R.string.weight_is_deficit));
        }
        
        buttonUnderstood.setText(AppContext.Companion.getString(R.string.button_now_know));
        buttonUnderstood.setOnClickListener(v -> {
            // With a null delegate the tap does nothing.
            if (delegate != null) { this.delegate.onClose(); }
        });
    }

    public final SheetDelegate getDelegate() {
        return delegate;
    }

    public final void setDelegate(SheetDelegate delegate) {
        this.delegate = delegate;
    }
}
