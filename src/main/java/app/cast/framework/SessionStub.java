/*
 * Receives session lifecycle calls for one CastSession and forwards each, with its Bundle, to the
 * matching dispatch method on that session. It also reports the session's creation time and
 * exposes the session itself as an IObjectWrapper.
 */
package app.cast.framework;

import android.os.Bundle;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

final class SessionStub extends SessionStubBase {
    final CastSession session;

    SessionStub(CastSession session, SessionStubAccess access) {
        this.session = session;
    }

    @Override
    public final void onSuspendChanged(boolean z) {
        this.session.dispatchSuspendChanged(z);
    }

    @Override
    public final void onStarted(Bundle bundle) {
        this.session.dispatchStarted(bundle);
    }

    @Override
    public final void onResumed(Bundle bundle) {
        this.session.dispatchResumed(bundle);
    }

    @Override
    public final void onEnded(Bundle bundle) {
        this.session.dispatchEnded(bundle);
    }

    @Override
    public final void onEnding(Bundle bundle) {
        this.session.dispatchEnding(bundle);
    }

    @Override
    public final void onStarting(Bundle bundle) {
        this.session.dispatchStarting(bundle);
    }

    @Override
    public final long getCreationTime() {
        // Returns the time in milliseconds that the session reports; this stub stores nothing of
        // its own.
        return this.session.getCreationTimeMillis();
    }

    @Override
    public final IObjectWrapper asDynamicWrapper() {
        return ObjectWrapper.wrap(this.session);
    }
}
