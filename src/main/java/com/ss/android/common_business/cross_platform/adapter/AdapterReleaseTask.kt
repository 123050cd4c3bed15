/*
 * Runnable that marks the given adapter released, then closes and clears its file upload bridge.
 */
package com.ss.android.common_business.cross_platform.adapter

class AdapterReleaseTask(
    @JvmField val adapter: EhiSparkCommonAdapter
) : Runnable {
    override fun run() {
        adapter.isReleased = true
        adapter.fileUploadBridge?.close()
        adapter.fileUploadBridge = null
    }
}
