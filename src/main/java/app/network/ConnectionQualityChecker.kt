/*
 * Rates the active network as a number: the high value (12 by default) only when it reports
 * internet capability over a Wi-Fi or Wi-Fi Aware transport, and the low value (6 by default) in
 * every other case.
 */
package app.network

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build

class ConnectionQualityChecker(
    private val context: Context,
    private val lowQualityValue: Int = 6,
    private val highQualityValue: Int = 12
) {

    fun currentQuality(): Int {

        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        // Below API 23 activeNetwork is not available, so older devices always get the low value.
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            val capabilities =
                connectivityManager.getNetworkCapabilities(connectivityManager.activeNetwork)

            // No active network yields null capabilities here, which counts as low quality.
            if (capabilities == null) {
                lowQualityValue
            } else if (capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI_AWARE))
            ) {
                highQualityValue
            } else {
                lowQualityValue
            }
        } else {
            lowQualityValue
        }
    }
}
