/*
 * Represents a waiting placeholder in the chat, with isLeft as its only property.
 * PRESENTER_CREATOR maps it to chat_waiting_layout and ChatWaitingPresenter.
 */
package com.ss.android.business.flutter.solution.chat.item

import android.view.View
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import shared.feed.ui.list.adapter.presenter.Presenter
import shared.solution.business.page.chat.LayoutRes
import shared.solution.business.page.chat.detail.list.item.ChatBaseViewItem
import shared.solution.business.page.chat.detail.list.item.ChatWaitingPresenter

/**
 * 等待item
 */
data class ChatWaitngItem(val isLeft: Boolean) : ChatBaseViewItem() {
    /**
     * As a data class, its equality compares isLeft. So ChatWaitngItem(true) matches another
     * ChatWaitngItem(true) but not ChatWaitngItem(false).
     */
    override fun isSameItem(other: Any?): Boolean = other is ChatWaitngItem && other == this


    companion object {
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<ChatWaitngItem> = object : AllPresenterCreator<ChatWaitngItem> {
            override fun layoutId(): Int {
                return LayoutRes.chat_waiting_layout
            }

            // Returns a fresh ChatWaitingPresenter on each call.
            override fun create(view: View): Presenter<ChatWaitngItem> {
                return ChatWaitingPresenter(view)
            }
        }
    }
}
