/*
 * Draws two arcs on the same oval, both starting at 125 degrees and sweeping clockwise in
 * proportion to value/max. The secondary arc is a solid color underneath, and the primary arc sits
 * on top with a vertical multi-color gradient. onMeasure keeps the view square, and onSizeChanged
 * computes the oval bounds and rebuilds the gradient for the current height. draw then reads those
 * bounds together with the current values. Each setter stores its value, updates the matching
 * Paint if there is one, and invalidates; the width setters also rerun onSizeChanged.
 */
package six.pack.abs.abc.workout.ui.views;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Keep;

import kotlin.ranges.RangesKt;

import app.util2.DimensionUtils;

import kotlin.collections.ArraysKt;

public final class SeekArcProgressBar extends View {
   private float secondaryBorderWidth;
   private Paint primaryPaint;
   private float primaryBorderWidth;
   private Paint secondaryPaint;
   private RectF primaryRect;
   private int progress;
   private int secondaryProgress;
   private RectF secondaryRect;
   private int primaryBorderColor;
   private int max;
   private int secondaryBorderColor;

   /**
    * Angles are in degrees, measured clockwise from the 3 o'clock position. The primary sweep
    * reaches 292 when progress equals max, and the secondary reaches 291. For example, progress 25
    * with max 100 gives a 73-degree sweep. Values are not clamped, so progress above max sweeps
    * further.
    */
   public void draw(Canvas canvas) {
      super.draw(canvas);
      float progressAngle = 292.0F * ((float)this.progress / (float)this.max);
      float secondaryProgressAngle = 291.0F * ((float)this.secondaryProgress / (float)this.max);
      // The secondary arc is drawn first, so the primary arc overlays it along the shared oval.
      canvas.drawArc(this.secondaryRect, 125.0F, secondaryProgressAngle, false, this.secondaryPaint);
      canvas.drawArc(this.primaryRect, 125.0F, progressAngle, false, this.primaryPaint);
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

   public SeekArcProgressBar(Context context, AttributeSet attrs) {
      super(context, attrs);
      this.secondaryPaint = new Paint();
      this.primaryBorderColor = Color.parseColor("#ae2cfe");
      this.secondaryBorderColor = Color.parseColor("#5166f7");
      this.max = 100;
      this.primaryRect = new RectF();
      this.primaryPaint = new Paint();
      this.secondaryRect = new RectF();
      this.primaryBorderWidth = (float)DimensionUtils.dpToPx(7.5F);
      this.secondaryBorderWidth = (float)DimensionUtils.dpToPx(7.5F);
      Paint primary = this.primaryPaint;
      primary.setColor(this.primaryBorderColor);
      primary.setStrokeWidth(this.primaryBorderWidth);
      primary.setAntiAlias(true);
      // STROKE style makes drawArc paint only the ring. With FILL and useCenter false, it would
      // instead fill the area between the arc and its chord.
      primary.setStyle(Paint.Style.STROKE);
      Paint secondary = this.secondaryPaint;
      secondary.setColor(this.secondaryBorderColor);
      secondary.setStrokeWidth(this.secondaryBorderWidth);
      secondary.setAntiAlias(true);
      secondary.setStyle(Paint.Style.STROKE);
   }

   // The width spec is used for both dimensions, so the view stays square.
   protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
      super.onMeasure(widthMeasureSpec, widthMeasureSpec);
   }

   /**
    * Insets the oval by half the wider stroke plus 0.5 px, so the stroke stays inside the view.
    * For example, a 200x200 view with stroke 20 gives bounds from 10.5 to 189.5 on both axes.
    */
   protected void onSizeChanged(int w, int h, int oldw, int oldh) {
      super.onSizeChanged(w, h, oldw, oldh);
      float borderWidth = RangesKt.coerceAtLeast(this.primaryBorderWidth, this.secondaryBorderWidth);
      this.primaryRect.left = (float)(0 + 0) + borderWidth / (float)2 + (float)0.5;
      this.primaryRect.right = (float)w - borderWidth / (float)2 - (float)0.5;
      this.primaryRect.top = (float)(0 + 0) + borderWidth / (float)2 + (float)0.5;
      this.primaryRect.bottom = (float)h - borderWidth / (float)2 - (float)0.5;
      this.secondaryRect.left = this.primaryRect.left;
      this.secondaryRect.right = this.primaryRect.right;
      this.secondaryRect.top = this.primaryRect.top;
      this.secondaryRect.bottom = this.primaryRect.bottom;
      Paint paint = this.primaryPaint;
      // The gradient runs from top to bottom across the view height, with the six colors spaced
      // evenly because positions is null. CLAMP holds the end colors beyond that range. It is
      // rebuilt here because it depends on height, and only the primary paint receives it.
      LinearGradient gradient = new LinearGradient(0.0F, 0.0F, 0.0F, (float)this.getHeight(), ArraysKt.toIntArray((Integer[])ArraysKt.requireNoNulls(new Integer[]{Color.parseColor("#5166f7"), Color.parseColor("#ae2cfe"), Color.parseColor("#ff1363"), Color.parseColor("#fc309f"), Color.parseColor("#f2a70e"), Color.parseColor("#ffd307")})), (float[])null, Shader.TileMode.CLAMP);
      paint.setShader(gradient);
   }

   /**
    * Once onSizeChanged has set the gradient shader, the shader rather than this color supplies
    * the primary arc's colors.
    */
   @Keep
   public final void setMPrimaryBorderColor(int color) {
      this.primaryBorderColor = color;
      this.primaryPaint.setColor(this.primaryBorderColor);
      this.invalidate();
   }

   /**
    * Reruns the inset with the current measured size, so the thicker or thinner stroke still fits
    * inside the view.
    */
   @Keep
   public final void setMPrimaryBorderWidth(float width) {
      this.primaryBorderWidth = width;
      this.primaryPaint.setStrokeWidth(this.primaryBorderWidth);
      this.onSizeChanged(this.getMeasuredWidth(), this.getMeasuredHeight(), this.getMeasuredWidth(), this.getMeasuredHeight());
      this.invalidate();
   }

   @Keep
   public final void setMSecondaryBorderColor(int color) {
      this.secondaryBorderColor = color;
      this.secondaryPaint.setColor(this.secondaryBorderColor);
      this.invalidate();
   }

   @Keep
   public final void setMSecondaryBorderWidth(float width) {
      this.secondaryBorderWidth = width;
      this.secondaryPaint.setStrokeWidth(this.secondaryBorderWidth);
      this.onSizeChanged(this.getMeasuredWidth(), this.getMeasuredHeight(), this.getMeasuredWidth(), this.getMeasuredHeight());
      this.invalidate();
   }

   @Keep
   public final void setMax(int max) {
      // Stored and read only at draw time as the divisor for both sweeps.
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
