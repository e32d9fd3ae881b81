package garverix;

import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AppCompatActivity;

import kotlin.jvm.internal.Intrinsics;

public abstract class OrientationUtils {
    public static final boolean isLandscape(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        // ORIENTATION_LANDSCAPE is 2; any other value, including undefined or square, counts as
        // portrait.
        return activity.getResources().getConfiguration().orientation == 2;
    }

    public static final boolean isPortrait(AppCompatActivity activity) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        return !isLandscape(activity);
    }

    /**
     * Bit 1 of the mask means no flag was passed, so the default is true.
     */
    public static void lockSensorLandscape$default(AppCompatActivity activity, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = true;
        }
        lockSensorLandscape(activity, z);
    }

    /**
     * Acts only while in portrait. An activity already in landscape keeps its current requested
     * orientation.
     */
    public static final void lockSensorLandscape(AppCompatActivity activity, boolean z) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        if (isPortrait(activity)) {
            if (z) {
                Window window = activity.getWindow();
                Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
                Window window2 = window;
                WindowManager.LayoutParams attributes = window2.getAttributes();
                Intrinsics.checkNotNullExpressionValue(attributes, "getAttributes(...)");
                WindowManager.LayoutParams layoutParams = attributes;
                // ROTATION_ANIMATION_CROSSFADE (1) is set before the orientation request so the
                // switch crossfades instead of rotating.
                layoutParams.rotationAnimation = 1;
                window2.setAttributes(layoutParams);
            }
            // 6 is SCREEN_ORIENTATION_SENSOR_LANDSCAPE: either landscape side, following the
            // sensor.
            activity.setRequestedOrientation(6);
        }
    }

    /**
     * Bit 1 of the mask means no flag was passed, so the default is true.
     */
    public static void lockSensorPortrait$default(AppCompatActivity activity, boolean z, int i, Object obj) {
        if ((i & 1) != 0) {
            z = true;
        }
        lockSensorPortrait(activity, z);
    }

    /**
     * Mirror of lockSensorLandscape; acts only while in landscape.
     */
    public static final void lockSensorPortrait(AppCompatActivity activity, boolean z) {
        Intrinsics.checkNotNullParameter(activity, "<this>");
        if (isLandscape(activity)) {
            if (z) {
                Window window = activity.getWindow();
                Intrinsics.checkNotNullExpressionValue(window, "getWindow(...)");
                Window window2 = window;
                WindowManager.LayoutParams attributes = window2.getAttributes();
                Intrinsics.checkNotNullExpressionValue(attributes, "getAttributes(...)");
                WindowManager.LayoutParams layoutParams = attributes;
                layoutParams.rotationAnimation = 1;
                window2.setAttributes(layoutParams);
            }
            // 7 is SCREEN_ORIENTATION_SENSOR_PORTRAIT.
            activity.setRequestedOrientation(7);
        }
    }
}
