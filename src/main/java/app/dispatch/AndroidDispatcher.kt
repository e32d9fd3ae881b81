package app.dispatch

import kotlinx.coroutines.Delay
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.MainCoroutineDispatcher

/** Base of the dispatchers that run their work through an Android [android.os.Handler]. */
@OptIn(InternalCoroutinesApi::class)
sealed class AndroidDispatcher : MainCoroutineDispatcher(), Delay
