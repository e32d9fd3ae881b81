/*
 * Binds the sheet_rest_set layout, a SheetRestSet root with an AppCompatButton, a NumberPicker and
 * a TextView, to a holder of final fields. The inflate overloads produce the root and pass it to
 * bind. bind is the one place that resolves children and calls the private constructor, so every
 * instance has all three children present. The root is exposed both by getRoot and as
 * sheetRestSet.
 */
package six.pack.abs.abc.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.R;
import six.pack.abs.abc.workout.ui.views.sheet.SheetRestSet;
import six.pack.abs.abc.workout.ui.widget.NumberPicker;

public final class SheetRestSetBinding implements ViewBinding {
  @NonNull
  private final SheetRestSet rootView;

  @NonNull
  public final AppCompatButton buttonDone;

  @NonNull
  public final NumberPicker numberPicker;

  @NonNull
  public final TextView selectValue;

  @NonNull
  public final SheetRestSet sheetRestSet;

  private SheetRestSetBinding(@NonNull SheetRestSet rootView, @NonNull AppCompatButton buttonDone,
      @NonNull NumberPicker numberPicker, @NonNull TextView selectValue,
      @NonNull SheetRestSet sheetRestSet) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.numberPicker = numberPicker;
    this.selectValue = selectValue;
    this.sheetRestSet = sheetRestSet;
  }

  @Override
  @NonNull
  public SheetRestSet getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetRestSetBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetRestSetBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the SheetRestSet root rather than the parent. A
    // true attachToParent then needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.sheet_rest_set, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetRestSetBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to the error below.
    int id;
    missingId: {
      // button_done is also an id in the change-level sheet, but this lookup searches only under
      // this root, so the two layouts do not interfere.
      id = R.id.button_done;
      AppCompatButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.number_picker;
      NumberPicker numberPicker = ViewBindings.findChildViewById(rootView, id);
      if (numberPicker == null) {
        break missingId;
      }

      id = R.id.select_value;
      TextView selectValue = ViewBindings.findChildViewById(rootView, id);
      if (selectValue == null) {
        break missingId;
      }

      // This is a cast without a lookup; it fails with a ClassCastException if the root is not a
      // SheetRestSet.
      SheetRestSet sheetRestSet = (SheetRestSet) rootView;

      return new SheetRestSetBinding((SheetRestSet) rootView, buttonDone, numberPicker, selectValue,
          sheetRestSet);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
