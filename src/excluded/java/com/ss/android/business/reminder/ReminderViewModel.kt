package com.ss.android.business.reminder

import androidx.lifecycle.d0_2
import androidx.lifecycle.s0_2
import com.bytedance.rpc.RpcException
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.user_settings.proto.PB_IUserSettings
import com.welsato.h.user_settings.proto.PB_IUserSettings.FeatureType
import com.welsato.h.user_settings.proto.PB_IUserSettings.FeatureUsedStatus
import com.welsato.h.user_settings.proto.PB_IUserSettings.GetReminderSettingResp
import com.welsato.h.user_settings.proto.PB_IUserSettings.PutUsedFeaturesReq
import com.welsato.h.user_settings.proto.PB_IUserSettings.PutUsedFeaturesResp
import com.ss.commonbusiness.context.load.CommonLoadState
import logging.Logger
import com.bytedance.rpc.callback.RpcCallback

class ReminderViewModel: s0_2() {

    companion object {
        /**
         * This is fire and forget: the result is only logged, and a failure is neither retried nor
         * reported to the caller.
         */
        fun putUsedFeature(key: FeatureType, status: PB_IUserSettings.UsedFlag) {

            Logger.d("ReminderViewModel", "putUsedFeature $key $status")
            val req = PutUsedFeaturesReq().apply {
                // Always sends exactly one feature entry, carrying the enum values of the key and
                // the flag.
                features = listOf(FeatureUsedStatus().also {
                    it.typeName = key.value
                    it.flag = status.value
                })
            }

            Pb_I_Service.putUsedFeaturesAsync(req, object : RpcCallback {
                override fun onSuccess(response: Any?) {
                    val resp = response as PutUsedFeaturesResp?
                    Logger.d("ReminderViewModel", "putUsedFeature errorCode ${resp?.baseResp?.error?.code}")
                }

                override fun onError(error: RpcException) {
                    Logger.e("ReminderViewModel", "putUsedFeature failed", error)
                }
            })
        }
    }

    /**
     * reminderSettingData is set only on a successful response, while loadStateData is set on
     * every outcome.
     */
    val reminderSettingData = d0_2<GetReminderSettingResp>()
    val loadStateData = d0_2<CommonLoadState>()
    val calendarEnabledData = d0_2<Boolean>()
    val notificationEnabledData = d0_2<Boolean>()
    val emailEnabledData = d0_2<Boolean>()
}
