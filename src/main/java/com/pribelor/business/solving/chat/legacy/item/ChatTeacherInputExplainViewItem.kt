/*
 * Holds a teacher explanation message and passes its optional text and image up to
 * ChatInputViewItem, with no fields of its own. Its creator shares chat_item_teacher_input_layout
 * with ChatTeacherInputViewItem but builds a TeacherInputExplainViewHolder instead.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import com.ss.android.service.model.TosImage
import feed.holder.BaseViewHolder
import lib.math.app.business.solving.chat.item.ChatInputViewItem
import lib.math.app.business.solving.chat.item.TeacherInputExplainViewHolder
import com.renvenia.android.h.intelligence.R

class ChatTeacherInputExplainViewItem(
    content: String?,
    chatImage: TosImage?,
) : ChatInputViewItem(content, chatImage) {
    companion object {
        @JvmField
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<ChatTeacherInputExplainViewItem> = object : AllPresenterCreator<ChatTeacherInputExplainViewItem> {
            override fun layoutId(): Int = R.layout.chat_item_teacher_input_layout

            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                return null
            }

            override fun create(view: View): BaseViewHolder<ChatTeacherInputExplainViewItem> {
                return TeacherInputExplainViewHolder(view)
            }
        }
    }

    /**
     * Requires this exact type, so a ChatTeacherInputViewItem, which uses the same layout, never
     * matches here whatever its content.
     */
    override fun equalsItem(other: Any?): Boolean = other is ChatTeacherInputExplainViewItem && other == this
}
