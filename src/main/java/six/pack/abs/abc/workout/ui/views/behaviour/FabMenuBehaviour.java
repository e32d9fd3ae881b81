/*
 * Reacts to vertical nested scrolls in a CoordinatorLayout by animating a FloatingActionButton out
 * or back in. A positive dyConsumed runs a grow-then-shrink chain that ends with the button
 * hidden, through ShrinkListener and HideListener. A negative dyConsumed shows the button, grows
 * it from zero and then settles it, through RestoreListener and ClearAnimatingListener.
 * mIsAnimationGoing is shared with those listeners: it is set here before a chain starts and
 * cleared by the chain's last stage, so scroll events during a chain are ignored.
 */
package six.pack.abs.abc.workout.ui.views.behaviour;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;

import androidx.annotation.Keep;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

@Keep
public final class FabMenuBehaviour extends FloatingActionButton.Behavior {
   /**
    * Package-private so the listeners in this package can reset it when their chain finishes.
    */
   boolean mIsAnimationGoing;

   public void onNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View target, int dxConsumed, int dyConsumed, int dxUnconsumed, int dyUnconsumed, int type) {
      super.onNestedScroll(coordinatorLayout, child, target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed, type);
      if (!this.mIsAnimationGoing) {
         AnimatorSet animatorSet;
         // The hide path skips a button that is already INVISIBLE (4). Its first stage scales both
         // axes from 1 to 1.3 in 100 ms.
         if (dyConsumed > 0 && child.getVisibility() != 4) {
            animatorSet = new AnimatorSet();
            this.mIsAnimationGoing = true;
            animatorSet.playTogether(ObjectAnimator.ofFloat(child, "scaleX", new float[]{1.0F, 1.3F}), ObjectAnimator.ofFloat(child, "scaleY", new float[]{1.0F, 1.3F}));
            animatorSet.setDuration(100L);
            animatorSet.setInterpolator(new AccelerateDecelerateInterpolator());
            animatorSet.addListener(new ShrinkListener(child, this));
            animatorSet.start();
         } else if (dyConsumed < 0 && child.getVisibility() != 0) {
            animatorSet = new AnimatorSet();
            this.mIsAnimationGoing = true;
            animatorSet.playTogether(ObjectAnimator.ofFloat(child, "scaleX", new float[]{0.0F, 1.3F}), ObjectAnimator.ofFloat(child, "scaleY", new float[]{0.0F, 1.3F}));
            animatorSet.setDuration(100L);
            animatorSet.setInterpolator(new AccelerateInterpolator());
            animatorSet.addListener(new RestoreListener(child, this));
            child.setVisibility(View.VISIBLE);
            animatorSet.start();
         }
      }

   }

   public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes) {
      // Bit 2 is ViewCompat.SCROLL_AXIS_VERTICAL, and accepting vertical scrolls is what lets
      // onNestedScroll receive them. The overload with a type parameter below applies the same
      // test.
      return (nestedScrollAxes & 2) != 0 || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes);
   }

   public boolean onStartNestedScroll(CoordinatorLayout coordinatorLayout, FloatingActionButton child, View directTargetChild, View target, int nestedScrollAxes, int type) {
      return (nestedScrollAxes & 2) != 0 || super.onStartNestedScroll(coordinatorLayout, child, directTargetChild, target, nestedScrollAxes, type);
   }

   public FabMenuBehaviour(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
