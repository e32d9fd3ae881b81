/*
 * Lets a view react to window insets while keeping the padding it had before any insets were
 * applied. applyInsetsPadding records that padding, installs a listener that hands each insets
 * pass to the caller's block, and then asks for insets, waiting until the view is attached if
 * needed.
 */
package garverix;

import android.graphics.Rect;
import android.view.View;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public abstract class InsetsUtils {
    // The block gets the view, its insets and the padding the view had when this was called.
    public static final void applyInsetsPadding(View view, Function3 itemMatcher) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        Intrinsics.checkNotNullParameter(itemMatcher, "block");
        // The padding is captured once here, so every later pass starts from the same values
        // instead of from padding already grown by earlier insets.
        Rect initialPadding = getInitialPadding(view);
        ViewCompat.setOnApplyWindowInsetsListener(view, (view2, insets) -> invokeInsetsBlock(itemMatcher, initialPadding, view2, insets));
        requestInsetsWhenAttached(view);
    }

    private static final WindowInsetsCompat invokeInsetsBlock(Function3 itemMatcher, Rect rect, View view, WindowInsetsCompat insets) {
        Intrinsics.checkNotNullParameter(itemMatcher, "$block");
        Intrinsics.checkNotNullParameter(rect, "$initialPadding");
        Intrinsics.checkNotNullParameter(view, "v");
        Intrinsics.checkNotNullParameter(insets, "insets");
        // Whatever the block returns goes back to the framework as the insets result.
        return (WindowInsetsCompat) itemMatcher.invoke(view, insets, rect);
    }

    private static final Rect getInitialPadding(View view) {
        return new Rect(view.getPaddingLeft(), view.getPaddingTop(), view.getPaddingRight(), view.getPaddingBottom());
    }

    public static final void requestInsetsWhenAttached(View view) {
        Intrinsics.checkNotNullParameter(view, "<this>");
        // An attached view can request insets at once; otherwise the request waits until the view
        // is attached.
        if (view.isAttachedToWindow()) {
            view.requestApplyInsets();
        } else {
            view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewDetachedFromWindow(View view) {
                    Intrinsics.checkNotNullParameter(view, "v");
                }

                @Override
                public void onViewAttachedToWindow(View view) {
                    Intrinsics.checkNotNullParameter(view, "v");
                    // The listener removes itself first, so it requests insets on the first attach
                    // only.
                    view.removeOnAttachStateChangeListener(this);
                    view.requestApplyInsets();
                }
            });
        }
    }
}
