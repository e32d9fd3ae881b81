/*
 * Last stage of the show chain. When RestoreListener's scale back to 1 ends, it clears the
 * behaviour's animation flag so later scrolls can start a new animation; the other callbacks do
 * nothing.
 */
package six.pack.abs.abc.workout.ui.views.behaviour;

import android.animation.Animator;

public final class ClearAnimatingListener implements Animator.AnimatorListener {
   final FabMenuBehaviour behaviour;

   ClearAnimatingListener(FabMenuBehaviour behaviour) {
      this.behaviour = behaviour;
   }

   public void onAnimationEnd(Animator animation) {
      this.behaviour.mIsAnimationGoing = false;
   }

   public void onAnimationCancel(Animator animation) {
   }

   public void onAnimationRepeat(Animator animation) {
   }

   public void onAnimationStart(Animator animation) {
   }
}
