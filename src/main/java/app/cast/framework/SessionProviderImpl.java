/*
 * Binder-side implementation for a SessionProvider. Each call is forwarded to the provider, and
 * getSessionWrapper returns the new session's wrapper.
 */
package app.cast.framework;

import com.google.android.gms.dynamic.IObjectWrapper;

final class SessionProviderImpl extends SessionProviderBase {
    final SessionProvider provider;

    SessionProviderImpl(SessionProvider sessionProvider, SessionProviderImplAccess access) {
        this.provider = sessionProvider;
    }

    @Override
    public final String getApplicationId() {
        return this.provider.getApplicationId();
    }

    @Override
    public final boolean isSessionValid() {
        return this.provider.isSessionValid();
    }

    @Override
    public final IObjectWrapper getSessionWrapper(String str) {
        CastSession createSession = this.provider.createSession(str);
        // A provider that returns null from createSession yields a null wrapper rather than an
        // exception.
        return createSession == null ? null : createSession.getWrapper();
    }
}
