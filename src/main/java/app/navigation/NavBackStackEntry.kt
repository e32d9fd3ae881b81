/*
 * Pairs a destination id with an optional controller and argument bundle.
 */
package app.navigation

import android.os.Bundle
import androidx.navigation.NavController

class NavBackStackEntry(
    val destinationId: Int,
    var navController: NavController? = null,
    var arguments: Bundle? = null
)
