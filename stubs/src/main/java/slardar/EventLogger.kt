// Stand-in for the APM monitor SDK's event reporter (outside SDK and server, not served): the
// monitoring service is not rebuilt, so reported events go nowhere, and a log upload flushes the
// log and then fails, as there is no log server to take it.
package slardar

import org.json.JSONObject

object EventLogger {
    fun report(tag: String, event: JSONObject) {
    }

    fun upload(logDir: String?, startSeconds: Long, endSeconds: Long, scene: String, flush: () -> Unit, listener: MonitorListener) {
        flush()
        listener.onReport(JSONObject().put("scene", scene).put("start", startSeconds).put("end", endSeconds), false)
    }
}
