/*
 * Holds a teacher's avatar URL, name and description for an introduction entry in the chat; all
 * three are non-null Strings fixed at construction. PRESENTER_CREATOR links it to
 * chat_item_teacher_info_layout and ChatTeachInfoPresenter.
 */
package com.ss.android.business.flutter.solution.chat.item

import android.view.View
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import shared.feed.ui.list.adapter.presenter.Presenter
import shared.solution.business.page.chat.LayoutRes
import shared.solution.business.page.chat.detail.list.item.ChatBaseViewItem
import shared.solution.business.page.chat.detail.list.item.ChatTeachInfoPresenter

/**
 * 讲解老师的信息简介item
 */
class ChatTeachInfoViewItem(
    val avatarUrl: String,
    val name: String,
    val description: String
) : ChatBaseViewItem() {
    /**
     * Only another ChatTeachInfoViewItem that equals this one counts as the same item; null and
     * other types give false.
     */
    override fun isSameItem(other: Any?): Boolean = other is ChatTeachInfoViewItem && other == this


    companion object {
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<ChatTeachInfoViewItem> = object : AllPresenterCreator<ChatTeachInfoViewItem> {
            override fun layoutId(): Int {
                return LayoutRes.chat_item_teacher_info_layout
            }

            override fun create(view: View): Presenter<ChatTeachInfoViewItem> {
                return ChatTeachInfoPresenter(view)
            }
        }
    }
}
