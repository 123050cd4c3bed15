/*
 * Copies each top-level key of a source JSONObject into a destination, replacing values under
 * equal keys; a null source changes nothing.
 */
package json

import android.annotation.SuppressLint
import com.bytedance.framwork.core.sdkmonitor.SDKMonitor
import org.json.JSONObject

/**
 * Merges one JSONObject into another by copying all keys/values.
 */
object JsonMerger {

    @SuppressLint("StaticFieldLeak")
    @JvmField
    var monitor: SDKMonitor? = null

    @JvmStatic
    fun mergeInto(dst: JSONObject, obj: JSONObject?) {
        if (obj == null) return

        val it = obj.keys()
        while (it.hasNext()) {
            val k = it.next()
            dst.put(k, obj.opt(k))
        }
    }
}
