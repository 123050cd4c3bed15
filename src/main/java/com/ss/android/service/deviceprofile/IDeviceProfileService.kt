package com.ss.android.service.deviceprofile

import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.GetDeviceScoreResp

/**
 * The device profile service, looked up as
 * "com/ss/android/service/deviceprofile/IDeviceProfileService".
 */
interface IDeviceProfileService {
    fun getDeviceProfileHeader(): Map<String, String>

    fun getDeviceScore(): Double?

    fun getDeviceScoreFromSp(): Float?

    fun getDeviceScoreResp(): GetDeviceScoreResp?

    fun setDeviceScoreResp(score: GetDeviceScoreResp)
}
