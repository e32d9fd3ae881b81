/*
 * Final stage of the hide chain. When ShrinkListener's scale down to 0 ends, it makes the button
 * INVISIBLE and clears the flag, so FabMenuBehaviour accepts new scrolls.
 */
package six.pack.abs.abc.workout.ui.views.behaviour;

import android.animation.Animator;
import android.view.View;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

public final class HideListener implements Animator.AnimatorListener {
   final FloatingActionButton button;
   final FabMenuBehaviour behaviour;

   HideListener(FloatingActionButton button, FabMenuBehaviour behaviour) {
      this.button = button;
      this.behaviour = behaviour;
   }

   public void onAnimationEnd(Animator animation) {
      // INVISIBLE is the value FabMenuBehaviour checks to skip a second hide and to allow a show.
      this.button.setVisibility(View.INVISIBLE);
      this.behaviour.mIsAnimationGoing = false;
   }

   public void onAnimationCancel(Animator animation) {
   }

   public void onAnimationRepeat(Animator animation) {
   }

   public void onAnimationStart(Animator animation) {
   }
}
