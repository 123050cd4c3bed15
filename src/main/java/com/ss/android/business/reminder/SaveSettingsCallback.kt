/*
 * Reports whether saving reminder settings worked, writing to calendarEnabledData only when
 * enabled is true. An error posts false, and a reply posts true only for base error code 0.
 */
package com.ss.android.business.reminder

import com.bytedance.rpc.RpcException
import com.welsato.h.user_settings.proto.PB_IUserSettings
import logging.AppLogger
import com.bytedance.rpc.callback.RpcCallback

class SaveSettingsCallback(
    @JvmField val enabled: Boolean,
    @JvmField val viewModel: ReminderViewModel
) : RpcCallback<PB_IUserSettings.PutReminderSettingResp> {
    override fun onError(error:RpcException){
        AppLogger.e("ReminderViewModel", "save Settings error", error)
        if(enabled){
            viewModel.calendarEnabledData.postValue(false)
        }
    }

    override fun onSuccess(data:PB_IUserSettings.PutReminderSettingResp){
        if(enabled){
            // A missing baseResp or error gives null, which counts as failure.
            val success = data.baseResp?.error?.code == 0
            viewModel.calendarEnabledData.postValue(success)
        }
    }
}
