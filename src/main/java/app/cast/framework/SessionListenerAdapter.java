/*
 * Adapts session events, which arrive with the session inside an IObjectWrapper, to a typed
 * SessionListener. Each handler unwraps the object and casts it to CastSession. It calls the
 * matching listener method only when a listener is set and the session is an instance of the class
 * given at construction; otherwise the event is dropped silently. asDynamicWrapper wraps the
 * listener, not the adapter.
 */
package app.cast.framework;

import com.google.android.gms.dynamic.IObjectWrapper;
import com.google.android.gms.dynamic.ObjectWrapper;

public final class SessionListenerAdapter extends SessionListenerBase {
    private final SessionListener listener;
    /**
     * Filter for incoming sessions: only instances of this class reach the listener.
     */
    private final Class sessionClass;

    public SessionListenerAdapter(SessionListener sessionListener, Class cls) {
        this.listener = sessionListener;
        this.sessionClass = cls;
    }

    @Override
    public final void onSessionSuspended(IObjectWrapper wrapper, int i) {
        // The cast runs before the class check, so a wrapped object that is not a CastSession
        // throws ClassCastException instead of being skipped. A null session passes the cast,
        // fails isInstance and is dropped.
        CastSession castSession = (CastSession) ObjectWrapper.unwrap(wrapper);
        // Example: with CastSession.class every CastSession passes, but with a subclass of
        // CastSession, events for plain CastSession objects are ignored.
        if (this.sessionClass.isInstance(castSession) && this.listener != null) {
            // Class.cast cannot fail here, since isInstance was just checked.
            this.listener.onSessionSuspended((CastSession) this.sessionClass.cast(castSession), i);
        }
    }

    @Override
    public final void onSessionEnded(IObjectWrapper wrapper, int i) {
        CastSession castSession = (CastSession) ObjectWrapper.unwrap(wrapper);
        if (this.sessionClass.isInstance(castSession) && this.listener != null) {
            this.listener.onSessionEnded((CastSession) this.sessionClass.cast(castSession), i);
        }
    }

    @Override
    public final void onSessionStartFailed(IObjectWrapper wrapper, int i) {
        CastSession castSession = (CastSession) ObjectWrapper.unwrap(wrapper);
        if (this.sessionClass.isInstance(castSession) && this.listener != null) {
            this.listener.onSessionStartFailed((CastSession) this.sessionClass.cast(castSession), i);
        }
    }

    @Override
    public final void onSessionStarted(IObjectWrapper wrapper, String str) {
        CastSession castSession = (CastSession) ObjectWrapper.unwrap(wrapper);
        if (this.sessionClass.isInstance(castSession) && this.listener != null) {
            // The string argument passes through unchanged, as do the int and boolean arguments of
            // the other handlers.
            this.listener.onSessionStarted((CastSession) this.sessionClass.cast(castSession), str);
        }
    }

    @Override
    public final void onSessionResumed(IObjectWrapper wrapper, boolean z) {
        CastSession castSession = (CastSession) ObjectWrapper.unwrap(wrapper);
        if (this.sessionClass.isInstance(castSession) && this.listener != null) {
            this.listener.onSessionResumed((CastSession) this.sessionClass.cast(castSession), z);
        }
    }

    @Override
    public final void onSessionResuming(IObjectWrapper wrapper, String str) {
        CastSession castSession = (CastSession) ObjectWrapper.unwrap(wrapper);
        if (this.sessionClass.isInstance(castSession) && this.listener != null) {
            this.listener.onSessionResuming((CastSession) this.sessionClass.cast(castSession), str);
        }
    }

    @Override
    public final IObjectWrapper asDynamicWrapper() {
        // Wraps the listener itself, so the other side receives the listener rather than this
        // adapter.
        return ObjectWrapper.wrap(this.listener);
    }

    @Override
    public final void onSessionEnding(IObjectWrapper wrapper) {
        CastSession castSession = (CastSession) ObjectWrapper.unwrap(wrapper);
        if (this.sessionClass.isInstance(castSession) && this.listener != null) {
            this.listener.onSessionEnding((CastSession) this.sessionClass.cast(castSession));
        }
    }

    @Override
    public final void onSessionResumeFailed(IObjectWrapper wrapper, int i) {
        CastSession castSession = (CastSession) ObjectWrapper.unwrap(wrapper);
        if (this.sessionClass.isInstance(castSession) && this.listener != null) {
            this.listener.onSessionResumeFailed((CastSession) this.sessionClass.cast(castSession), i);
        }
    }

    @Override
    public final void onSessionStarting(IObjectWrapper wrapper) {
        CastSession castSession = (CastSession) ObjectWrapper.unwrap(wrapper);
        if (this.sessionClass.isInstance(castSession) && this.listener != null) {
            this.listener.onSessionStarting((CastSession) this.sessionClass.cast(castSession));
        }
    }
}
