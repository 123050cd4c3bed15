/*
 * Describes an explanation message sent by the teacher, storing content and image through
 * ChatInputViewItem. It reuses chat_item_teacher_input_layout, the same layout as
 * ChatTeacherInputViewItem, but PRESENTER_CREATOR creates a ChatTeacherInputExplainPresenter.
 * Changes to that shared layout therefore affect both item types.
 */
package com.ss.android.business.flutter.solution.chat.item

import android.view.View
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import shared.feed.ui.list.adapter.presenter.Presenter
import shared.solution.business.page.chat.LayoutRes
import shared.solution.business.page.chat.detail.list.item.ChatInputViewItem
import shared.solution.business.page.chat.detail.list.item.ChatTeacherInputExplainPresenter
import shared.solution.business.page.chat.detail.list.model.ChatImageItem

/**
 * 老师发出的讲解信息item
 */
class ChatTeacherInputExplainViewItem(content: String?, image: ChatImageItem?) : ChatInputViewItem(content, image) {
    /**
     * The type check keeps a ChatTeacherInputViewItem with the same content from matching this
     * item.
     */
    override fun isSameItem(other: Any?): Boolean = other is ChatTeacherInputExplainViewItem && other == this


    companion object {
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<ChatTeacherInputExplainViewItem> = object : AllPresenterCreator<ChatTeacherInputExplainViewItem> {
            override fun layoutId(): Int {
                return LayoutRes.chat_item_teacher_input_layout
            }

            override fun create(view: View): Presenter<ChatTeacherInputExplainViewItem> {
                return ChatTeacherInputExplainPresenter(view)
            }
        }
    }
}
