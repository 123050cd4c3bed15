/*
 * Carries the outcome of a video request: success and status codes, a message, and a custom map
 * merged from a caller's map.
 */
package app.player

import com.ss.android.ugc.playerkit.config.BusinessType

class VideoResponseInfo  {
    class ResponseInfoBuilder(flags: Int) {
        val mResponseInfo = VideoResponseInfo()
    }

    var isSuccess: Int = -1
    var status: Int = -1
    var message: String? = null
    val businessType: BusinessType = BusinessType.DEFAULT
    val customMap: HashMap<String, Any> = HashMap<String, Any>()
    /**
     * A null map adds nothing. Entries whose value is null are skipped, and keys already present
     * are overwritten.
     */
    fun putAllCustom(simpleMap: HashMap<String, Any?>?) {
        var value: Any?
        var key: String
        if (simpleMap != null) {
            for (it in simpleMap!!.keys) {
                key = it
                value = simpleMap.get(key)
                if (value != null) {
                    customMap.put(key, value)
                }
            }
        }
    }

    /**
     * message and businessType are not printed, and callback is always shown as null.
     */
    override fun toString(): String {
        return "VideoResponseInfo(" +
                "isSuccess=" + isSuccess +
                ", status=" + status +
                ", customMap=" + customMap +
                ", callback=null" +
                ")"
    }
}
