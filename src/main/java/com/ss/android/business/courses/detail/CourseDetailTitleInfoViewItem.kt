/*
 * A feed item that wraps a CourseDetailTitleInfo model and supplies its layout and its
 * CourseDetailTitleInfoViewHolder through a statically exposed presenter creator. contentSameWith
 * decides when the list may treat an old item and a new item as showing the same title block.
 */
package com.ss.android.business.courses.detail

import com.renvenia.android.h.intelligence.R
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

import app.platform.common.business.courses.data.CourseDetailTitleInfo
import app.main.core.business.courses.detail.CourseDetailTitleInfoViewHolder
import feed.list.FeedItem as BaseItem
import feed.holder.BaseViewHolder

class CourseDetailTitleInfoViewItem(val mModel: CourseDetailTitleInfo) : BaseItem() {

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : AllPresenterCreator<CourseDetailTitleInfoViewItem> {
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                return null
            }

            override fun layoutId(): Int {
                return R.layout.courses_detail_title_info_item_layout
            }

            override fun create(view: View): BaseViewHolder<CourseDetailTitleInfoViewItem> {
                return CourseDetailTitleInfoViewHolder(view)
            }
        }
    }

    override fun contentSameWith(o: Any?): Boolean {
        // Null or an item of any other type fails the safe cast and yields false.
        return (o as? CourseDetailTitleInfoViewItem)?.let {
            // Inside run, the bare names refer to the other item's model, while mModel still
            // refers to this item's model.
            it.mModel.run {
                // Videos are compared only by count, so changing a video while keeping the same
                // count still counts as the same content.
                coverUrl == mModel.coverUrl && author == mModel.author && videoList.size == mModel.videoList.size &&
                        title == mModel.title
            }
        } ?: false
    }
}
