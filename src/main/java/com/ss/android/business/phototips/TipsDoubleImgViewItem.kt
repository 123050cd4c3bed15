package com.ss.android.business.phototips

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator

/**
 * Feed item for one titled tip shown as a good and a bad example side by side; overlayColor paints
 * the rounded corners of webp examples.
 */
class TipsDoubleImgViewItem(
    val viewType: Int,
    val titleText: String,
    val leftImgExample: ImgExample,
    val rightImgExample: ImgExample,
    val overlayColor: Int
) : FeedItem() {

    override fun contentSameWith(other: Any?): Boolean = other is TipsDoubleImgViewItem && other == this

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<TipsDoubleImgViewItem> =
            object : PresenterCreator<TipsDoubleImgViewItem> {
                override fun getLayoutId(): Int = R.layout.photo_tips_double_item

                override fun prepare(parentViewGroup: RecyclerView) {
                }

                override fun createViewHolder(view: View): BaseViewHolder<TipsDoubleImgViewItem> =
                    DoubleImgTipsViewHolder(view)
            }
    }
}
