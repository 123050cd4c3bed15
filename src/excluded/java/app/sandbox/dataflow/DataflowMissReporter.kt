/*
 * Builds a miss event from one activity start and logs it through EventLogger.monitorEvent. One
 * JSON object describes the start; the other carries the optional stack, the mr_id, and d_2.a()'s
 * value as commit_id. The mr_id is loaded from ss.properties and cached in d_2.c.
 */
package app.sandbox.dataflow

import android.app.Application
import android.content.Intent
import com.bytedance.helios.common.utils.l_2
import com.bytedance.helios.sdk.HeliosEnvImpl
import com.bytedance.helios.sdk.utils.d_2
import java.util.Properties
import monitor.EventLogger
import org.json.JSONObject

class DataflowMissReporter(
    private val appName: String,
    private val intent: Intent,
    private val dataflowId: Int,
    private val throwable: Throwable?,
) : Runnable {
    override fun run() {
        val shareDataJson = JSONObject()
        shareDataJson.put("type", "app_to_app")
        shareDataJson.put("app_name", appName)
        shareDataJson.put("share_data", intent.toString())
        // 0 means no id was found and is logged as an empty string. For example, 42 goes in as the
        // number 42.
        shareDataJson.put("dfid", if (dataflowId == 0) "" else dataflowId)

        val injectionDataJson = JSONObject()
        if (throwable != null) {
            injectionDataJson.put("stack", l_2.c(throwable))
        }

        // The MR id is read once from the bundled ss.properties and cached
        var mrId = d_2.c
        if (mrId == null) {
            val application: Application? = HeliosEnvImpl.get().i
            // Without an Application the id is "" for this run only and nothing is cached, so a
            // later run tries again.
            if (application == null) {
                mrId = ""
            } else {
                synchronized(d_2.d) {
                    // Reread under the d_2.d lock, so that of several threads passing the first
                    // null check, only one loads the file.
                    mrId = d_2.c
                    if (mrId == null) {
                        mrId =
                            try {
                                val properties = Properties()
                                application.assets.open("ss.properties").use { properties.load(it) }
                                // A missing key gives null, whose toString() is "null", and that
                                // string is cached. An exception from opening or loading returns
                                // "" without caching.
                                properties["BITS_MR_ID"].toString().also { d_2.c = it }
                            } catch (e: Exception) {
                                ""
                            }
                    }
                }
            }
        }
        injectionDataJson.put("mr_id", mrId)
        injectionDataJson.put("commit_id", d_2.a())
        EventLogger.monitorEvent("pns_dataflow_id_miss_info", shareDataJson, null, injectionDataJson)
    }
}
