package rest

import app.core.UserProfile

/**
 * The rest between sets must lie in the range the settings sheet offers (5 to 60 seconds); a
 * stored value outside it is put back to the default.
 */
class RestSetCheck(private val restSet: Int) {
    fun isValid(): Boolean = restSet in 5..60

    fun fix() {
        UserProfile.getInstance().restSet = 15
    }
}
