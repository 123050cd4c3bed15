/*
 * Immutable data for the loading row in the chat list, shown through ChatLoadingViewHolder. Its
 * equals compares all nine constructor properties. Because isSameItem relies on equals, it reports
 * two loading items as the same only when every one of those properties matches.
 */
package com.ss.android.business.flutter.solution.chat.item

import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

import app.business.module.solution.main.LayoutRes
import app.business.module.solution.main.chat.detail.item.ChatBaseViewItem
import app.business.module.solution.main.chat.detail.item.ChatLoadingViewHolder
import app.common.android.base.util.internal.view.ViewGroupHelper
import app.feed.list.core.adapter.presenter.ItemPresenter

/**
 * Nullable fields such as timeoutTip and invisible_deadline compare equal when both are null.
 */
data class ChatLoadingViewItem(
    val loadingContent: String,
    val showProgress: Boolean,
    val timeoutTip: String?,
    val updateTip: String?,
    val totalSecond: Int,
    val create_time: String?,
    val invisible_deadline: Long?,
    val loadingType: Int,
    val refreshToShowTime: Long
    ): ChatBaseViewItem() {

    companion object {

        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : AllPresenterCreator<ChatLoadingViewItem>() {
            override fun layoutId() = LayoutRes.chat_loading_layout
            override fun create(view: View): ItemPresenter<ChatLoadingViewItem> = ChatLoadingViewHolder(view)
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                ViewGroupHelper.prepareInflate(parentViewGroup)
                return null //若提前创建View，则通过解析这里的view返回
            }
        }
    }
    override fun isSameItem(other: Any?): Boolean {
        return (other as? ChatLoadingViewItem) == this
    }

    /**
     * Checks reference equality first as a shortcut, then the type, then each field in turn. For
     * example, two items that are identical except for refreshToShowTime 1000 versus 2000 are
     * unequal, so isSameItem returns false for them.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else other is ChatLoadingViewItem && this.loadingContent == other.loadingContent && this.showProgress == other.showProgress && this.timeoutTip == other.timeoutTip && this.updateTip == other.updateTip && this.totalSecond == other.totalSecond && this.create_time == other.create_time && this.invisible_deadline == other.invisible_deadline && this.loadingType == other.loadingType && this.refreshToShowTime == other.refreshToShowTime
    }
}
