/*
 * Wraps a view tree that holds a frame container, a line chart and a list. inflate builds it from
 * a fixed layout resource and passes it to bind. bind requires all three children and keeps them
 * in final fields next to the root. The first absent child stops construction with a
 * NullPointerException that carries its resource name.
 */
package six.pack.abs.abc.workout.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.mikephil.charting.charts.LineChart;

public final class FragmentWeightChartBinding implements ViewBinding {
    @NonNull
    public final FrameLayout adLayout;
    @NonNull
    public final LineChart lineChart;
    @NonNull
    private final FrameLayout rootView;
    @NonNull
    public final RecyclerView recyclerView;

    private FragmentWeightChartBinding(@NonNull FrameLayout rootView, @NonNull FrameLayout adLayout, @NonNull LineChart lineChart, @NonNull RecyclerView recyclerView) {
        this.rootView = rootView;
        this.adLayout = adLayout;
        this.lineChart = lineChart;
        this.recyclerView = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public FrameLayout getRoot() {
        return this.rootView;
    }

    @NonNull
    public static FragmentWeightChartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentWeightChartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching so the inflated root, not the parent, is passed to bind. A
        // non-null parent only supplies layout params, unless attachToParent asks for addView.
        View root = inflater.inflate(2131558516, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentWeightChartBinding bind(@NonNull View rootView) {
        // Lookups run in field order: container, chart, list. i is updated before each one, so if
        // the container is found but the chart is not, the message names the chart's id.
        int i = 2131361865;
        FrameLayout adLayout = (FrameLayout) ViewBindings.findChildViewById(rootView, 2131361865);
        if (adLayout != null) {
            i = 2131362342;
            LineChart lineChart = (LineChart) ViewBindings.findChildViewById(rootView, 2131362342);
            if (lineChart != null) {
                i = 2131362751;
                RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131362751);
                if (recyclerView != null) {
                    // rootView must be a FrameLayout, or this cast throws ClassCastException.
                    return new FragmentWeightChartBinding((FrameLayout) rootView, adLayout, lineChart, recyclerView);
                }
            }
        }
        String missingId = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
