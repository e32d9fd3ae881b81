package app.navigation

import android.os.Bundle
import androidx.navigation.l_2

/**
 * Only destinationId is fixed; the controller and arguments may be attached later and default to
 * null.
 */
class NavBackStackEntry(
    val destinationId: Int,
    var navController: l_2? = null,
    var arguments: Bundle? = null
)
