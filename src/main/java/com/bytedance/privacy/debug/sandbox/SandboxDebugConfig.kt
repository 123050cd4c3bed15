/*
 * Supplies the sandbox debug settings as an ISandboxDebugConfig service. It names five collected
 * channels, keeps logging and collection on, and gives no alert dialog or block config. App and
 * device info come from ComplianceDebugTool.debugConfig.
 */
package com.bytedance.privacy.debug.sandbox

import com.bytedance.privacy.debug.ComplianceDebugTool
import com.jalnemex.debug.APPInfo
import com.jalnemex.debug.DfidBlockConfig
import com.jalnemex.debug.ISandboxDebugConfig
import com.ss.android.ugc.aweme.framework.services.annotation.ServiceImpl

import ttp.orbu.sdk.Channel

@ServiceImpl
class SandboxDebugConfig: ISandboxDebugConfig {
    override fun collectChannels() = listOf(
        Channel.SYSTEM_API.toString(),
        Channel.NETWORK.toString(),
        Channel.APP_TO_APP.toString(),
        Channel.SDK.toString(),
        Channel.WEB_ROUTER.toString()
    )

    override fun enableLog(): Boolean = true

    override fun enableCollect(): Boolean = true

    override fun alertDialogConfig(): MutableMap<String, String>? = null

    override fun dfidBlockConfig(): DfidBlockConfig? = null

    /**
     * Falls back to a placeholder APPInfo when the config, its appInfo provider or the provider's
     * result is null.
     */
    override fun appInfo(): APPInfo = ComplianceDebugTool.debugConfig?.appInfo?.invoke().takeIf { it != null } ?: APPInfo("", "", "-1", "", false)

    /**
     * Empty string when no device ID provider or value exists.
     */
    override fun deviceID(): String = ComplianceDebugTool.debugConfig?.deviceId?.invoke().takeIf { it != null } ?: ""
}
