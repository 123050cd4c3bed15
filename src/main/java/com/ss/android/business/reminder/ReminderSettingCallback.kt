/*
 * Feeds the reminder settings RPC result into the view model's LiveData. A response with error
 * code 0 publishes the full response and the three switch states, then marks the content as
 * loaded. Any other outcome posts a network error state.
 */
package com.ss.android.business.reminder

import com.bytedance.rpc.RpcException
import com.welsato.h.user_settings.proto.PB_IUserSettings.GetReminderSettingResp
import com.ss.commonbusiness.context.load.CommonLoadState
import logging.Logger
import com.bytedance.rpc.callback.RpcCallback

class ReminderSettingCallback(
    private val viewModel: ReminderViewModel
): RpcCallback<GetReminderSettingResp> {
    override fun onSuccess(response: GetReminderSettingResp?) {
        val resp = response as GetReminderSettingResp
        // A missing base response, a missing error or a nonzero code all count as failure, so only
        // code 0 succeeds.
        val failed =
            resp.baseResp == null || resp.baseResp.error == null || (resp.baseResp.error != null && resp.baseResp.error.code != 0)

        if (!failed) {
            viewModel.reminderSettingData.postValue(resp)
            // The page's switches show the loaded flags, 2 standing for on as in the saved request.
            viewModel.calendarEnabledData.postValue(resp.calendar == 2)
            viewModel.notificationEnabledData.postValue(resp.notify?.status == 2)
            viewModel.emailEnabledData.postValue(resp.email?.status == 2)
            // Content is posted after the values the page reads from.
            viewModel.loadStateData.postValue(CommonLoadState.Content)
        } else {
            viewModel.loadStateData.postValue(CommonLoadState.NetworkError)
        }
    }

    override fun onError(error: RpcException) {
        viewModel.loadStateData.postValue(CommonLoadState.NetworkError)
        Logger.e("ReminderViewModel", "getReminderSettingAsync failed", error)
    }

}
