package app.dispatch

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

@Volatile
private var choreographer: Choreographer? = null

fun createHandler(
    looper: Looper,
    async: Boolean,
): Handler {
    // On API 28+ use Handler.createAsync; async messages are not held back by sync barriers.
    return if (async && Build.VERSION.SDK_INT >= 28) {
        Handler::class
            .java
            .getDeclaredMethod("createAsync", Looper::class.java)
            .invoke(null, looper) as Handler
    } else if (async) {
        try {
            // Before 28, the hidden constructor's third argument, true, makes the handler async.
            Handler::class
                .java
                .getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.java,
                ).newInstance(looper, null, true)
        } catch (e: NoSuchMethodException) {
            // Hidden constructor absent; fall back to a plain handler.
            Handler(looper)
        }
    } else {
        Handler(looper)
    }
}

/** Dispatcher on the main looper, or null if it could not be created. */
val Main: AndroidDispatcher? =
    runCatching {
        // Any failure here leaves Main null.
        HandlerDispatcher(createHandler(Looper.getMainLooper(), true))
    }.getOrNull()
