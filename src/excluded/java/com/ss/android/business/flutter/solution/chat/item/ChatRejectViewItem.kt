/*
 * Represents a rejection message in the chat with optional content and an optional list of images.
 * It registers chat_item_reject_layout with ChatRejectPresenter through PRESENTER_CREATOR.
 */
package com.ss.android.business.flutter.solution.chat.item

import android.view.View
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import shared.feed.ui.list.adapter.presenter.Presenter
import shared.solution.business.page.chat.LayoutRes
import shared.solution.business.page.chat.detail.list.item.ChatBaseViewItem
import shared.solution.business.page.chat.detail.list.item.ChatRejectPresenter
import shared.solution.business.page.chat.detail.list.model.ChatImageItem

/**
 * 驳回信息item
 */
class ChatRejectViewItem(
    val content: String?,
    val images: List<ChatImageItem>?
) : ChatBaseViewItem() {
    /**
     * Unlike the sibling items, there is no type check here. The result rests entirely on other's
     * equals against this, and a null other yields false because == checks for null first.
     */
    override fun isSameItem(other: Any?): Boolean = other == this

    companion object {
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<ChatRejectViewItem> = object : AllPresenterCreator<ChatRejectViewItem> {
            override fun layoutId(): Int {
                return LayoutRes.chat_item_reject_layout
            }

            override fun create(view: View): Presenter<ChatRejectViewItem> {
                return ChatRejectPresenter(view)
            }
        }
    }
}
