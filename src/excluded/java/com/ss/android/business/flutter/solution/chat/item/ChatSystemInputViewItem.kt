/*
 * Describes a text message sent by the system. Content is a non-null String, so callers must
 * supply text. PRESENTER_CREATOR connects it to chat_item_system_input_layout and
 * ChatSystemInputPresenter.
 */
package com.ss.android.business.flutter.solution.chat.item

import android.view.View
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import shared.feed.ui.list.adapter.presenter.Presenter
import shared.solution.business.page.chat.LayoutRes
import shared.solution.business.page.chat.detail.list.item.ChatBaseViewItem
import shared.solution.business.page.chat.detail.list.item.ChatSystemInputPresenter

/**
 * 系统发出的文字信息item
 */
class ChatSystemInputViewItem(val content: String) : ChatBaseViewItem() {
    /**
     * Returns true only when other is a ChatSystemInputViewItem equal to this one.
     */
    override fun isSameItem(other: Any?): Boolean = other is ChatSystemInputViewItem && other == this


    companion object {
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<ChatSystemInputViewItem> = object : AllPresenterCreator<ChatSystemInputViewItem> {
            override fun layoutId(): Int {
                return LayoutRes.chat_item_system_input_layout
            }

            override fun create(view: View): Presenter<ChatSystemInputViewItem> {
                return ChatSystemInputPresenter(view)
            }
        }
    }
}
