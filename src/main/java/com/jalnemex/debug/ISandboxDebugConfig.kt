package com.jalnemex.debug

/**
 * What the host app tells the sandbox debug tool: the channels to collect, logging, the alert
 * dialogs, the dfid block list and the app's and device's identity.
 */
interface ISandboxDebugConfig {
    fun collectChannels(): List<String>

    fun enableLog(): Boolean

    fun enableCollect(): Boolean

    fun alertDialogConfig(): MutableMap<String, String>?

    fun dfidBlockConfig(): DfidBlockConfig?

    fun appInfo(): APPInfo

    fun deviceID(): String
}
