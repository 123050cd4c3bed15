/*
 * Holds four audio settings strings from PlayerSettingCenter, each parsed into a JSON object on
 * first use.
 */
package com.ss.android.ugc.aweme.zalravo.impl.bitrateselector

import com.ss.android.ugc.playerkit.exp.PlayerSettingCenter
import kotlin.LazyThreadSafetyMode
import org.json.JSONObject

object DashAudioSelector {
    const val defaultIndex = 0

    /**
     * NONE means the lazy value is built without any locking.
     */
    private val audioSelectJsonObject by lazy(LazyThreadSafetyMode.NONE) {
        // A string that fails to parse gives an empty object instead of throwing, so lookups find
        // no keys.
        try { JSONObject(PlayerSettingCenter.audioLowSpeedBitrate) } catch (t: Exception) { JSONObject() }
    }
    private val caeAudioSelectJsonObject by lazy(LazyThreadSafetyMode.NONE) {
        try { JSONObject(PlayerSettingCenter.audioAuVideoLowSpeed) } catch (t: Exception) { JSONObject() }
    }
    private val audioLabelMapJsonObject by lazy(LazyThreadSafetyMode.NONE) {
        try { JSONObject(PlayerSettingCenter.audioHighSpeedBitrate) } catch (t: Exception) { JSONObject() }
    }
    private val skipAudioLabelMapJsonObject by lazy(LazyThreadSafetyMode.NONE) {
        try { JSONObject(PlayerSettingCenter.audioAuVideoHighSpeed) } catch (t: Exception) { JSONObject() }
    }

}
