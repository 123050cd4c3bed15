package app.applog

import android.os.Bundle
import eventlog.EventV3Task
import org.json.JSONObject

/** A v3 event given as a Bundle, sent on the app-log thread with the time it was made. */
class TeaEventTask(
    private val logTime: Long,
    private val params: Bundle,
    private val eventName: String,
) : Runnable {
    override fun run() {
        val json = JSONObject()
        for (key in params.keySet()) {
            json.put(key, params.get(key))
        }
        EventV3Task(logTime, eventName, json).run()
    }
}
