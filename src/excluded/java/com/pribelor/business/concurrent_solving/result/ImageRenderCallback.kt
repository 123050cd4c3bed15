/*
 * Handles the results of one cymemex image load in a result card: the decoded size is kept in
 * refs, completion resizes the container and makes the image clickable, and errors hide it. A
 * click opens a preview of every image in the loaded state, starting at the clicked one.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.business.concurrent_solving.model.CyroTorCymemexImageRole
import com.pribelor.business.concurrent_solving.model.CyroTorCymemexImageUiModel
import com.pribelor.business.concurrent_solving.model.CyroTorUiState
import com.pribelor.common.business.utility.tosimage.TosImage
import com.ss.android.common.imageloader.image.ImageLoadListener
import imagedecode.DecodedImage
import kotlin.jvm.internal.Ref
import preimage.PreImage

/**
 * Listener for one cymemex image load. Every callback is ignored once the renderer's token has
 * moved on.
 */
internal class ImageRenderCallback(
    private val token: Int,
    private val renderer: CymemexResultCard,
    private val widthRef: Ref.IntRef,
    private val heightRef: Ref.IntRef,
    private val heightView: View,
    private val width: Int,
    private val imageView: SimpleDraweeView,
    private val imageData: CyroTorCymemexImageUiModel
) : ImageLoadListener {
    override fun onImageReady(image: DecodedImage?) {
        if (token != renderer.renderToken || image == null) return
        widthRef.element = image.width
        heightRef.element = image.height
    }

    /**
     * Resizes the container to the display width from the decoded size, or from the model size
     * seeded by the runnable if none arrived, then reveals the image and attaches a click listener
     * carrying the same token.
     */
    override fun onComplete() {
        if (token != renderer.renderToken) return
        renderer.resizeImageContainer(heightView, width, widthRef.element, heightRef.element)
        imageView.alpha = 1f
        imageView.setOnClickListener(
            ImageClickListener(
                renderer = renderer,
                imageData = imageData,
                imageView = imageView,
                token = token
            )
        )
    }

    /**
     * The image is made transparent rather than gone, and its click listener removed so a failed
     * image cannot open a preview.
     */
    override fun onError(str: String?) {
        if (token != renderer.renderToken) return
        imageView.alpha = 0f
        imageView.setOnClickListener(null)
    }

    /**
     * Checks the token again at click time, since the card may have been re-rendered after the
     * listener was set.
     */
    private class ImageClickListener(
        private val renderer: CymemexResultCard,
        private val imageData: CyroTorCymemexImageUiModel,
        private val imageView: SimpleDraweeView,
        private val token: Int
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            if (token != renderer.renderToken) return
            // Clicks do nothing unless the card currently shows a Loaded state.
            val answerState = renderer.displayState as? CyroTorUiState.Loaded ?: return
            // Every preview URL is sized to the clicked view's width, falling back to 1 when it is
            // not laid out.
            val width = imageView.width.takeIf { it > 0 } ?: 1
            val pageImages = answerState.images
            val previewList = pageImages.map { item ->
                val tosImage = TosImage(item.uri, item.width, item.height, item.urlList, item.templates)
                PreImage(tosImage.imageKey(), tosImage.sizedUrl(width), tosImage.fallbackUrls())
            }
            // Each page image maps to the binding view for its role, so images sharing a role
            // share one view.
            val overlayViews = pageImages.map { item ->
                when (item.role) {
                    CyroTorCymemexImageRole.ANSWER -> renderer.binding.answerImage
                    CyroTorCymemexImageRole.EXPLANATION -> renderer.binding.explanationImage
                }
            }
            // If the clicked model is not in the current list, indexOf gives -1 and no preview
            // opens.
            val index = pageImages.indexOf(imageData)
            if (index >= 0) {
                renderer.onImagePreview(overlayViews, previewList, index, answerState.target)
            }
        }
    }
}
