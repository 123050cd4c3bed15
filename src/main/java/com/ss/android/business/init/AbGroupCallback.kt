/*
 * Handles the reply to the user A/B group request. On success it saves the group config as a JSON
 * string in two preference stores and passes the raw map to four AB config holders. Last, it
 * derives a v1 or v0 paragraph selection mode and stores that under its own key, so
 * PPLServiceProxy.getABConfig is queried only after the save calls have run.
 */
package com.ss.android.business.init

import com.bytedance.rpc.RpcException
import com.welsato.h.user_settings.proto.PB_IUserSettings
import com.ss.android.business.web.wrapper.WebWrapperPrefs
import com.ss.android.common.utility.GsonUtils
import com.ss.android.infrastructure.storage.CommonSP
import app.abtest.ChatSelectAbTest
import app.cymemex.CyroTorServiceProxy
import oblelia.PPLServiceProxy
import abconfig.AbConfigStore
import com.bytedance.rpc.callback.RpcCallback
import logging.Logger
import shareservice.ABTestHelper

/**
 * Stores the A/B group config returned by the server and derives the paragraph selection mode from it.
 */
internal class AbGroupCallback(val task: InitConfigRequestTask) : RpcCallback<PB_IUserSettings.GetUserAbGroupResp> {
    override fun onSuccess(resp: PB_IUserSettings.GetUserAbGroupResp?) {
        val config = resp?.groupConfig
        // A null response or config is swapped for an empty string, so toJson never gets null.
        val jsonStr: String = GsonUtils.toJson(config ?: "")
        Logger.d("InitConfigRequestTask", "requestAB, $jsonStr")
        CommonSP.abGroupConfig = jsonStr
        PPLServiceProxy.saveABConfig(resp?.groupConfig)
        CyroTorServiceProxy.instance.saveABConfig(resp?.groupConfig)
        ABTestHelper.saveABConfig(resp?.groupConfig)
        AbConfigStore.saveABConfig(resp?.groupConfig)
        WebWrapperPrefs.prefs.putString(
            key = "abGroupConfig",
            value = jsonStr
        )

        // This is null when the key is absent or its JSON fails to parse. The Elvis below then
        // yields false, so the mode is v1 only if the PPL paragraph selection config is enabled.
        val modeConfig = resp?.groupConfig?.get("chat_select_abtest")?.let {
            GsonUtils.fromJsonOrNull(
                it,
                ChatSelectAbTest::class.java
            )
        }?.config
        val enableParagraphSelectionV1ExperimentWeb =
            (modeConfig?.isV1() ?: false) ||
                PPLServiceProxy.getABConfig().paragraphSelectionConfig.isEnabled()
        WebWrapperPrefs.prefs.putString(
            value = if (enableParagraphSelectionV1ExperimentWeb) "v1" else "v0",
            key = "paragraph_selection_experiment_mode"
        )
    }

    /**
     * Only logs, so values saved by an earlier success stay unchanged.
     */
    override fun onFailure(error: RpcException) {
        Logger.i(
            "InitConfigRequestTask",
            "request getUserAbGroupAsync failed"
        )
    }
}
