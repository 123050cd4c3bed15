/*
 * Represents a tip entry in the chat. joinStr is fixed, while tipPosition is a nullable var that
 * can be changed or cleared after creation. PRESENTER_CREATOR binds it to chat_item_tip_layout and
 * ChatTipPresenter.
 */
package com.ss.android.business.flutter.solution.chat.item

import android.view.View
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import shared.feed.ui.list.adapter.presenter.Presenter
import shared.solution.business.page.chat.LayoutRes
import shared.solution.business.page.chat.detail.list.item.ChatBaseViewItem
import shared.solution.business.page.chat.detail.list.item.ChatTipPresenter

/**
 * 提示item
 */
class ChatTipViewItem(val joinStr: String, var tipPosition: Int?) : ChatBaseViewItem() {
    /**
     * Requires a ChatTipViewItem that equals this one; null or other item types return false.
     */
    override fun isSameItem(other: Any?): Boolean = other is ChatTipViewItem && other == this


    companion object {
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<ChatTipViewItem> = object : AllPresenterCreator<ChatTipViewItem> {
            override fun layoutId(): Int {
                return LayoutRes.chat_item_tip_layout
            }

            override fun create(view: View): Presenter<ChatTipViewItem> {
                return ChatTipPresenter(view)
            }
        }
    }
}
