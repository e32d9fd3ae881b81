/*
 * View binding for the constraint_panel layout. inflate creates the layout detached, optionally
 * adds it to the parent, and passes it to bind. bind finds two nested ConstraintLayout panels and
 * three TextViews by id under the root, casts the root itself to ConstraintLayout and stores all
 * six as final fields.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import six.pack.abs.abc.workout.R;

public final class ConstraintPanelBinding implements ViewBinding {

    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout firstPanel;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final ConstraintLayout secondPanel;

    @NonNull
    public final TextView subtitleText;

    @NonNull
    public final TextView valueText;

    /**
     * Private; only bind builds this, after all five child lookups have succeeded.
     */
    private ConstraintPanelBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout firstPanel, @NonNull TextView titleText, @NonNull ConstraintLayout secondPanel, @NonNull TextView subtitleText, @NonNull TextView valueText) {
        this.rootView = rootView;
        this.firstPanel = firstPanel;
        this.titleText = titleText;
        this.secondPanel = secondPanel;
        this.subtitleText = subtitleText;
        this.valueText = valueText;
    }

    @NonNull
    public static ConstraintPanelBinding bind(@NonNull View view) {
        // Five nested lookups, in the order firstPanel, panelTitleText, secondPanel, subtitleText
        // and valueText. id always holds the current lookup's id, so a failure names the first
        // missing view; for example, if secondPanel is absent, the message names secondPanel and
        // the two later ids are never checked.
        int id = R.id.firstPanel;
        ConstraintLayout firstPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
        if (firstPanel != null) {
            id = R.id.panelTitleText;
            TextView titleText = (TextView) ViewBindings.findChildViewById(view, id);
            if (titleText != null) {
                id = R.id.secondPanel;
                ConstraintLayout secondPanel = (ConstraintLayout) ViewBindings.findChildViewById(view, id);
                if (secondPanel != null) {
                    id = R.id.subtitleText;
                    TextView subtitleText = (TextView) ViewBindings.findChildViewById(view, id);
                    if (subtitleText != null) {
                        id = R.id.valueText;
                        TextView valueText = (TextView) ViewBindings.findChildViewById(view, id);
                        if (valueText != null) {
                            // The root is cast rather than looked up, so passing a view that is
                            // not a ConstraintLayout throws ClassCastException even when every
                            // child is found.
                            return new ConstraintPanelBinding(
                                (ConstraintLayout) view, firstPanel, titleText, secondPanel, subtitleText, valueText);
                        }
                    }
                }
            }
        }

        // The resource name for id goes into the message, so the failure shows which layout entry
        // is absent.
        throw new NullPointerException("Missing required view with ID: ".concat(
            view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ConstraintPanelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Inflate detached, then add by hand if requested, so the returned view is the panel root
        // that bind expects and not the parent.
        View view = inflater.inflate(R.layout.constraint_panel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // The same ConstraintLayout that bind cast from its argument.
        return rootView;
    }
}
