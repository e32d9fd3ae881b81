/*
 * Inflates the community row from the layout id that the delegate passes in, using the parent's
 * context. The delegate calls invoke with the parent ViewGroup and a boxed layout id, which are
 * unboxed and forwarded to inflateItem.
 */
package six.pack.abs.abc.workout.ui.main.leaderboard;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Inflates the community item layout.
 */
public final class CommunityItemInflater extends Lambda implements Function2 {

    /**
     * The class holds no state, so one shared instance serves every delegate.
     */
    public static final CommunityItemInflater INSTANCE = new CommunityItemInflater();

    public CommunityItemInflater() {
        super(2);
    }

    @Override
    public Object invoke(Object parent, Object layoutRes) {
        return inflateItem((ViewGroup) parent, ((Number) layoutRes).intValue());
    }

    public final View inflateItem(ViewGroup parent, int layoutRes) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because the RecyclerView adds the returned view itself, while
        // passing the parent still lets the root's layout params be resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(layoutRes, parent, false);
        Intrinsics.checkNotNullExpressionValue(view, "from(parent.context).inflate(\n            layout,\n            parent,\n            false\n        )");
        return view;
    }
}
