/*
 * Applies the outcome of one answer-image load to a preview view. onImageReady records the decoded
 * size in the shared refs and onComplete reads them back to size the view. Each callback returns
 * early once the view's renderToken no longer matches this load's token.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.imageloader.image.ImageLoadListener
import com.ss.android.common.utility.context.BaseApplication
import imagedecode.DecodedImage
import kotlin.jvm.internal.Ref

internal class ImageLoadCallback(
    private val token: Int,
    private val previewView: CyroTorProAnswerPreviewView,
    private val widthRef: Ref.IntRef,
    private val heightRef: Ref.IntRef
) : ImageLoadListener {
    override fun onImageReady(image: DecodedImage?) {
        if (token != previewView.renderToken || image == null) return
        widthRef.element = image.width
        heightRef.element = image.height
    }

    /**
     * If onImageReady never ran or got null, the refs still hold the sizes that ImageLoadRunnable
     * seeded from the answer image.
     */
    override fun onComplete() {
        if (token != previewView.renderToken) return
        previewView.applyImageSize(widthRef.element, heightRef.element)
        previewView.setContentAlpha(1f)
        previewView.binding.answerImage.visibility = View.VISIBLE
        previewView.binding.answerImageError.visibility = View.GONE
    }

    /**
     * On failure the image is hidden and the error view shown at a fixed 260dp height.
     */
    override fun onError(str: String?) {
        if (token != previewView.renderToken) return
        previewView.binding.answerImage.visibility = View.GONE
        previewView.binding.answerImageError.visibility = View.VISIBLE
        previewView.applyErrorHeight(UIUtils.dip2Px(BaseApplication.getInstance(), 260f).toInt())
    }
}
