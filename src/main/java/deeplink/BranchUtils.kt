package deeplink

import android.app.Activity
import android.net.Uri
import io.branch.referral.Branch

/**
 * Hands the link an activity was opened with to Branch, which starts its session with it (the
 * link's attribution and data) once Branch is set up. Nothing is done with the link's parameters here.
 */
class BranchUtils(private val activity: Activity) {
    fun onIntentLaunch(uri: Uri) {
        // Branch is set up only by Branch.getAutoInstance, which needs the app's branch key; without
        // it sessionBuilder throws, so the link is left alone.
        Branch.getInstance() ?: return
        Branch.sessionBuilder(activity).withData(uri).init()
    }
}
