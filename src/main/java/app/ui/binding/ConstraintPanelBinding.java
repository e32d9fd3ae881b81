package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.onboarding.LayoutId;
import app.onboarding.ViewId;

/**
 * Binding for a ConstraintLayout root with two nested panels and three text views, all required.
 */
public final class ConstraintPanelBinding implements n1.a_2 {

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
        // The five children are checked in this order. Each step overwrites id before its lookup,
        // so on failure the exception names the first view that is missing. The root cast throws
        // if the layout root is not a ConstraintLayout.
        int id = ViewId.firstPanel;
        ConstraintLayout firstPanel = (ConstraintLayout) n1.b_2.a(view, id);
        if (firstPanel != null) {
            id = ViewId.panelTitleText;
            TextView titleText = (TextView) n1.b_2.a(view, id);
            if (titleText != null) {
                id = ViewId.secondPanel;
                ConstraintLayout secondPanel = (ConstraintLayout) n1.b_2.a(view, id);
                if (secondPanel != null) {
                    id = ViewId.subtitleText;
                    TextView subtitleText = (TextView) n1.b_2.a(view, id);
                    if (subtitleText != null) {
                        id = ViewId.valueText;
                        TextView valueText = (TextView) n1.b_2.a(view, id);
                        if (valueText != null) {
                            return new ConstraintPanelBinding(
                                (ConstraintLayout) view, firstPanel, titleText, secondPanel, subtitleText, valueText);
                        }
                    }
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(
            view.getResources().getResourceName(id)));
    }

    @NonNull
    public static ConstraintPanelBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent, boolean attachToParent) {
        // Attach is false here so that the returned view is this layout's root. Adding it by hand
        // keeps the root, not the parent, passed to bind.
        View view = inflater.inflate(LayoutId.constraintPanel, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    @Override
    @NonNull
    public ConstraintLayout a() {
        return rootView;
    }
}
