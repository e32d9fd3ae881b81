/*
 * Wraps the sheet_weight_picker layout, whose root is a plain LinearLayout, exposing an
 * AppCompatButton, two NumberPicker widgets and a TextView. Both inflate overloads end in bind,
 * which resolves the four children in field order. If a child cannot be found, bind throws a
 * NullPointerException naming the first missing id. Unlike the height sheet, the root here is
 * typed as LinearLayout, so getRoot and the sheetWeight field offer only LinearLayout methods;
 * both refer to the same object.
 */
package six.pack.abs.abc.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.widget.NumberPicker;

public final class SheetWeightPickerBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppCompatButton buttonSelectedWeight;

  @NonNull
  public final NumberPicker pickerFloat;

  @NonNull
  public final NumberPicker pickerPrimary;

  @NonNull
  public final TextView selectWeight;

  /**
   * This is the same object as rootView, so changes through either reference affect one view.
   */
  @NonNull
  public final LinearLayout sheetWeight;

  private SheetWeightPickerBinding(@NonNull LinearLayout rootView,
      @NonNull AppCompatButton buttonSelectedWeight, @NonNull NumberPicker pickerFloat,
      @NonNull NumberPicker pickerPrimary, @NonNull TextView selectWeight,
      @NonNull LinearLayout sheetWeight) {
    this.rootView = rootView;
    this.buttonSelectedWeight = buttonSelectedWeight;
    this.pickerFloat = pickerFloat;
    this.pickerPrimary = pickerPrimary;
    this.selectWeight = selectWeight;
    this.sheetWeight = sheetWeight;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetWeightPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetWeightPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false means the returned view is the LinearLayout root, as bind requires; when a
    // parent is given it still supplies layout params.
    View root = inflater.inflate(R.layout.sheet_weight_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetWeightPickerBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to the error below.
    int id;
    missingId: {
      id = R.id.button_selected_weight;
      AppCompatButton buttonSelectedWeight = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectedWeight == null) {
        break missingId;
      }

      // picker_float is checked before picker_primary, so if both are missing the error names
      // picker_float.
      id = R.id.picker_float;
      NumberPicker pickerFloat = ViewBindings.findChildViewById(rootView, id);
      if (pickerFloat == null) {
        break missingId;
      }

      id = R.id.picker_primary;
      NumberPicker pickerPrimary = ViewBindings.findChildViewById(rootView, id);
      if (pickerPrimary == null) {
        break missingId;
      }

      id = R.id.select_weight;
      TextView selectWeight = ViewBindings.findChildViewById(rootView, id);
      if (selectWeight == null) {
        break missingId;
      }

      // Any LinearLayout subclass passes this cast; a root of another type throws a
      // ClassCastException.
      LinearLayout sheetWeight = (LinearLayout) rootView;

      return new SheetWeightPickerBinding((LinearLayout) rootView, buttonSelectedWeight, pickerFloat,
          pickerPrimary, selectWeight, sheetWeight);
    }
    // This is reached only after a break, with id holding the missing child's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
