/*
 * Holds the reminder page's state as LiveData, which ReminderSettingCallback fills with postValue.
 * It also offers a fire-and-forget call that reports one feature's used flag to the server. That
 * call's result is only logged; nothing in the view model changes on success or failure.
 */
package com.ss.android.business.reminder

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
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

class ReminderViewModel: ViewModel() {

    companion object {
        /**
         * Sends a request holding a single feature entry built from the enum values. It lives in
         * the companion, so callers need no view model instance.
         */
        fun putUsedFeature(key: FeatureType, status: PB_IUserSettings.UsedFlag) {

            Logger.d("ReminderViewModel", "putUsedFeature $key $status")
            val req = PutUsedFeaturesReq().apply {
                features = listOf(FeatureUsedStatus().also {
                    it.typeName = key.value
                    it.flag = status.value
                })
            }

            Pb_I_Service.putUsedFeaturesAsync(req, object : RpcCallback<PutUsedFeaturesResp> {
                override fun onSuccess(response: PutUsedFeaturesResp?) {
                    val resp = response
                    // Safe calls mean a null response logs null instead of failing.
                    Logger.d("ReminderViewModel", "putUsedFeature errorCode ${resp?.baseResp?.error?.code}")
                }

                override fun onError(error: RpcException) {
                    Logger.e("ReminderViewModel", "putUsedFeature failed", error)
                }
            })
        }
    }

    val reminderSettingData = MutableLiveData<GetReminderSettingResp>()
    /**
     * Moves to Content or NetworkError when a settings load finishes.
     */
    val loadStateData = MutableLiveData<CommonLoadState>()
    /**
     * Each switch flag is derived from the loaded settings, one per switch on the page.
     */
    val calendarEnabledData = MutableLiveData<Boolean>()
    val notificationEnabledData = MutableLiveData<Boolean>()
    val emailEnabledData = MutableLiveData<Boolean>()
}
