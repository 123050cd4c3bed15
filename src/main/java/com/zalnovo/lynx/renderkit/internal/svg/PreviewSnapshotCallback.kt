package com.zalnovo.lynx.renderkit.internal.svg

import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.JavaOnlyMap

/**
 * Answers a takePreviewSnapshot call once the snapshot is done and lets the element take the next
 * one. A snapshot of a source that has changed meanwhile is answered as not ready.
 */
internal class PreviewSnapshotCallback(
    private val ui: RenderKitSvgUI,
    private val version: Int,
    private val callback: Callback,
) : Callback {
    override fun invoke(vararg args: Any?) {
        ui.snapshotRequested = false
        if (ui.version != version) {
            callback.invoke(8, JavaOnlyMap().apply { putString("code", "not_ready") })
            return
        }
        callback.invoke(*args)
    }
}
