/*
 * Runnable that, when run, reports this image to the view's load-finish listener, if one is set.
 */
package com.pribelor.common.business.solve.questionimage

import com.pribelor.common.business.utility.tosimage.TosImage

class LoadFinishRunnable(
    private val imageView: QuestionStemImageView,
    private val tosImage: TosImage
) : Runnable {
    override fun run() {
        imageView.loadFinishListener?.onImageChanged(tosImage)
    }
}
