package com.zalnovo.lynx.renderkit.internal.mermaid

import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.JavaOnlyMap

/**
 * Answers a takePreviewSnapshot call once the snapshot is done and lets the element take the next
 * one. A snapshot of a source that has changed meanwhile is answered as not ready.
 */
internal class SnapshotCallback(
    private val ui: RenderKitMermaidUI,
    private val callback: Callback,
    private val scheduledVersion: Int,
) : Callback {
    override fun invoke(vararg args: Any?) {
        ui.snapshotPending = false
        if (ui.sourceVersion != scheduledVersion) {
            callback.invoke(8, JavaOnlyMap().apply { putString("code", "not_ready") })
            return
        }
        callback.invoke(*args)
    }
}
