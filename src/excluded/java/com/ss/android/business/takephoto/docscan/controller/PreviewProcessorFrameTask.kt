/*
 * Runs one preview-processing step. It clears scanRequested and, if preview is enabled and an
 * overlay exists, creates the preview processor if needed and asks it for a capture whose result
 * goes to OnFrameResultCallback.
 */
package com.ss.android.business.takephoto.docscan.controller

import androidx.lifecycle.lifecycleScope
import com.ss.android.business.takephoto.docscan.processing.WholePageDocScanPreviewProcessor
import com.ss.android.common.utility.context.BaseApplication

class PreviewProcessorFrameTask(
    private val controller: WholePageDocScanController
) : Runnable {
    override fun run() {
        // Cleared before the checks, so the flag ends false even when the task returns early.
        controller.scanRequested.set(false)
        if (!controller.shouldEnablePreview()) return
        val overlay = controller.ensureOverlay() ?: return
        // Reuses the processor cached on the controller; a newly created one is stored there so
        // later runs share it.
        val processor = controller.previewProcessor ?: WholePageDocScanPreviewProcessor(
            context = BaseApplication.getInstance(),
            lifecycleScope = controller.fragment.lifecycleScope,
            overlay = overlay,
            listener = EnsurePreviewProcessorListener(controller)
        ).also { controller.previewProcessor = it }
        processor.requestCapture(OnFrameResultCallback(controller))
    }
}
