/*
 * A feed item that pairs a CourseDetailVideoItem with a mutable CourseDetailFrontStyle. It also
 * carries a click handler and a callback that accepts a (Boolean) -> Unit playing listener, and
 * both default to doing nothing. It supplies its layout and CourseDetailVideoViewHolder through a
 * statically exposed presenter creator.
 */
package com.ss.android.business.courses.detail

import com.renvenia.android.h.intelligence.R
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

import app.platform.common.business.courses.data.CourseDetailFrontStyle
import app.platform.common.business.courses.data.CourseDetailVideoItem
import app.main.core.business.courses.detail.CourseDetailVideoViewHolder
import feed.list.FeedItem as BaseItem
import feed.holder.BaseViewHolder

class CourseDetailVideoViewItem(
        val mVideoItem: CourseDetailVideoItem,
        var mFrontStyle: CourseDetailFrontStyle,
        val mOnClick: (View) -> Unit = {},
        val mOnPlayingListener: (视频播放监听: (Boolean) -> Unit) -> Unit = {}
) : BaseItem() {
    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : AllPresenterCreator<CourseDetailVideoViewItem> {
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                return null
            }

            override fun layoutId(): Int {
                return R.layout.courses_detail_video_item_layout
            }

            override fun create(view: View): BaseViewHolder<CourseDetailVideoViewItem> {
                return CourseDetailVideoViewHolder(view)
            }
        }
    }

    // Only the video item and the front style are compared, through their equals, so items that
    // differ just in their callbacks count as the same content.
    override fun contentSameWith(o: Any?): Boolean {
        if (o !is CourseDetailVideoViewItem) return false
        if (o.mVideoItem != mVideoItem) return false
        if (o.mFrontStyle != mFrontStyle) return false
        return true
    }
}
