/*
 * Restores a language row's selection image once its deselect animation ends. The end handler
 * clears the check mark and sets scale and alpha back to 1, which undoes what the fade-out
 * changed. The holder passed in is cast to SelectLangAdapter.LangHolder, so it must be one. Only
 * the end event changes the view; the other callbacks only check for null.
 */
package six.pack.abs.abc.workout.ui.adapters;

import android.animation.Animator;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ResetAnimatorListener implements Animator.AnimatorListener {
    final RecyclerView.ViewHolder viewHolder;

    ResetAnimatorListener(RecyclerView.ViewHolder viewHolder) {
        this.viewHolder = viewHolder;
    }

    /**
     * The image is cleared before scale and alpha are reset, so the view comes back full size,
     * opaque and empty, ready for the next bind to show a check mark again.
     */
    public void onAnimationEnd(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
        ((SelectLangAdapter.LangHolder) viewHolder).getImageSelection().setImageResource(0);
        ((SelectLangAdapter.LangHolder) viewHolder).getImageSelection().setScaleX(1.0F);
        ((SelectLangAdapter.LangHolder) viewHolder).getImageSelection().setScaleY(1.0F);
        ((SelectLangAdapter.LangHolder) viewHolder).getImageSelection().setAlpha(1.0F);
    }

    public void onAnimationCancel(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    public void onAnimationRepeat(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }

    public void onAnimationStart(Animator animation) {
        Intrinsics.checkNotNullParameter(animation, "animation");
    }
}
