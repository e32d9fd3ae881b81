/*
 * Reads the activity's current orientation and requests a sensor-driven landscape or portrait
 * lock, with an optional crossfade for the switch. Each lock method does nothing when the screen
 * already has the target orientation, and portrait means anything that is not landscape. The
 * mask-taking variants default crossfade to true.
 */
package garverix;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class OrientationUtils {
    public static final boolean isLandscape(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Any other value, including undefined or square, counts as portrait.
        return activity.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }

    public static final boolean isPortrait(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        return !isLandscape(activity);
    }

    public static void lockSensorLandscape$default(AppCompatActivity activity, boolean crossfade, int mask, Object marker) {
        // Bit 1 of the mask means crossfade was left out, so it becomes true.
        if ((mask & 1) != 0) {
            crossfade = true;
        }
        lockSensorLandscape(activity, crossfade);
    }

    public static final void lockSensorLandscape(AppCompatActivity activity, boolean crossfade) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // When the screen is already landscape nothing is requested, so whatever orientation the
        // activity requested earlier stays in effect.
        if (isPortrait(activity)) {
            if (crossfade) {
                Window window = activity.getWindow();
                Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
                // The attributes are changed and then written back with setAttributes, because
                // changing the returned object alone does not update the window.
                WindowManager.LayoutParams attributes = window.getAttributes();
                Intrinsics.checkNotNullExpressionValue(attributes, "getAttributes(...)");
                // The crossfade rotation animation is set before the orientation request so the
                // switch crossfades instead of rotating.
                attributes.rotationAnimation = WindowManager.LayoutParams.ROTATION_ANIMATION_CROSSFADE;
                window.setAttributes(attributes);
            }
            // Either landscape side, following the sensor.
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE);
        }
    }

    public static void lockSensorPortrait$default(AppCompatActivity activity, boolean crossfade, int mask, Object marker) {
        // Same default as the landscape variant: crossfade is true unless the caller passes it.
        if ((mask & 1) != 0) {
            crossfade = true;
        }
        lockSensorPortrait(activity, crossfade);
    }

    public static final void lockSensorPortrait(AppCompatActivity activity, boolean crossfade) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // Undefined or square configurations count as portrait here, so only a real landscape
        // state leads to the portrait request.
        if (isLandscape(activity)) {
            if (crossfade) {
                Window window = activity.getWindow();
                Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
                WindowManager.LayoutParams attributes = window.getAttributes();
                Intrinsics.checkNotNullExpressionValue(attributes, "getAttributes(...)");
                // Set before the request, as in the landscape lock, so the change crossfades.
                attributes.rotationAnimation = WindowManager.LayoutParams.ROTATION_ANIMATION_CROSSFADE;
                window.setAttributes(attributes);
            }
            activity.setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_SENSOR_PORTRAIT);
        }
    }
}
