/*
 * Typed callbacks for each step of a cast session's life: starting, started or start failed,
 * resuming, resumed or resume failed, suspended, ending and ended. SessionListenerAdapter invokes
 * them from wrapped events.
 */
package app.cast.framework;

import com.google.android.gms.cast.framework.CastSession;

public interface SessionListener {
    void onSessionEnded(CastSession castSession, int i);

    void onSessionEnding(CastSession castSession);

    void onSessionResumeFailed(CastSession castSession, int i);

    void onSessionResumed(CastSession castSession, boolean z);

    void onSessionResuming(CastSession castSession, String str);

    void onSessionStartFailed(CastSession castSession, int i);

    void onSessionStarted(CastSession castSession, String str);

    void onSessionStarting(CastSession castSession);

    void onSessionSuspended(CastSession castSession, int i);
}
