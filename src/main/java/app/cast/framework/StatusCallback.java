/*
 * Abstract callback for errors, session state changes and volume changes; subclasses must
 * implement all three.
 */
package app.cast.framework;

import com.google.android.gms.cast.SessionState;

public abstract class StatusCallback {
    public abstract void onError(int i);

    public abstract void onSessionStateChanged(int i, SessionState sessionState);

    public abstract void onVolumeChanged(int i, int i2);
}
