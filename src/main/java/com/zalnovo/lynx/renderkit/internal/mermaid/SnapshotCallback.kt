package com.zalnovo.lynx.renderkit.internal.mermaid

import com.zalnovo.lynx.renderkit.internal.preview.SnapshotAnswer
import com.zenlafen.react.bridge.Callback

/**
 * Answers the Mermaid element's snapshot call; a source changed since [scheduledVersion] gives
 * not ready.
 */
internal class SnapshotCallback(
    ui: RenderKitMermaidUI,
    callback: Callback,
    scheduledVersion: Int,
) : SnapshotAnswer(callback, { ui.sourceVersion == scheduledVersion }, { ui.snapshotPending = false })
