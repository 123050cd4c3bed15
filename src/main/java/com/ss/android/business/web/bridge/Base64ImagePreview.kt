/*
 * Shows a full-screen preview of one image built from the web page and reports the outcome to the
 * JavaScript caller. WebDomReader saves the page content for the single data key to a file, and
 * the first saved result becomes the only preview item. A missing web view or an empty result
 * sends an error callback instead of a preview.
 */
package com.ss.android.business.web.bridge

import android.app.Activity
import android.graphics.Rect
import android.webkit.WebView
import logging.AppLoggerHolder
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.business.web.bridge.model.ImagePreviewLongPressMenuItem
import com.ss.android.business.web.utils.WebDomReader
import preimage.PreImage

internal suspend fun showBase64ImagePreview(
    activity: Activity,
    webView: WebView?,
    targetDataKey: String,
    bridgeContext: IBridgeContext,
    extraMapData: Map<String, String>?,
    parsedLongPressMenu: List<ImagePreviewLongPressMenuItem>?,
    scene: String?,
    sourceRect: Rect?,
) {
    // A null webView skips the read entirely, so generatedImage becomes null and the error branch
    // runs.
    val generatedImage = webView?.let {
        WebDomReader.saveSvgGenerationImages(
            context = activity,
            view = it,
            keys = listOf(targetDataKey),
        )
    }?.firstOrNull()
    if (generatedImage == null) {
        AppLoggerHolder.w("CommonJsBridgeEvent", "fullscreenPreviewImg base64 image not found dataKey=$targetDataKey")
        bridgeContext.callback(BridgeResult.createErrorResult("base64 image not found"))
    } else {
        val filePath = generatedImage.filePath
        // The file path fills both path fields of the single PreImage, and because the list holds
        // one item the preview opens at position 0.
        val preImages = listOf(PreImage(filePath, filePath, -1.0f))
        CommonJsbEvent.showFullscreenPreview(
            activity = activity,
            initialPosition = 0,
            images = preImages,
            extraMap = extraMapData,
            longPressMenu = parsedLongPressMenu,
            source = scene,
            sourceRect = sourceRect,
        )
        AppLoggerHolder.i(
            "CommonJsBridgeEvent",
            "fullscreenPreviewImg base64 preview success dataKey=$targetDataKey srcLength=${generatedImage.srcLength}",
        )
        // Success is sent only after the preview has been requested and logged, so the caller
        // hears back once per call on either branch.
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }
}
