// Stand-in for the APM monitor SDK's event reporter (outside SDK and server, not served): the
// monitoring service is not rebuilt, so reported events go nowhere.
package slardar

import org.json.JSONObject

object EventLogger {
    fun report(tag: String, event: JSONObject) {
    }
}
