/*
 * Failure handler for resolving legacy image urls: it logs the error and falls back to showing the
 * original, unresolved image list, so the preview still opens.
 */
package com.ss.android.business.web.bridge

import logging.AppLoggerHolder
import preimage.PreImage

internal class PreviewRemoteImagesErrorHandler(
    private val showPreview: (List<PreImage>) -> Unit,
    private val imageWrap: List<PreImage>,
) : (Throwable) -> Unit {
    override fun invoke(throwable: Throwable) {
        AppLoggerHolder.w("CommonJsBridgeEvent", "fullscreenPreviewImg resolve legacy url failed", throwable)
        showPreview(imageWrap)
    }
}
