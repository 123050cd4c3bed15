/*
 * Answers device profile queries with fixed values: level and score both read getDeviceScoreResp,
 * which returns null, so they are null too, and setDeviceScoreResp keeps nothing.
 */
package com.ss.android.service.deviceprofile

import androidx.annotation.Keep
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.GetDeviceScoreResp

@Keep
class DeviceProfileServiceNoop : IDeviceProfileService {

    fun getDeviceLevel(): Int? {
        return getDeviceScoreResp()?.score?.toInt()
    }

    override fun getDeviceProfileHeader(): Map<String, String> {
        return emptyMap()
    }

    override fun getDeviceScore(): Double? {
        return getDeviceScoreResp()?.score
    }

    /**
     * Gives 0.0f, not null, unlike getDeviceScore.
     */
    override fun getDeviceScoreFromSp(): Float? {
        return 0.0f
    }

    override fun getDeviceScoreResp(): GetDeviceScoreResp? {
        return null
    }

    override fun setDeviceScoreResp(score: GetDeviceScoreResp) {
    }
}
