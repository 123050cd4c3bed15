/*
 * Binds one popular book card: the cover is sized from the screen width, rounded on two corners
 * and loaded in a way chosen by an experiment value. Clicking the card opens the book's detail
 * page through ReadingHotBookClickListener, with a bounce on press. A missing book hides the item
 * and skips the rest.
 */
package com.pribelor.business.reading.itemview

import android.view.View
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import com.pribelor.common.business.utility.tosimage.displayImage
import com.pribelor.common.business.utility.tosimage.TosImageExperimentUtils
import com.ss.android.common.imageloader.image.ImageLoadScene
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.setViewSize
import com.ss.android.infrastructure.abtest.TempTestImageScaleExperiment
import com.ss.android.ui_standard.bounceWhenPressed
import feed.holder.BaseViewHolder
import feed.list.FeedItem

class ReadingListHotViewHolder(val rootView: View) : BaseViewHolder<ReadingListHotItem>(rootView) {
    private val shadowView = rootView.findViewById<View>(R.id.viewShadowBack)
    private val coverView = rootView.findViewById<SimpleDraweeView>(R.id.ivBookCover)

    override fun bindWithPayloads(feedItem: ReadingListHotItem?, payloads: List<Any>) {
        val item = feedItem as ReadingListHotItem?
        val book = item?.book
        if (book == null) {
            rootView.visibility = View.GONE
            return
        }

        // Cover size is 27% of the screen width
        val targetSize = UIUtils.getScreenWidth(context) * 27 / 100
        // For example, a 1080 px wide screen gives 1080 * 27 / 100 = 291 px, since integer
        // division drops the fraction; only the shadow view is resized to this value.
        shadowView?.let { setViewSize(targetSize, it) }

        coverView?.let {
            // Only the top-right and bottom-right corners are rounded, by 10dp each.
            it.hierarchy.roundingParams=RoundingParams.fromCornersRadii(0f, UIUtils.dpToPx(BaseApplication.appContext, 10f).toFloat(), UIUtils.dpToPx(BaseApplication.appContext, 10f).toFloat(), 0f)

            // An experiment value of 0 loads the raw cover URL; any other value requests a URL
            // resolved for targetSize and tags the load with the popular-reading scene.
            if(TempTestImageScaleExperiment.getTempTestImageScale() == 0){
                it.setImageURI(book.coverUrl)
            }else{
                it.displayImage(
                    url = TosImageExperimentUtils.resolveImageUrl(targetSize,book.coverUrl),
                    scene=ImageLoadScene.READING_POPULAR.sceneName
                )

            }
        }

        rootView.bounceWhenPressed(ReadingHotBookClickListener(this, book), null, null)
    }
}
