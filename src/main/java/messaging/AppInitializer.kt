/*
 * Starts Firebase and enables Crashlytics crash collection only when the Play Services check
 * passes; otherwise start does nothing.
 */
package messaging

import android.app.Application
import com.google.firebase.Firebase
import com.google.firebase.crashlytics.crashlytics
import com.google.firebase.initialize

class AppInitializer() {
    fun start(application: Application) {
        if (PlayServicesUtil.isPlayServicesAvailable(application)) {
            Firebase.initialize(application)
            Firebase.crashlytics.setCrashlyticsCollectionEnabled(true)
        }
    }

    companion object
}
