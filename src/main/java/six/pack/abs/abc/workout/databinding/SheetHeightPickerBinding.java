/*
 * Holds the children of the sheet_height_picker layout: a SheetHeightPicker root with an
 * AppCompatButton, a TextView, and two NumberPicker widgets at picker_primary_height and
 * picker_float_height. inflate creates the tree, and bind resolves the four children in a fixed
 * order. If a child is absent, bind fails with a NullPointerException naming the first missing id.
 * The root is reachable both through getRoot and through sheetHeight, which refer to the same
 * object.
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
import six.pack.abs.abc.workout.ui.views.sheet.SheetHeightPicker;
import six.pack.abs.abc.workout.ui.widget.NumberPicker;

public final class SheetHeightPickerBinding implements ViewBinding {
  @NonNull
  private final SheetHeightPicker rootView;

  @NonNull
  public final AppCompatButton buttonSelectedHeight;

  @NonNull
  public final NumberPicker pickerFloatHeight;

  @NonNull
  public final NumberPicker pickerPrimaryHeight;

  @NonNull
  public final TextView selectHeight;

  @NonNull
  public final SheetHeightPicker sheetHeight;

  private SheetHeightPickerBinding(@NonNull SheetHeightPicker rootView,
      @NonNull AppCompatButton buttonSelectedHeight, @NonNull NumberPicker pickerFloatHeight,
      @NonNull NumberPicker pickerPrimaryHeight, @NonNull TextView selectHeight,
      @NonNull SheetHeightPicker sheetHeight) {
    this.rootView = rootView;
    this.buttonSelectedHeight = buttonSelectedHeight;
    this.pickerFloatHeight = pickerFloatHeight;
    this.pickerPrimaryHeight = pickerPrimaryHeight;
    this.selectHeight = selectHeight;
    this.sheetHeight = sheetHeight;
  }

  @Override
  @NonNull
  public SheetHeightPicker getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetHeightPickerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetHeightPickerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout root, which bind casts to
    // SheetHeightPicker; the parent, if any, only lends layout params.
    View root = inflater.inflate(R.layout.sheet_height_picker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetHeightPickerBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to the error below.
    int id;
    missingId: {
      id = R.id.button_selected_height;
      AppCompatButton buttonSelectedHeight = ViewBindings.findChildViewById(rootView, id);
      if (buttonSelectedHeight == null) {
        break missingId;
      }

      // The float picker is looked up before the primary one, so when both are absent the message
      // names picker_float_height.
      id = R.id.picker_float_height;
      NumberPicker pickerFloatHeight = ViewBindings.findChildViewById(rootView, id);
      if (pickerFloatHeight == null) {
        break missingId;
      }

      id = R.id.picker_primary_height;
      NumberPicker pickerPrimaryHeight = ViewBindings.findChildViewById(rootView, id);
      if (pickerPrimaryHeight == null) {
        break missingId;
      }

      id = R.id.select_height;
      TextView selectHeight = ViewBindings.findChildViewById(rootView, id);
      if (selectHeight == null) {
        break missingId;
      }

      // The root itself fills this field. The cast throws a ClassCastException when bind is handed
      // a view that is not a SheetHeightPicker.
      SheetHeightPicker sheetHeight = (SheetHeightPicker) rootView;

      return new SheetHeightPickerBinding((SheetHeightPicker) rootView, buttonSelectedHeight,
          pickerFloatHeight, pickerPrimaryHeight, selectHeight, sheetHeight);
    }
    // id still holds the value set just before the failed lookup, so getResourceName reports that
    // one child's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
