/*
 * Describes a text message sent by the teacher, with content and image held by ChatInputViewItem.
 * PRESENTER_CREATOR pairs chat_item_teacher_input_layout, which is shared with
 * ChatTeacherInputExplainViewItem, with a ChatTeacherInputPresenter.
 */
package com.ss.android.business.flutter.solution.chat.item

import android.view.View
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import shared.feed.ui.list.adapter.presenter.Presenter
import shared.solution.business.page.chat.LayoutRes
import shared.solution.business.page.chat.detail.list.item.ChatInputViewItem
import shared.solution.business.page.chat.detail.list.item.ChatTeacherInputPresenter
import shared.solution.business.page.chat.detail.list.model.ChatImageItem

/**
 * 老师发出的文字信息item
 */
class ChatTeacherInputViewItem(content: String?, image: ChatImageItem?) : ChatInputViewItem(content, image) {
    /**
     * Matches only another ChatTeacherInputViewItem equal to this one, so an explain item on the
     * same layout never matches.
     */
    override fun isSameItem(other: Any?): Boolean = other is ChatTeacherInputViewItem && other == this

    companion object {
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<ChatTeacherInputViewItem> = object : AllPresenterCreator<ChatTeacherInputViewItem> {
            override fun layoutId(): Int {
                return LayoutRes.chat_item_teacher_input_layout
            }

            // Builds a new presenter on each call, around the given view.
            override fun create(view: View): Presenter<ChatTeacherInputViewItem> {
                return ChatTeacherInputPresenter(view)
            }
        }
    }
}
