/*
 * Binds the sheet_body_index layout, whose root is a SheetBodyIndex view, to a holder exposing six
 * TextViews, an AppCompatButton and the root itself. inflate builds the tree, and bind walks the
 * seven required children by id in a fixed order, stopping at the first absent one with an
 * exception that names it. The root is stored twice, as the private rootView returned by getRoot
 * and as the public sheetBody field, and both refer to the same object.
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
import six.pack.abs.abc.workout.ui.views.sheet.SheetBodyIndex;

public final class SheetBodyIndexBinding implements ViewBinding {
  @NonNull
  private final SheetBodyIndex rootView;

  @NonNull
  public final TextView ageStatusLabel;

  @NonNull
  public final TextView bodyIndexLabel;

  @NonNull
  public final AppCompatButton buttonUnderstood;

  @NonNull
  public final TextView detailsStatusLabel;

  @NonNull
  public final TextView generalStatusLabel;

  @NonNull
  public final TextView labelRecommend;

  @NonNull
  public final TextView primeLabel;

  /**
   * This is the same object as the root returned by getRoot, typed as SheetBodyIndex.
   */
  @NonNull
  public final SheetBodyIndex sheetBody;

  private SheetBodyIndexBinding(@NonNull SheetBodyIndex rootView,
      @NonNull TextView ageStatusLabel, @NonNull TextView bodyIndexLabel,
      @NonNull AppCompatButton buttonUnderstood, @NonNull TextView detailsStatusLabel,
      @NonNull TextView generalStatusLabel, @NonNull TextView labelRecommend,
      @NonNull TextView primeLabel, @NonNull SheetBodyIndex sheetBody) {
    this.rootView = rootView;
    this.ageStatusLabel = ageStatusLabel;
    this.bodyIndexLabel = bodyIndexLabel;
    this.buttonUnderstood = buttonUnderstood;
    this.detailsStatusLabel = detailsStatusLabel;
    this.generalStatusLabel = generalStatusLabel;
    this.labelRecommend = labelRecommend;
    this.primeLabel = primeLabel;
    this.sheetBody = sheetBody;
  }

  @Override
  @NonNull
  public SheetBodyIndex getRoot() {
    return rootView;
  }

  @NonNull
  public static SheetBodyIndexBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SheetBodyIndexBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps inflate returning the SheetBodyIndex root rather than the parent, so
    // bind can cast it; the parent only supplies layout params.
    View root = inflater.inflate(R.layout.sheet_body_index, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SheetBodyIndexBinding bind(@NonNull View rootView) {
    // On the first missing child, break out with its id to the error below.
    int id;
    missingId: {
      // Lookup order decides which id is reported. If both age_status_label and prime_label are
      // absent, only age_status_label appears in the message, because the first failure breaks
      // out.
      id = R.id.age_status_label;
      TextView ageStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (ageStatusLabel == null) {
        break missingId;
      }

      id = R.id.body_index_label;
      TextView bodyIndexLabel = ViewBindings.findChildViewById(rootView, id);
      if (bodyIndexLabel == null) {
        break missingId;
      }

      id = R.id.button_understood;
      AppCompatButton buttonUnderstood = ViewBindings.findChildViewById(rootView, id);
      if (buttonUnderstood == null) {
        break missingId;
      }

      id = R.id.details_status_label;
      TextView detailsStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (detailsStatusLabel == null) {
        break missingId;
      }

      id = R.id.general_status_label;
      TextView generalStatusLabel = ViewBindings.findChildViewById(rootView, id);
      if (generalStatusLabel == null) {
        break missingId;
      }

      id = R.id.label_recommend;
      TextView labelRecommend = ViewBindings.findChildViewById(rootView, id);
      if (labelRecommend == null) {
        break missingId;
      }

      id = R.id.prime_label;
      TextView primeLabel = ViewBindings.findChildViewById(rootView, id);
      if (primeLabel == null) {
        break missingId;
      }

      // No lookup is needed, since this is the root view itself. The cast fails with a
      // ClassCastException if bind is given a root of another type.
      SheetBodyIndex sheetBody = (SheetBodyIndex) rootView;

      return new SheetBodyIndexBinding((SheetBodyIndex) rootView, ageStatusLabel, bodyIndexLabel,
          buttonUnderstood, detailsStatusLabel, generalStatusLabel, labelRecommend, primeLabel,
          sheetBody);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the message reads
    // as a layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
