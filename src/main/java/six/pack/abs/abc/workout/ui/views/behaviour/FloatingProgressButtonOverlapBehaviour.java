/*
 * Lays out a FloatingActionButton with the standard FAB behaviour, but shifted up by a fixed
 * offset through translationY.
 */
package six.pack.abs.abc.workout.ui.views.behaviour;

import android.content.Context;
import android.util.AttributeSet;

import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.floatingactionbutton.FloatingActionButton;

import app.util2.DimensionUtils;

public final class FloatingProgressButtonOverlapBehaviour extends FloatingActionButton.Behavior {
   public boolean onLayoutChild(CoordinatorLayout parent, FloatingActionButton child, int layoutDirection) {
      // Translation applies on top of the laid-out position and is set rather than added, so
      // repeated layouts keep the same upward shift of dpToPx(26).
      child.setTranslationY(-DimensionUtils.dpToPx(26.0F));
      return super.onLayoutChild(parent, child, layoutDirection);
   }

   public FloatingProgressButtonOverlapBehaviour(Context context, AttributeSet attrs) {
      super(context, attrs);
   }
}
