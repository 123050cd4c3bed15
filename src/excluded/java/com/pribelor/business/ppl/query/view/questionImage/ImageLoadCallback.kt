/*
 * Listens for the image load that PPLQuestionImageView.bindTosImage starts. On failure it clears
 * the owner's onLoadingQuestionImage, so a later bind of the same image is not skipped. On success
 * it runs an ImageUpdateRunnable on the image view's message queue.
 */
package com.pribelor.business.ppl.query.view.questionImage

import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.common.business.utility.tosimage.TosImage
import com.ss.android.common.imageloader.image.ImageLoadListener

class ImageLoadCallback(
    private val imageView: SimpleDraweeView,
    private val owner: PPLQuestionImageView,
    private val tosImage: TosImage
) : ImageLoadListener {

    override fun onLoadCancel() {
    }

    override fun onLoadFailed(type: String?) {
        owner.onLoadingQuestionImage = null
    }

    override fun onLoadStart() {
    }

    override fun onLoadSuccess(imageLoadInfo: fw.f_2?) {
        imageView.post {
            ImageUpdateRunnable(
                owner,
                tosImage
            ).run()
        }
    }

}
