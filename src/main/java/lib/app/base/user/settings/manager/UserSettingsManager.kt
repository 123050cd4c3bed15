package lib.app.base.user.settings.manager

import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.welsato.h.service.proto.Pb_I_Service
import com.welsato.h.user_settings.proto.PB_IUserSettings
import logging.Logger

/** The user's settings on the server: [loadUserSettings] asks the server to load them. */
object UserSettingsManager {
    fun loadUserSettings() {
        Pb_I_Service.loadUserSettingsAsync(
            PB_IUserSettings.LoadUserSettingsReq(),
            object : RpcCallback<PB_IUserSettings.LoadUserSettingsResp> {
                override fun onSuccess(resp: PB_IUserSettings.LoadUserSettingsResp?) {
                    Logger.d("UserSettingsManager", "loadUserSettings: ${resp?.baseResp?.error?.code}")
                }

                override fun onFailure(error: RpcException?) {
                    Logger.w("UserSettingsManager", "loadUserSettings failed: $error")
                }
            }
        )
    }
}
