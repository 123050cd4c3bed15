/*
 * Stores each status result in the shared InitStatus first, then forwards it to the optional
 * callback.
 */
package com.bytedance.android.sdk.syviria

internal class ReeStatusCallback(private val status: HostSyviRiaManager.InitStatus, private val callback: SyviRiaCallback?) : SyviRiaCallback {
    override fun onResult(result: Boolean?) {
        status.result = result
        callback?.onResult(result)
    }

}
