/*
 * Second stage of the show chain. After FabMenuBehaviour's growth from 0 to 1.3 ends, it shrinks
 * the button back to its normal size and hands the end of that step to ClearAnimatingListener.
 */
package six.pack.abs.abc.workout.ui.views.behaviour;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.view.animation.AccelerateDecelerateInterpolator;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class RestoreListener implements Animator.AnimatorListener {
   final FloatingActionButton button;
   final FabMenuBehaviour behaviour;

   RestoreListener(FloatingActionButton button, FabMenuBehaviour behaviour) {
      this.button = button;
      this.behaviour = behaviour;
   }

   public void onAnimationEnd(Animator animation) {
      // Both axes scale from 1.3 to 1 together over 100 ms, so the button keeps its shape. The
      // flag stays set until this set ends, which puts the whole show chain at about 200 ms.
      AnimatorSet animatorSet = new AnimatorSet();
      animatorSet.playTogether(ObjectAnimator.ofFloat(this.button, "scaleX", new float[]{1.3F, 1.0F}), ObjectAnimator.ofFloat(this.button, "scaleY", new float[]{1.3F, 1.0F}));
      animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
      animatorSet.setDuration(100L);
      animatorSet.addListener(new ClearAnimatingListener(this.behaviour));
      animatorSet.start();
   }

   public void onAnimationCancel(Animator animation) {
   }

   public void onAnimationRepeat(Animator animation) {
   }

   public void onAnimationStart(Animator animation) {
   }
}
