/*
 * Runnable that writes the preview view's measured size into the debug JSON under one key, height
 * first, e.g. "1920x1080" for a view 1920 tall and 1080 wide.
 */
package com.ss.android.business.takephoto.engine

import org.json.JSONObject

internal class DebugSizeTask(
    private val debugJson: JSONObject,
    private val engine: HCameraEngine
) : Runnable {
    override fun run() {
        debugJson.put(
            "debugCameraViewSize",
            "${engine.getPreviewView().measuredHeight}x${engine.getPreviewView().measuredWidth}"
        )
    }
}
