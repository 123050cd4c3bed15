/*
 * Describes a chat entry sent by the user, holding content and image through ChatInputViewItem
 * plus an extra text value. PRESENTER_CREATOR pairs the chat_item_my_input_layout layout with a
 * ChatMyInputPresenter built on a given view.
 */
package com.ss.android.business.flutter.solution.chat.item

import android.view.View
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import shared.feed.ui.list.adapter.presenter.Presenter
import shared.solution.business.page.chat.LayoutRes
import shared.solution.business.page.chat.detail.list.item.ChatInputViewItem
import shared.solution.business.page.chat.detail.list.item.ChatMyInputPresenter
import shared.solution.business.page.chat.detail.list.model.ChatImageItem

/**
 * 我发出的文字信息item
 */
class ChatMyInputViewItem(content: String?, image: ChatImageItem?, val text: String?) : ChatInputViewItem(content, image) {
    /**
     * Matches only another ChatMyInputViewItem that equals this one; null or any other type fails
     * the type check before equals runs.
     */
    override fun isSameItem(other: Any?): Boolean = other is ChatMyInputViewItem && other == this

    companion object {
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<ChatMyInputViewItem> = object : AllPresenterCreator<ChatMyInputViewItem> {
            override fun layoutId(): Int {
                return LayoutRes.chat_item_my_input_layout
            }

            override fun create(view: View): Presenter<ChatMyInputViewItem> {
                return ChatMyInputPresenter(view)
            }
        }
    }
}
