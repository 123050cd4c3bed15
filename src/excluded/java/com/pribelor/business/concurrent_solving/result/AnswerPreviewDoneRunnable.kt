/*
 * Posted callback for an answer preview: it runs the callback only for the view's current request,
 * and always clears the view's pending runnable reference.
 */
package com.pribelor.business.concurrent_solving.result

internal class AnswerPreviewDoneRunnable(
    private val requestId: Int,
    private val previewView: CyroTorProAnswerPreviewView,
    private val callback: () -> Unit
) : Runnable {
    override fun run() {
        // Only the latest request may still run its callback.
        if (requestId == previewView.currentRequestId) {
            callback.invoke()
            previewView.pendingCallback = null
        }
        previewView.pendingRunnable = null
    }
}
