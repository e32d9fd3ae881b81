package onboarding

import android.app.Activity

/**
 * Per-screen part of the onboarding activity: initialize() marks it ready and calls the listener
 * set before it; release() drops the listener and the activity when the screen is destroyed, so
 * nothing is called on a dead activity.
 */
class OnboardingComponent(activity: Activity) {
    private var activity: Activity? = activity
    private var onReady: (() -> Unit)? = null

    fun setOnReadyListener(listener: () -> Unit) {
        onReady = listener
    }

    fun initialize() {
        if (activity != null) {
            onReady?.invoke()
        }
    }

    fun release() {
        onReady = null
        activity = null
    }
}
