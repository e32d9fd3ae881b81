package power

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import broadcast.BroadcastFlow
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map

/**
 * Wired headphones being plugged in or out, from the system's sticky ACTION_HEADSET_PLUG
 * broadcast ("state" 1 plugged, 0 unplugged).
 */
class HeadphonesRepository @Inject constructor(@ApplicationContext private val context: Context) {

    fun observePlugState(): Flow<PlugState> =
        BroadcastFlow(context, IntentFilter(Intent.ACTION_HEADSET_PLUG)).observe()
            .map { if (it.getIntExtra("state", 0) == 1) PlugState.PLUGGED else PlugState.UNPLUGGED }
}
