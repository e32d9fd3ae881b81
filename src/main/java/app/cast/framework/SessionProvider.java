/*
 * Abstract base that a subclass extends to create CastSession objects for one application id.
 * getBinder exposes a SessionProviderImpl, which forwards binder calls back to this object's
 * createSession, isSessionValid and getApplicationId.
 */
package app.cast.framework;

import android.content.Context;
import android.os.IBinder;

import com.google.android.gms.common.internal.Preconditions;

public abstract class SessionProvider {
    private final String applicationId;
    private final SessionProviderImpl binder;
    private final Context context;

    protected SessionProvider(Context context, String str) {
        this.binder = new SessionProviderImpl(this, null);
        // Keeps the application context of the given context. A null context, or a null or empty
        // id, throws here.
        this.context = Preconditions.checkNotNull(context).getApplicationContext();
        this.applicationId = Preconditions.checkNotEmpty(str);
    }

    public abstract CastSession createSession(String str);

    public final String getApplicationId() {
        return this.applicationId;
    }

    public final IBinder getBinder() {
        return this.binder;
    }

    public final Context getContext() {
        return this.context;
    }

    public abstract boolean isSessionValid();
}
