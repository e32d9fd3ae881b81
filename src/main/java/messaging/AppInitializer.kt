package messaging

import android.app.Application

class AppInitializer() {
    fun start(application: Application) {
        // Without Play services, both calls below are skipped.
        if (PlayServicesUtil.isPlayServicesAvailable(application)) {
            n9.b_2.a(n9.a_2.a, application)
            u8.a_2.a(n9.a_2.a).d(true)
        }
    }

    companion object
}
