/*
 * Gives typed access to the sheet_change_level layout: a SheetChangeLevel root containing an
 * AppCompatButton, a heading TextView, and three choices (high, low and middle). Each choice is
 * built from a LinearLayout row, a TextView and the app's own RadioButton widget. Both inflate
 * overloads feed the new root into bind, which resolves the eleven children by id in field order
 * and constructs the holder only when all of them exist. The root is reachable both through
 * getRoot and as the public sheetChange field.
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
import six.pack.abs.abc.workout.ui.views.sheet.SheetChangeLevel;
import six.pack.abs.abc.workout.ui.widget.RadioButton;

public final class SheetChangeLevelBinding implements ViewBinding {
  @NonNull
  private final SheetChangeLevel rootView;

  @NonNull
  public final AppCompatButton buttonDone;

  @NonNull
  public final TextView changeLabel;

  @NonNull
  public final TextView labelHigh;

  @NonNull
  public final TextView labelLow;

  @NonNull
  public final TextView labelMiddle;

  @NonNull
  public final LinearLayout layoutHigh;

  @NonNull
  public final LinearLayout layoutLow;

  @NonNull
  public final LinearLayout layoutMiddle;

  @NonNull
  public final RadioButton radioHigh;

  @NonNull
  public final RadioButton radioLow;

  @NonNull
  public final RadioButton radioMiddle;

  @NonNull
  public final SheetChangeLevel sheetChange;

  private SheetChangeLevelBinding(@NonNull SheetChangeLevel rootView,
      @NonNull AppCompatButton buttonDone, @NonNull TextView changeLabel,
      @NonNull TextView labelHigh, @NonNull TextView labelLow, @NonNull TextView labelMiddle,
      @NonNull LinearLayout layoutHigh, @NonNull LinearLayout layoutLow,
      @NonNull LinearLayout layoutMiddle, @NonNull RadioButton radioHigh,
      @NonNull RadioButton radioLow, @NonNull RadioButton radioMiddle,
      @NonNull SheetChangeLevel sheetChange) {
    this.rootView = rootView;
    this.buttonDone = buttonDone;
    this.changeLabel = changeLabel;
    this.labelHigh = labelHigh;
    this.labelLow = labelLow;
    this.labelMiddle = labelMiddle;
    this.layoutHigh = layoutHigh;
    this.layoutLow = layoutLow;
    this.layoutMiddle = layoutMiddle;
    this.radioHigh = radioHigh;
    this.radioLow = radioLow;
    this.radioMiddle = radioMiddle;
    this.sheetChange = sheetChange;
  }

  @Override
  @NonNull
  public SheetChangeLevel getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetChangeLevelBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the root's
    // layout_ attributes are not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetChangeLevelBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned view is the SheetChangeLevel root itself. With
    // true, inflate would return the parent, and the cast in bind would fail.
    View root = inflater.inflate(R.layout.sheet_change_level, parent, false);
    if (attachToParent) {
      // A non-null parent is required whenever attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetChangeLevelBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to the error below.
    int id;
    missingId: {
      id = R.id.button_done;
      AppCompatButton buttonDone = ViewBindings.findChildViewById(rootView, id);
      if (buttonDone == null) {
        break missingId;
      }

      id = R.id.change_label;
      TextView changeLabel = ViewBindings.findChildViewById(rootView, id);
      if (changeLabel == null) {
        break missingId;
      }

      id = R.id.label_high;
      TextView labelHigh = ViewBindings.findChildViewById(rootView, id);
      if (labelHigh == null) {
        break missingId;
      }

      id = R.id.label_low;
      TextView labelLow = ViewBindings.findChildViewById(rootView, id);
      if (labelLow == null) {
        break missingId;
      }

      id = R.id.label_middle;
      TextView labelMiddle = ViewBindings.findChildViewById(rootView, id);
      if (labelMiddle == null) {
        break missingId;
      }

      id = R.id.layout_high;
      LinearLayout layoutHigh = ViewBindings.findChildViewById(rootView, id);
      if (layoutHigh == null) {
        break missingId;
      }

      id = R.id.layout_low;
      LinearLayout layoutLow = ViewBindings.findChildViewById(rootView, id);
      if (layoutLow == null) {
        break missingId;
      }

      id = R.id.layout_middle;
      LinearLayout layoutMiddle = ViewBindings.findChildViewById(rootView, id);
      if (layoutMiddle == null) {
        break missingId;
      }

      id = R.id.radio_high;
      // findChildViewById returns a generic type inferred from this variable. If the view at
      // radio_high is of another class, a ClassCastException is thrown here rather than null being
      // returned.
      RadioButton radioHigh = ViewBindings.findChildViewById(rootView, id);
      if (radioHigh == null) {
        break missingId;
      }

      id = R.id.radio_low;
      RadioButton radioLow = ViewBindings.findChildViewById(rootView, id);
      if (radioLow == null) {
        break missingId;
      }

      id = R.id.radio_middle;
      RadioButton radioMiddle = ViewBindings.findChildViewById(rootView, id);
      if (radioMiddle == null) {
        break missingId;
      }

      // The root needs no lookup, but the cast requires bind to receive a SheetChangeLevel. Any
      // other view type fails here even after all children were found.
      SheetChangeLevel sheetChange = (SheetChangeLevel) rootView;

      return new SheetChangeLevelBinding((SheetChangeLevel) rootView, buttonDone, changeLabel,
          labelHigh, labelLow, labelMiddle, layoutHigh, layoutLow, layoutMiddle, radioHigh, radioLow,
          radioMiddle, sheetChange);
    }
    // This is reached only by a break. For example, if button_done through layout_middle resolve
    // but radio_high is missing, id holds radio_high and the message names it; the later radio ids
    // are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
