/*
 * Starts loading one answer image into a preview view, skipping the work if the view's renderToken
 * has changed since this was posted, and hands the results to an ImageLoadCallback.
 */
package com.pribelor.business.concurrent_solving.result

import com.pribelor.common.business.utility.tosimage.TosImage
import com.ss.android.common.imageloader.image.ImageLoadHelper
import kotlin.jvm.internal.Ref
import preimage.PreImage
import solvingaction.CyroTorProAnswerImage

internal class ImageLoadRunnable(
    private val token: Int,
    private val previewView: CyroTorProAnswerPreviewView,
    private val image: CyroTorProAnswerImage
) : Runnable {
    override fun run() {
        if (token != previewView.renderToken) return
        // A view not yet laid out reports width 0; 1 is used instead so the sized URL and load
        // width stay positive.
        val viewWidth = previewView.width.takeIf { it > 0 } ?: 1
        previewView.presetImageSize(image.width, image.height)
        // The refs start at the declared image size and are overwritten by the callback once a
        // decoded size arrives.
        val targetWidth = Ref.IntRef().apply { element = image.width }
        val targetHeight = Ref.IntRef().apply { element = image.height }
        val tosImage = TosImage(image.tosKey, image.width, image.height, image.domainList, image.templates)
        ImageLoadHelper.loadImage(
            previewView.binding.answerImage,
            PreImage(tosImage.imageKey(), tosImage.sizedUrl(viewWidth), tosImage.fallbackUrls()),
            listener = ImageLoadCallback(token, previewView, targetWidth, targetHeight),
            width = viewWidth
        )
    }
}
