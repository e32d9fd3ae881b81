package app.core

import android.content.Context
import android.content.res.Configuration
import android.os.Handler
import android.os.Looper

/**
 * Holds the application context for code that has none of its own, and a Handler on the main
 * looper. context is lateinit: it throws until initialize has run once (the application does it
 * in onCreate; views in edit mode do it themselves).
 */
object App {
    lateinit var context: Context

    val mainHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Keeps the application context when there is one, else the given context itself.
     */
    fun initialize(context: Context) {
        this.context = context.applicationContext ?: context
    }

    fun appContext(): Context = context

    fun isInitialized(): Boolean = ::context.isInitialized

    /**
     * True on screens of size class large or xlarge.
     */
    fun isLargeScreen(): Boolean =
        (context.resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK) >=
            Configuration.SCREENLAYOUT_SIZE_LARGE
}
