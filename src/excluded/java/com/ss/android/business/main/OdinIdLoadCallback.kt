package com.ss.android.business.main

import androidx.lifecycle.lifecycleScope
import com.bytedance.rpc.RpcException
import com.welsato.h.ehi_common.proto.PB_EHI_COMMON.LoadDebugInfoResp
import com.ss.android.common.utility.extension.launchInScope
import com.ss.common.ehiaccount.provider.AccountProvider
import app.debug3.DebugSettings
import api.response.ResponseChecker
import com.bytedance.rpc.callback.RpcCallback

/**
 * Callback for loading Odin ID debug information.
 *
 * @property activity The host main activity.
 */
internal class OdinIdLoadCallback(
    private val activity: MainActivity
) : RpcCallback<LoadDebugInfoResp> {
    override fun onSuccess(resp: LoadDebugInfoResp?) {
        // A null response or an unsuccessful base response is ignored, so nothing is stored or
        // synced.
        if (resp != null && ResponseChecker.isSuccess(resp.baseResp)) {
            DebugSettings.countryCode = resp.userID.toString()

            // Runs in the activity lifecycle scope; the user id update below does not wait for it.
            launchInScope(activity.lifecycleScope) { syncUserExtraInfoIfNeeded() }

            AccountProvider.notifyOidChange(resp.userID)
        }
    }

    override fun onError(error: RpcException) {
    }
}
