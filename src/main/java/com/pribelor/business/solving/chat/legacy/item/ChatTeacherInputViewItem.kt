/*
 * Holds a teacher input message's optional text and image through ChatInputViewItem. Its creator
 * uses the chat_item_teacher_input_layout resource, which ChatTeacherInputExplainViewItem also
 * uses, and builds a TeacherInputViewHolder.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import com.ss.android.service.model.TosImage
import feed.holder.BaseViewHolder
import lib.math.app.business.solving.chat.item.ChatInputViewItem
import lib.math.app.business.solving.chat.item.TeacherInputViewHolder
import com.renvenia.android.h.intelligence.R

class ChatTeacherInputViewItem(
    content: String?,
    chatImage: TosImage?
) : ChatInputViewItem(content, chatImage) {
    companion object {
        @JvmField
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<ChatTeacherInputViewItem> = object : AllPresenterCreator<ChatTeacherInputViewItem> {
            override fun layoutId(): Int = R.layout.chat_item_teacher_input_layout

            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                return null
            }

            override fun create(view: View): BaseViewHolder<ChatTeacherInputViewItem> {
                return TeacherInputViewHolder(view)
            }
        }
    }

    /**
     * Requires this exact type, so a ChatTeacherInputExplainViewItem sharing the layout never
     * matches, even with equal content.
     */
    override fun equalsItem(other: Any?): Boolean = other is ChatTeacherInputViewItem && other == this
}
