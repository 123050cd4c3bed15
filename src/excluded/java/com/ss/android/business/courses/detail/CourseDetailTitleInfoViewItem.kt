package com.ss.android.business.courses.detail

import com.renvenia.android.h.intelligence.R
import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.google.android.gms.internal.measurement.zzh
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

import app.main.core.business.courses.detail.CourseDetailTitleInfo
import app.main.core.business.courses.detail.CourseDetailTitleInfoViewHolder
import app.feed.list.core.item.BaseItem
import app.feed.list.core.item.presenter.BaseViewHolder

class CourseDetailTitleInfoViewItem(val mModel: CourseDetailTitleInfo) : BaseItem() {

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : AllPresenterCreator<CourseDetailTitleInfoViewItem> {
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                zzh.a(parentViewGroup)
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

    override fun isSameContent(o: Any?): Boolean {
        // A null value or another item type compares as different.
        return (o as? CourseDetailTitleInfoViewItem)?.let {
            it.mModel.run {
                // Tags are compared only by count, so changing a tag's text while keeping the same
                // count still counts as the same content.
                imageUrl == mModel.imageUrl && detail == mModel.detail && tags.size == mModel.tags.size &&
                        level == mModel.level
            }
        } ?: false
    }
}
