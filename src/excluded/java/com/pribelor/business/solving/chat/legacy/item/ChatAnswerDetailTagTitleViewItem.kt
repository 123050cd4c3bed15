/*
 * A section title row in the chat answer list, holding its text and a relative position.
 * PRESENTER_CREATOR maps it to the chat_answer_detail_tag_title_item layout and its holder. The
 * properties are read-only, so the title cannot change after the item is built.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.view.View

import androidx.annotation.Keep

import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

import app.solving.resources.main.R
import app.business.solving.chat.legacy.item.holder.BaseStepItem
import app.business.solving.chat.legacy.item.holder.ChatAnswerDetailTagTitleViewHolder
import app.common.ui.list.base.holder.BaseViewHolder

class ChatAnswerDetailTagTitleViewItem(
    val content: String?,
    val relative_position: Int
) : BaseStepItem() {
    companion object {

        @Keep
        @JvmField
        val PRESENTER_CREATOR: AllPresenterCreator<ChatAnswerDetailTagTitleViewItem> =
            object : AllPresenterCreator<ChatAnswerDetailTagTitleViewItem> {

                override fun create(view: View): BaseViewHolder<ChatAnswerDetailTagTitleViewItem> {
                    return ChatAnswerDetailTagTitleViewHolder(view)
                }

                override fun layoutId(): Int {
                    return R.layout.chat_answer_detail_tag_title_item
                }
            }
    }

    /**
     * Matches only another title item that equals reports as equal; it returns false for null or
     * any other type.
     */
    override fun isSameItem(o: Any?): Boolean {
        return (o as? ChatAnswerDetailTagTitleViewItem)?.equals(this) ?: false
    }
}
