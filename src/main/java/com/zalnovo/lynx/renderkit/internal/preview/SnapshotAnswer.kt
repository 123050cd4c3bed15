package com.zalnovo.lynx.renderkit.internal.preview

import com.zenlafen.react.bridge.Callback
import com.zenlafen.react.bridge.JavaOnlyMap

/**
 * Answers a diagram element's takePreviewSnapshot call once the snapshot is done: [done] lets the
 * element take the next one, and a snapshot of a source that is no longer [isCurrent] is answered
 * as not ready.
 */
internal open class SnapshotAnswer(
    private val callback: Callback,
    private val isCurrent: () -> Boolean,
    private val done: () -> Unit,
) : Callback {
    override fun invoke(vararg args: Any?) {
        done()
        if (!isCurrent()) {
            callback.invoke(8, JavaOnlyMap().apply { putString("code", "not_ready") })
            return
        }
        callback.invoke(*args)
    }
}
