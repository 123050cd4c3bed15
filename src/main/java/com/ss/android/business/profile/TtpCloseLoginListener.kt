/*
 * On a settings change, parses the ttp_biz JSON block into TtpBizSettings. It then refreshes the
 * view model's title state with the current login state, profile info, US TTP region and the
 * parsed close-login switch. If the block is missing, Gson returns null and the update is skipped.
 */
package com.ss.android.business.profile

import app.settings.SettingsListener
import abtest.AbConfigSnapshot
import com.bytedance.lynx.hybrid.utils.GsonUtil
import app.policy.TtpBizSettings
import app.privacy2.StoreRegionProxy
import logging.Logger

class TtpCloseLoginListener(private val viewModel: ProfileItemViewModel) : SettingsListener {
    override fun onSettingsChanged(snapshot: AbConfigSnapshot) {
        GsonUtil.gson.fromJson(snapshot.abConfig.optJSONObject("ttp_biz")?.toString(), TtpBizSettings::class.java)?.let {
            Logger.d("ProfileItemViewModel", "ttp_biz, ttpCloseLoginSwitch: ${it.ttpCloseLoginSwitch}")
            viewModel.updateTitleState(viewModel.loginStateLiveData.value ?: false, viewModel.profileInfoLiveData.value, StoreRegionProxy.isUSTTP(), it.ttpCloseLoginSwitch)
        }
    }
}
