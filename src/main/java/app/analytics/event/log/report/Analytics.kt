package app.analytics.event.log.report

import android.os.Bundle
import android.util.Log

/** The app's analytics entry: writes each event with its parameters to the log. */
object Analytics {
    private const val TAG = "Analytics"

    @JvmStatic
    fun logEvent(name: String, params: Bundle) {
        Log.i(TAG, "$name ${params.keySet().associateWith { params.get(it) }}")
    }
}
