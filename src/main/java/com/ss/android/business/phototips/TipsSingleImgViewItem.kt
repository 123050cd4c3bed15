/*
 * Describes one tip row with a title and a single example picture, and tells the feed list how to
 * show it. The list reads the static PRESENTER_CREATOR to get the photo_tips_singel_item layout
 * and a SingleImgTipsViewHolder for each row.
 */
package com.ss.android.business.phototips

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import feed.list.FeedItem
import feed.list.PresenterCreator
import feed.holder.BaseViewHolder

class TipsSingleImgViewItem(
    val viewType: Int,
    val titleText: String,
    val imgExample: ImgExample,
    val height: Int
) : FeedItem() {

    /**
     * Content counts as the same only for another TipsSingleImgViewItem that compares equal with
     * ==.
     */
    override fun contentSameWith(other: Any?): Boolean {
        return other is TipsSingleImgViewItem && other == this
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<TipsSingleImgViewItem> =
            object : PresenterCreator<TipsSingleImgViewItem> {
                override fun getLayoutId(): Int {
                    return R.layout.photo_tips_singel_item
                }

                // No setup is done on the RecyclerView.
                override fun prepare(parentViewGroup: RecyclerView) {
                }

                override fun createViewHolder(view: View): BaseViewHolder<TipsSingleImgViewItem> {
                    return SingleImgTipsViewHolder(view)
                }
            }
    }
}
