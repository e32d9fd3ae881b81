/*
 * Installs a process-wide uncaught exception handler that saves crashes caused by the SDK and
 * uploads reports saved earlier. enable() first uploads any stored reports. It then wraps whatever
 * default handler is already installed in a single CrashHandler instance. When a thread dies,
 * uncaughtException saves an SDK-related report and passes the exception on to the wrapped
 * handler, so a later enable() call can send that report.
 */
package crashreport

import android.util.Log
import com.facebook.FacebookSdk
import com.facebook.GraphResponse
import com.facebook.GraphRequest
import com.facebook.internal.instrument.InstrumentData
import com.facebook.internal.instrument.InstrumentData.Builder
import com.facebook.internal.instrument.InstrumentData.Type
import com.facebook.internal.instrument.InstrumentUtility
import com.facebook.internal.instrument.ExceptionAnalyzer
import org.json.JSONArray
import org.json.JSONException
import com.facebook.internal.Utility
import kotlin.math.min

/**
 * Crash reports handler.
 * It catches uncaught exceptions and saves them as crash reports; saved reports are sent when it is enabled.
 */
class CrashHandler private constructor(private val previousHandler: Thread.UncaughtExceptionHandler?) : Thread.UncaughtExceptionHandler {

    companion object {
        //region > MEMBERS
        private val TAG: String = CrashHandler::class.java.canonicalName
        /**
         * Holds the one installed handler; it is read and set only inside the synchronized
         * enable().
         */
        private var instance: CrashHandler? = null
        //endregion

        //region > INSTANTIATION
        // enable the crash handler
        @Synchronized
        fun enable() {
            // The upload runs on every call, including repeated calls that return early below, but
            // only when automatic app event logging is on.
            if (FacebookSdk.getAutoLogAppEventsEnabled()) {
                sendCrashReports()
            }
            if (instance != null) {
                Log.w(TAG, "Already enabled!")
                return
            }
            // Kept so that crashes still reach the handler that was installed before this one.
            val previousHandler = Thread.getDefaultUncaughtExceptionHandler()
            instance = CrashHandler(previousHandler)
            Thread.setDefaultUncaughtExceptionHandler(instance)
        }
        //endregion

        //region > PRIVATE METHODS
        // send the saved crash reports
        private fun sendCrashReports() {
            // When data processing is restricted, no report is loaded, sent or deleted.
            if (Utility.isDataProcessingRestricted) {
                return
            }
            // load the saved crash reports, keep the valid ones and sort them
            val preparedCrashReports = InstrumentUtility.listExceptionReportFiles()
                .map { Builder.load(it) }
                .filter { it.isValid }
                .sortedWith(CrashReportComparator)
            // at most 5 crash reports go into the JSON array
            val jsonCrashReports = JSONArray()
            // Only the first five sorted reports are sent; with eight valid reports, indices 0 to
            // 4 go into the array.
            for (i in 0 until min(preparedCrashReports.size, 5)) {
                jsonCrashReports.put(preparedCrashReports[i])
            }
            // request definition
            InstrumentUtility.sendReports("crash_reports", jsonCrashReports, object : GraphRequest.Callback {

                override fun onCompleted(response: GraphResponse) {
                    try {
                        val error = response.error
                        // Reports are cleared only when there is no error, a JSON body exists and
                        // its success flag is true, and then every valid loaded report is cleared,
                        // including any beyond the five that were sent.
                        if (error == null) {
                            val data = response.jsonObject
                            if (data != null) {
                                // getBoolean throws JSONException when the key is missing or not a
                                // boolean; the catch below swallows it, so the saved reports stay
                                // for a later attempt.
                                val success = data.getBoolean("success")
                                if (success) {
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
         * Ordering comes entirely from InstrumentData.compareTo, so which five reports are sent
         * depends on it.
         */
        object CrashReportComparator : Comparator<InstrumentData> {

            override fun compare(o1: InstrumentData, o2: InstrumentData): Int {
                return o1.compareTo(o2)
            }
        }
        //endregion
    }

    //region > PUBLIC METHODS
    override fun uncaughtException(t: Thread, e: Throwable) {
        // Only exceptions classified as SDK-related are analysed and saved; all others go straight
        // to the previous handler.
        if (InstrumentUtility.isSDKRelatedException(e)) {
            ExceptionAnalyzer.execute(e)
            Builder.build(e, Type.CrashReport).save()
        }
        if (previousHandler != null) {
            previousHandler.uncaughtException(t, e)
        }
    }
    //endregion
}
