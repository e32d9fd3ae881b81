package six.pack.abs.abc.workout.ui.main.leaderboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class TrainingFirstViewInflater extends Lambda implements Function2 {
    public static final TrainingFirstViewInflater INSTANCE = new TrainingFirstViewInflater();

    public final View inflate(ViewGroup parent, int layoutRes) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false, so the row takes its layout params from the parent but is not
        // added to it. The caller adds it, and the returned view is the inflated root.
        View inflate = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate,
                "from(parent.context).inflate(\n            layout,\n            parent,\n            false\n        )");
        return inflate;
    }

    @Override
    public Object invoke(Object p, Object p2) {
        return inflate((ViewGroup)p, ((Number)p2).intValue());
    }

    public TrainingFirstViewInflater() {
        super(2);
    }
}
