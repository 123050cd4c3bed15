package com.zalnovo.lynx.renderkit.internal.svg

import com.zalnovo.lynx.renderkit.internal.preview.SnapshotAnswer
import com.zenlafen.react.bridge.Callback

/**
 * Answers the SVG element's snapshot call; a source changed since [version] gives not ready.
 */
internal class PreviewSnapshotCallback(
    ui: RenderKitSvgUI,
    version: Int,
    callback: Callback,
) : SnapshotAnswer(callback, { ui.version == version }, { ui.snapshotRequested = false })
