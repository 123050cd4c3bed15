/*
 * Describes the common-questions card that ends the course list, with a companion presenter
 * creator that builds HaveIssuesItemViewHolder for the FAQ item layout.
 */
package com.ss.android.business.courses.mycourse

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import com.renvenia.android.h.intelligence.R
import shared.app.main.modules.courses.mycourse.HaveIssuesItemViewHolder
import feed.holder.BaseViewHolder
import feed.list.FeedItem as BaseItem

/**
 * 列表末尾的常见问题卡片class。
 */
class HaveIssuesItem : BaseItem() {

    /**
     * Returning false means any comparison that relies on this never treats two instances as
     * having the same content.
     */
    override fun contentSameWith(other: Any?): Boolean {
        return false
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: AllPresenterCreator<HaveIssuesItem> = object : AllPresenterCreator<HaveIssuesItem> {
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                return null
            }

            override fun create(view: View): BaseViewHolder<HaveIssuesItem> {
                return HaveIssuesItemViewHolder(view)
            }

            override fun layoutId(): Int {
                return R.layout.courses_my_course_faq_item
            }
        }
    }

}
