package crashreport

import android.util.Log
import c4.e_2
import c4.h_2
import com.facebook.GraphRequest
import diagnostics.CrashReport
import diagnostics.CrashReport.CrashReportFactory
import diagnostics.CrashReport.CrashReportType
import diagnostics.CrashReportUtils
import diagnostics.CrashShield
import org.json.JSONArray
import org.json.JSONException
import platform.Environment
import kotlin.math.min

/**
 * Crash reports handler.
 * It catches uncaught exceptions and saves them as crash reports; saved reports are sent when it is enabled.
 */
class CrashHandler private constructor(private val previousHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    companion object {
        //region > MEMBERS
        private val TAG: String = CrashHandler::class.java.canonicalName
        private var instance: CrashHandler? = null
        //endregion

        //region > INSTANTIATION
        // enable the crash handler
        @Synchronized
        fun enable() {
            // Stored reports are sent on every call, even when the handler is already installed.
            if (e_2.j()) {
                sendCrashReports()
            }
            if (instance != null) {
                Log.w(TAG, "Already enabled!")
                return
            }
            // The previous handler is kept so uncaught exceptions are still passed on.
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            instance = CrashHandler(previousHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }
        //endregion

        //region > PRIVATE METHODS
        // send the saved crash reports
        private fun sendCrashReports() {
            // When restricted, saved reports stay on disk for a later call.
            if (Environment.isRestricted()) {
                return
            }
            // load the saved crash reports, keep the valid ones and sort them
            val preparedCrashReports = CrashReportUtils.listReportFiles()
                .map { CrashReportFactory.load(it) }
                .filter { it.isValid() }
                .sortedWith(CrashReportComparator)
            // at most 5 crash reports go into the JSON array
            val jsonCrashReports = JSONArray()
            // Only the first five in comparator order are sent.
            for (i in 0 until min(preparedCrashReports.size, 5)) {
                jsonCrashReports.put(preparedCrashReports[i])
            }
            // request definition
            CrashReportUtils.sendReports("crash_reports", jsonCrashReports, object : GraphRequest.b_2 {

                override fun a(response: h_2) {
                    try {
                        val error = response.b()
                        if (error == null) {
                            val data = response.d()
                            if (data != null) {
                                // A missing "success" key throws JSONException, which is caught,
                                // and the reports are kept.
                                val success = data.getBoolean("success")
                                if (success) {
                                    // Clears every valid loaded report, including any past the
                                    // first five.
                                    for (crashReport in preparedCrashReports) {
                                        crashReport.clear()
                                    }
                                }
                            }
                        }
                    } catch (e: JSONException) {
                        // ignore...
                    }
                }
            })
        }

        /**
         * Ordering comes entirely from compareWith and decides which five reports are sent.
         */
        object CrashReportComparator : Comparator<CrashReport> {

            override fun compare(o1: CrashReport, o2: CrashReport): Int {
                return o1.compareWith(o2)
            }
        }
        //endregion
    }

    //region > PUBLIC METHODS
    override fun uncaughtException(t: Thread, e: Throwable) {
        // Exceptions that are not reportable are not saved but are still forwarded below.
        if (CrashReportUtils.isReportable(e)) {
            CrashShield.handleCrash(e)
            CrashReportFactory.create(e, CrashReportType.CrashReport).save()
        }
        // Chaining keeps the previous handler's behaviour, such as ending the process.
        if (previousHandler != null) {
            previousHandler.uncaughtException(t, e)
        }
    }
    //endregion
}
