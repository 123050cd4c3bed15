/*
 * Holds the measurements of a stopped video play, together with a free-form custom map that
 * putCustom fills and toString prints.
 */
package app.player

import com.ss.android.ugc.playerkit.config.BusinessType

class VideoPlayStopInfo  {
    /**
     * Most fields are val and keep these defaults. Only playDuration, waitDuration and buffering
     * can be changed after construction.
     */
    val isSuccess: Int = 0
    val errorCode: Int = -1
    var playDuration: Long = -1
    val curCacheSize: Long = -1
    var waitDuration: Long = -1
    val isSuperResolution: Int = -1
    val srFailReason: Int = 0
    val traffic_economy_mode: Int = -1
    var buffering: Boolean = false
    val networkLibType: String? = null
    val playSess: String? = null
    val metricsInfo: String? = null
    val requests: String? = null
    val downloadInfos: String? = null
    val businessType: BusinessType = BusinessType.DEFAULT
    /**
     * The map itself is mutable, so callers may also change it directly, bypassing the null check
     * in putCustom.
     */
    val customMap: HashMap<String, Any> = HashMap<String, Any>()

    /**
     * Null values are dropped instead of stored, so customMap never holds null through this path;
     * an existing key is overwritten.
     */
    fun putCustom(value: Any?, key: String) {
        if (value != null) {
            customMap.put(key, value)
        }
    }

    /**
     * businessType is left out of this text, while every other field and the custom map are
     * printed.
     */
    override fun toString(): String {
        return "VideoPlayStopInfo(" +
                "isSuccess=" + isSuccess +
                ", errorCode=" + errorCode +
                ", playDuration=" + playDuration +
                ", curCacheSize=" + curCacheSize +
                ", waitDuration=" + waitDuration +
                ", isSuperResolution=" + isSuperResolution +
                ", srFailReason=" + srFailReason +
                ", traffic_economy_mode=" + traffic_economy_mode +
                ", buffering=" + buffering +
                ", networkLibType=" + networkLibType +
                ", playSess=" + playSess +
                ", metricsInfo=" + metricsInfo +
                ", requests=" + requests +
                ", downloadInfos=" + downloadInfos +
                ", customMap=" + customMap +
                ")"
    }

    class Reserved
}
