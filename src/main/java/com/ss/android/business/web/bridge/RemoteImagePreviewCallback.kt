/*
 * Receives the final list of preview images, opens the full-screen preview at the stored index
 * with the stored extras, long-press menu, scene and source rectangle, then reports success to the
 * bridge. Its function type matches the showPreview parameter of resolveAndShowRemoteImages and
 * PreviewRemoteImagesErrorHandler, so the same success path can follow both resolved and
 * unresolved image lists.
 */
package com.ss.android.business.web.bridge

import android.app.Activity
import android.graphics.Rect
import com.bytedance.sdk.bridge.model.BridgeResult
import com.bytedance.sdk.bridge.model.IBridgeContext
import com.ss.android.business.web.bridge.model.ImagePreviewLongPressMenuItem
import preimage.PreImage

internal class RemoteImagePreviewCallback(
    private val activity: Activity?,
    private val index: Int,
    private val extraMapData: Map<String, String>?,
    private val parsedLongPressMenu: List<ImagePreviewLongPressMenuItem>?,
    private val scene: String?,
    private val sourceRect: Rect?,
    private val bridgeContext: IBridgeContext,
) : (List<PreImage>) -> Unit {
    override fun invoke(images: List<PreImage>) {
        // index is passed as given, with no check against the size of images.
        CommonJsbEvent.showFullscreenPreview(
            activity = activity,
            initialPosition = index,
            images = images,
            extraMap = extraMapData,
            longPressMenu = parsedLongPressMenu,
            source = scene,
            sourceRect = sourceRect,
        )
        bridgeContext.callback(BridgeResult.createSuccessResult())
    }
}
