/*
 * Renders an answer preview into its view, unless a newer request has changed the token, either
 * directly or in a coroutine on the view's lifecycle scope.
 */
package com.pribelor.business.concurrent_solving.result

import androidx.lifecycle.ViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import com.pribelor.business.concurrent_solving.model.CyroTorProTextRenderPolicy
import kotlinx.coroutines.launch
import solvingaction.CyroTorProAnswerPreview

internal class PreviewRenderRunnable(
    private val token: Int,
    private val previewView: CyroTorProAnswerPreviewView,
    private val displayPreview: CyroTorProAnswerPreview,
    private val policy: CyroTorProTextRenderPolicy
) : Runnable {
    override fun run() {
        // A newer render request has replaced this one
        if (token != previewView.renderToken) return
        val viewWidth = previewView.width.takeIf { it > 0 } ?: 1
        val scope = ViewTreeLifecycleOwner.get(previewView)?.lifecycleScope
        // Without a lifecycle owner there is no scope, so the preview is bound directly, animating
        // text only when it is not blank, and the render is reported finished at once.
        if (scope == null) {
            previewView.bindPreview(displayPreview, policy, shouldAnimateText = !displayPreview.text.isBlank())
            previewView.onRenderFinished(token)
            return
        }
        // The launched job is stored in the view's renderJob, replacing the reference held there.
        previewView.renderJob = scope.launch {
            previewView.startOnetexRender(token, displayPreview, policy, viewWidth)
        }
    }
}
