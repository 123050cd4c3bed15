/*
 * Keeps the latest device-score response in memory and turns it into header values and a raw
 * score. setDeviceScoreResp also saves the score to DeviceProfileSettings, which
 * getDeviceScoreFromSp reads even while the in-memory response is still null.
 */
package com.ss.android.business.deviceprofile

import android.os.Build
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.GetDeviceScoreResp
import devicesettings.DeviceProfileSettings
import com.ss.android.service.deviceprofile.IDeviceProfileService

class DeviceProfileServiceImpl : IDeviceProfileService {
    private var deviceScoreResp: GetDeviceScoreResp? = null

    override fun getDeviceProfileHeader(): Map<String, String> {
        val header = mutableMapOf<String, String>()
        header["gauth-device-model"] = Build.MODEL
        getDeviceScoreResp()?.score?.let {
            header["gauth-device-overall-score"] = it.toString()
        }
        return header
    }

    override fun getDeviceScoreFromSp(): Float? {
        return DeviceProfileSettings.deviceScore
    }

    override fun getDeviceScore(): Double? {
        return getDeviceScoreResp()?.score
    }

    override fun getDeviceScoreResp(): GetDeviceScoreResp? {
        return deviceScoreResp
    }

    override fun setDeviceScoreResp(score: GetDeviceScoreResp) {
        deviceScoreResp = score
        // The score is saved narrowed to Float, so the saved value can differ slightly from the
        // Double that getDeviceScore returns.
        DeviceProfileSettings.deviceScore = score.score.toFloat()
    }

}
