/*
 * View binding for the button_panel layout. inflate builds the layout without attaching it,
 * optionally adds it to the parent, and hands it to bind. bind looks up three MaterialButtons and
 * a TextView label under the root, casts the root to FrameLayout and keeps all five in final
 * fields, so callers avoid repeated findViewById calls.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.R;

import com.google.android.material.button.MaterialButton;

public final class ButtonPanelBinding implements ViewBinding {

    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final MaterialButton firstButton;

    @NonNull
    public final MaterialButton secondButton;

    @NonNull
    public final MaterialButton thirdButton;

    @NonNull
    public final TextView label;

    /**
     * Private, so instances come only from bind, after every view has been found.
     */
    private ButtonPanelBinding(@NonNull FrameLayout rootView, @NonNull MaterialButton firstButton, @NonNull MaterialButton secondButton, @NonNull MaterialButton thirdButton, @NonNull TextView label) {
        this.rootView = rootView;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.thirdButton = thirdButton;
        this.label = label;
    }

    @NonNull
    public static ButtonPanelBinding bind(@NonNull View view) {
        // Lookups are nested in a fixed order, and id is reassigned before each one. When a view
        // is missing, the exception names the first absent id; for example, a layout lacking
        // panelThirdButton reports that id and never searches for label.
        int id = R.id.panelFirstButton;
        MaterialButton firstButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
        if (firstButton != null) {
            id = R.id.panelSecondButton;
            MaterialButton secondButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
            if (secondButton != null) {
                id = R.id.panelThirdButton;
                MaterialButton thirdButton = (MaterialButton) ViewBindings.findChildViewById(view, id);
                if (thirdButton != null) {
                    id = R.id.label;
                    TextView label = (TextView) ViewBindings.findChildViewById(view, id);
                    if (label != null) {
                        return new ButtonPanelBinding(
                            (FrameLayout) view, firstButton, secondButton, thirdButton, label);
                    }
                }
            }
        }

        // Reached only when one lookup returned null, and id still holds the id of that lookup.
        throw new NullPointerException("Missing required view with ID: ".concat(
            view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ButtonPanelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false and then calling addView yields the inflated root
        // itself. Passing true to inflate would return the parent instead, and bind would search
        // the wrong view.
        View view = inflater.inflate(R.layout.button_panel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public FrameLayout getRoot() {
        // The FrameLayout that bind received, whether or not it was attached to a parent.
        return rootView;
    }
}
