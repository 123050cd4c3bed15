package com.ss.android.business.courses.detail

import com.renvenia.android.h.intelligence.R
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.google.android.gms.internal.measurement.zzh
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

import app.main.core.business.courses.detail.CourseDetailFrontStyle
import app.main.core.business.courses.detail.CourseDetailVideoItem
import app.main.core.business.courses.detail.CourseDetailVideoViewHolder
import app.feed.list.core.item.BaseItem
import app.feed.list.core.item.presenter.BaseViewHolder

/**
 * Both callbacks default to doing nothing.
 */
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
                zzh.a(parentViewGroup)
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

    // Only the video item and the front style decide content equality. Callbacks are ignored.
    override fun isSameContent(o: Any?): Boolean {
        if (o !is CourseDetailVideoViewItem) return false
        if (o.mVideoItem != mVideoItem) return false
        // mFrontStyle is mutable, so changing it on an existing item changes the result of this
        // comparison.
        if (o.mFrontStyle != mFrontStyle) return false
        return true
    }
}
