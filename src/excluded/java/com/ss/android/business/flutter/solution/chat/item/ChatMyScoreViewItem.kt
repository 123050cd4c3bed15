/*
 * Describes the user's score entry in the chat. It takes no constructor data, so score starts at 0
 * and is set afterward. PRESENTER_CREATOR links it to chat_item_my_score_layout and
 * ChatMyScorePresenter.
 */
package com.ss.android.business.flutter.solution.chat.item

import android.view.View
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import shared.feed.ui.list.adapter.presenter.Presenter
import shared.solution.business.page.chat.LayoutRes
import shared.solution.business.page.chat.detail.list.item.ChatBaseViewItem
import shared.solution.business.page.chat.detail.list.item.ChatMyScorePresenter

/**
 * 我的评分信息item
 */
class ChatMyScoreViewItem: ChatBaseViewItem() {

    /**
     * Mutable and 0 until assigned, so any reader that runs before assignment sees 0.
     */
    var score: Int = 0

    override fun isSameItem(other: Any?): Boolean = other is ChatMyScoreViewItem && other == this

    companion object {
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<ChatMyScoreViewItem> = object : AllPresenterCreator<ChatMyScoreViewItem> {
            override fun layoutId(): Int {
                return LayoutRes.chat_item_my_score_layout
            }

            override fun create(view: View): Presenter<ChatMyScoreViewItem> {
                return ChatMyScorePresenter(view)
            }
        }
    }
}
