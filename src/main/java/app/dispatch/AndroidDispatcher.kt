package app.dispatch

import app.coroutines.MainDispatcherBase
import app.coroutines.SchedulingSupport

/** Base of the dispatchers that run their work through an Android [android.os.Handler]. */
sealed class AndroidDispatcher : MainDispatcherBase(), SchedulingSupport
