/*
 * Observer that shows or hides the R.id.solraNia bubble view in a TakePhotoFragment for each
 * SolraNiaMaterial it receives. An active material resizes the view to its dp size, shows it and
 * starts an image load. The load's completion goes to BubbleImageListener. Nothing happens while
 * the fragment has no view.
 */
package com.ss.android.business.takephoto

import app.common.ui.utils.UIUtils
import app.core.base.home.camera.BubbleImageListener
import app.core.base.image.loader.ImageLoader
import app.platform.view.hide
import app.platform.view.show
import androidx.lifecycle.Observer
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.ss.android.business.tiangong.custom.SolraNiaMaterial
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.image.ImageLoadScene

class BubbleObserver<T>(val fragment: TakePhotoFragment) : Observer<T> {
    /**
     * The unchecked cast throws if T is not SolraNiaMaterial; a null or inactive value hides the
     * bubble.
     */
    override fun onChanged(value: T) {
        val bubbleMaterial = value as SolraNiaMaterial?
        if (bubbleMaterial != null && bubbleMaterial.isActive) {
            // The safe calls skip all work when the fragment's view is gone or has no view with
            // this id.
            fragment.view?.findViewById<SimpleDraweeView>(R.id.solraNia)?.let { bubbleDraweeView ->
                bubbleDraweeView.layoutParams.height = UIUtils.dip2Px(
                    BaseApplication.getAppContext(),
                    bubbleMaterial.imageHeight
                ).toInt()
                // The dp value is converted to pixels and toInt drops any fraction, so 40.5
                // becomes 40.
                bubbleDraweeView.layoutParams.width = UIUtils.dip2Px(
                    BaseApplication.getAppContext(),
                    bubbleMaterial.imageWidth
                ).toInt()
                // Setting the params back onto the view makes it request a new layout; changing
                // width and height alone would not apply them.
                bubbleDraweeView.layoutParams = bubbleDraweeView.layoutParams
                bubbleDraweeView.show()
                // Keep the bubble transparent while the flag is not set
                if (!fragment.isFlashGuideShown) {
                    bubbleDraweeView.alpha = 0f
                }


                // A null imageUrl is passed as an empty string, and the listener receives this
                // observer and the material.
                ImageLoader.loadImage(
                    imageView = bubbleDraweeView,
                    url = bubbleMaterial.imageUrl ?: "",
                    scene = ImageLoadScene.TIANGONG_BUBBLE.sceneName,
                    showBlurBackground = true,
                    completeListener = BubbleImageListener(bubbleDraweeView, this, bubbleMaterial)
                )


            }
        } else {
            fragment.view?.findViewById<SimpleDraweeView>(R.id.solraNia)?.hide()
        }
    }
}
