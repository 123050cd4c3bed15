/*
 * Runs an optional onSaved action when the save-settings call succeeds, even if the response body
 * is null. onError does nothing, so failures give no callback.
 */
package com.ss.android.infrastructure.settings.bizsetting

import com.bytedance.rpc.RpcException
import com.welsato.h.user_settings.proto.PB_IUserSettings.SaveUserSettingsResp
import com.bytedance.rpc.callback.RpcCallback

class SaveSettingsCallback(private val onSaved: (() -> Unit)?) :
    RpcCallback<SaveUserSettingsResp?> {
    override fun onSuccess(response: SaveUserSettingsResp?) {
        onSaved?.invoke()
    }

    override fun onError(exception: RpcException) {
    }
}
