/*
 * On a privacy dispatch state change, recomputes the view model's title state from the login
 * state, the profile info, whether the new state is US TTP, and the stored close-login switch.
 * When the new state is US TTP, it also logs a hit_ttp stability event. The previous state is
 * never used.
 */
package com.ss.android.business.profile

import com.bytedance.privacy.dispatch.api.state.DispatchStateEnum
import com.bytedance.privacy.dispatch.api.state.IDispatchStateObserver
import com.welsato.common.track.LogParams
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import com.ss.commonbusiness.context.track.logEventWithParams
import logging.Logger

class TtpStateObserver(private val viewModel: ProfileItemViewModel) : IDispatchStateObserver {
    override fun onStateChanged(currentDispatchState: DispatchStateEnum, lastDispatchState: DispatchStateEnum) {
        Logger.d("ProfileItemViewModel", "ttp, onStateChanged: ${currentDispatchState.value}")
        // Login defaults to false while the LiveData has no value. The switch comes from stored
        // settings, whereas TtpCloseLoginListener reads it from the changed snapshot.
        viewModel.updateTitleState(viewModel.loginStateLiveData.value ?: false, viewModel.profileInfoLiveData.value, DispatchStateEnum.isUSTTP(currentDispatchState.value), SettingManagerDelegator.ttpBizSettings().ttpCloseLoginSwitch)
        if (DispatchStateEnum.isUSTTP(currentDispatchState.value)) {
            logEventWithParams("dev_feature_stability", LogParams().apply {
                put("type", "hit_ttp")
                put("is_login", viewModel.loginStateLiveData.value ?: false)
                put("settings_close_login", SettingManagerDelegator.ttpBizSettings().ttpCloseLoginSwitch)
            }, false)
        }
    }
}
