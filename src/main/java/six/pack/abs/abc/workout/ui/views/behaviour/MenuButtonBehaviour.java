/*
 * A CoordinatorLayout behaviour for a FloatingActionButton that declares no dependencies and holds
 * a multiplier value through a getter and setter.
 */
package six.pack.abs.abc.workout.ui.views.behaviour;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

@Keep
public final class MenuButtonBehaviour extends CoordinatorLayout.Behavior<FloatingActionButton> {
   private float multiplier = 1.0F;

   /**
    * Returning false for every view means CoordinatorLayout treats no sibling as a dependency. As
    * a result, it does not call onDependentViewChanged below.
    */
   public boolean layoutDependsOn(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
      return false;
   }

   public final float getMultiplier() {
      return this.multiplier;
   }

   public boolean onDependentViewChanged(CoordinatorLayout parent, FloatingActionButton child, View dependency) {
      return true;
   }

   public final void setMultiplier(float multiplier) {
      this.multiplier = multiplier;
   }

   public MenuButtonBehaviour(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
