/*
 * Draws a horizontal progress bar as two thick lines along the vertical middle of the view. A
 * secondary line sits underneath and a primary line on top, and each is filled from the left in
 * proportion to its value over max. onSizeChanged computes the rectangles that bound both lines,
 * and draw reads them together with the current progress values. Each setter stores its value,
 * updates the matching Paint if there is one, and invalidates so the next draw uses it. The width
 * setters also rerun onSizeChanged, because the inset depends on stroke width.
 */
package six.pack.abs.abc.workout.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import kotlin.ranges.RangesKt;

import app.util2.DimensionUtils;

public final class LineProgressBar extends View {
   private int secondaryProgress;
   private float secondaryBorderWidth;
   private float primaryBorderWidth;
   private int max;
   private RectF secondaryRect;
   private int progress;
   private RectF primaryRect;
   private Paint primaryPaint;
   private int primaryBorderColor;
   private int secondaryBorderColor;
   private Paint secondaryPaint;

   /**
    * The secondary line is drawn before the primary line, so the primary covers it wherever the
    * two overlap.
    */
   public void draw(Canvas canvas) {
      super.draw(canvas);
      // Length is the rect width scaled by progress/max and capped at the full width. For example,
      // width 300, progress 40 and max 100 give 120, and any progress above max still gives 300.
      // There is no lower cap; the guards below handle zero and negative values instead.
      float progressWidth = RangesKt.coerceAtMost(this.primaryRect.width() * ((float)this.progress / (float)this.max), this.primaryRect.width());
      float secondaryProgressWidth = RangesKt.coerceAtMost(this.secondaryRect.width() * ((float)this.secondaryProgress / (float)this.max), this.secondaryRect.width());
      // Zero or negative values draw nothing, so there is never a zero-length or backward line.
      if (this.secondaryProgress > 0) {
         canvas.drawLine(this.secondaryRect.left, this.secondaryRect.centerY(), this.secondaryRect.left + secondaryProgressWidth, this.secondaryRect.centerY(), this.secondaryPaint);
      }

      if (this.progress > 0) {
         canvas.drawLine(this.primaryRect.left, this.primaryRect.centerY(), this.primaryRect.left + progressWidth, this.primaryRect.centerY(), this.primaryPaint);
      }

   }

   public final int getMPrimaryBorderColor() {
      return this.primaryBorderColor;
   }

   public final float getMPrimaryBorderWidth() {
      return this.primaryBorderWidth;
   }

   public final int getMSecondaryBorderColor() {
      return this.secondaryBorderColor;
   }

   public final float getMSecondaryBorderWidth() {
      return this.secondaryBorderWidth;
   }

   public final int getMax() {
      return this.max;
   }

   public final int getProgress() {
      return this.progress;
   }

   public final int getSecondaryProgress() {
      return this.secondaryProgress;
   }

   /**
    * Starts with max 100 and both strokes at dpToPx(7.5). The paints keep the default style, which
    * is fine because drawLine always strokes with the paint's stroke width.
    */
   public LineProgressBar(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.max = 100;
      this.primaryRect = new RectF();
      this.secondaryRect = new RectF();
      this.primaryPaint = new Paint();
      this.secondaryPaint = new Paint();
      this.primaryBorderColor = Color.parseColor("#ae2cfe");
      this.secondaryBorderColor = Color.parseColor("#5166f7");
      this.primaryBorderWidth = (float)DimensionUtils.dpToPx(7.5F);
      this.secondaryBorderWidth = (float)DimensionUtils.dpToPx(7.5F);
      Paint primary = this.primaryPaint;
      primary.setColor(this.primaryBorderColor);
      primary.setStrokeWidth(this.primaryBorderWidth);
      primary.setAntiAlias(true);
      Paint secondary = this.secondaryPaint;
      secondary.setColor(this.secondaryBorderColor);
      secondary.setStrokeWidth(this.secondaryBorderWidth);
      secondary.setAntiAlias(true);
   }

   /**
    * A stroke extends half its width on each side of its path, so the rect is inset on every side
    * by half the wider stroke plus 0.5 px to keep both lines inside the view. For example, w 300,
    * h 20 and stroke 20 give left 10.5, right 289.5 and centerY 10. Both rects always share the
    * same bounds.
    */
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      float borderWidth = Math.max(this.primaryBorderWidth, this.secondaryBorderWidth);
      this.primaryRect.left = (float)(0 + 0) + borderWidth / (float)2 + (float)0.5;
      this.primaryRect.right = (float)w - borderWidth / (float)2 - (float)0.5;
      this.primaryRect.top = (float)(0 + 0) + borderWidth / (float)2 + (float)0.5;
      this.primaryRect.bottom = (float)h - borderWidth / (float)2 - (float)0.5;
      this.secondaryRect.left = this.primaryRect.left;
      this.secondaryRect.right = this.primaryRect.right;
      this.secondaryRect.top = this.primaryRect.top;
      this.secondaryRect.bottom = this.primaryRect.bottom;
   }

   public final void setMPrimaryBorderColor(int color) {
      this.primaryBorderColor = color;
      this.primaryPaint.setColor(this.primaryBorderColor);
      this.invalidate();
   }

   /**
    * Reruns the inset with the current measured size, so a wider stroke stays inside the view
    * without waiting for a new layout pass.
    */
   public final void setMPrimaryBorderWidth(float width) {
      this.primaryBorderWidth = width;
      this.primaryPaint.setStrokeWidth(this.primaryBorderWidth);
      this.onSizeChanged(this.getMeasuredWidth(), this.getMeasuredHeight(), this.getMeasuredWidth(), this.getMeasuredHeight());
      this.invalidate();
   }

   public final void setMSecondaryBorderColor(int color) {
      this.secondaryBorderColor = color;
      this.secondaryPaint.setColor(this.secondaryBorderColor);
      this.invalidate();
   }

   public final void setMSecondaryBorderWidth(float width) {
      this.secondaryBorderWidth = width;
      this.secondaryPaint.setStrokeWidth(this.secondaryBorderWidth);
      this.onSizeChanged(this.getMeasuredWidth(), this.getMeasuredHeight(), this.getMeasuredWidth(), this.getMeasuredHeight());
      this.invalidate();
   }

   @Keep
   public final void setMax(int max) {
      // max is only stored here and is used as the divisor in draw; no value is clamped.
      this.max = max;
      this.invalidate();
   }

   @Keep
   public final void setProgress(int progress) {
      this.progress = progress;
      this.invalidate();
   }

   @Keep
   public final void setSecondaryProgress(int secondaryProgress) {
      this.secondaryProgress = secondaryProgress;
      this.invalidate();
   }
}
