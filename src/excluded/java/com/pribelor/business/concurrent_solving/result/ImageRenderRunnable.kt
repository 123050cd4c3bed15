/*
 * Starts loading one cymemex image into a result card when run, sizing the container from the
 * model's declared dimensions first and then from the decoded ones through an ImageRenderCallback.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.business.concurrent_solving.model.CyroTorCymemexImageUiModel
import com.pribelor.business.concurrent_solving.model.CyroTorUiState
import com.pribelor.common.business.utility.tosimage.TosImage
import com.ss.android.common.imageloader.image.ImageLoadHelper
import kotlin.jvm.internal.Ref
import preimage.PreImage

internal class ImageRenderRunnable(
    private val widthView: View,
    private val token: Int,
    private val renderer: CymemexResultCard,
    private val heightView: View,
    private val imageData: CyroTorCymemexImageUiModel,
    private val onLoaded: (ImageRenderCallback) -> Unit,
    private val imageView: SimpleDraweeView
) : Runnable {
    override fun run() {
        // Skips the load when the card has been re-rendered or no longer shows a Loaded state.
        if (token != renderer.renderToken || renderer.displayState !is CyroTorUiState.Loaded) return
        // A width of 0 means the view is not laid out yet; 1 keeps the sized URL and load width
        // positive.
        val displayWidth = widthView.width.takeIf { it > 0 } ?: 1
        // The container is sized from the model's declared size before loading starts.
        renderer.resizeImageContainer(heightView, displayWidth, imageData.width, imageData.height)
        val targetWidth = Ref.IntRef().apply { element = imageData.width }
        val targetHeight = Ref.IntRef().apply { element = imageData.height }
        val callback = ImageRenderCallback(
            token = token,
            renderer = renderer,
            widthRef = targetWidth,
            heightRef = targetHeight,
            heightView = heightView,
            width = displayWidth,
            imageView = imageView,
            imageData = imageData
        )
        // onLoaded receives the callback before the load starts, so the caller holds it before any
        // listener call can arrive.
        onLoaded(callback)
        val tosImage = TosImage(imageData.uri, imageData.width, imageData.height, imageData.urlList, imageData.templates)
        // Read after resizeImageContainer has run for this image.
        val layoutHeight = heightView.layoutParams.height
        ImageLoadHelper.loadImage(
            imageView,
            PreImage(tosImage.imageKey(), tosImage.sizedUrl(displayWidth), tosImage.fallbackUrls()),
            listener = callback,
            width = displayWidth,
            // A fixed height is only passed once the image size is known
            height = if (imageData.width > 0 && imageData.height > 0) layoutHeight else null
        )
    }
}
