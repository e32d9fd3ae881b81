/*
 * Listens to the device's orientation sensor and toggles an orientation lock on the activity when
 * the reported angle is exactly 0, 90, 180 or 270. start enables the listener and close disables
 * it. locked starts at defaultLock and flips on each matching reading. When unlocked, 0 or 180
 * locks portrait and 90 or 270 locks landscape through OrientationUtils. When locked, the flag is
 * simply cleared.
 */
package app.ui;

import android.view.OrientationEventListener;

import androidx.appcompat.app.AppCompatActivity;

import java.io.Closeable;

import kotlin.jvm.internal.Intrinsics;

import garverix.OrientationUtils;

public final class OrientationLock extends OrientationEventListener implements Closeable {
    private final AppCompatActivity activity;
    /**
     * Reflects only this class's own toggling; it is not read back from the activity.
     */
    private boolean locked;

    public OrientationLock(AppCompatActivity activity, boolean defaultLock) {
        super(activity);
        Intrinsics.checkNotNullParameter(activity, "appCompatActivity");
        this.activity = activity;
        this.locked = defaultLock;
    }

    public final void start() {
        enable();
    }

    public final boolean isLocked() {
        return locked;
    }

    @Override
    public void close() {
        disable();
    }

    @Override
    public void onOrientationChanged(int angle) {
        // -1 is OrientationEventListener.ORIENTATION_UNKNOWN; it and every angle other than the
        // four exact values are ignored.
        if (angle != -1) {
            if (angle != 0) {
                if (angle != 90) {
                    if (angle != 180) {
                        if (angle != 270) {
                            return;
                        }
                    } else {
                        if (!locked) {
                            OrientationUtils.lockSensorPortrait$default(activity, false, 1, null);
                            locked = true;
                        } else {
                            locked = false;
                        }
                        return;
                    }
                }

                if (!locked) {
                    // Example: starting unlocked, a reading of 90 locks landscape and sets locked;
                    // a later exact 0 only clears the flag, and the next exact 0 then locks
                    // portrait.
                    OrientationUtils.lockSensorLandscape$default(activity, false, 1, null);
                    locked = true;
                } else {
                    locked = false;
                }
            } else {
                if (!locked) {
                    OrientationUtils.lockSensorPortrait$default(activity, false, 1, null);
                    locked = true;
                } else {
                    locked = false;
                }
            }
        }
    }
}
