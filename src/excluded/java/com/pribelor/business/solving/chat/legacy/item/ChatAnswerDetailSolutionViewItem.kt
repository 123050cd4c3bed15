/*
 * Data for one solution row in the chat answer list: content, a name, an optional image and the
 * question id. The list framework reads the static PRESENTER_CREATOR to find the layout to inflate
 * and the holder that binds it.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.view.View

import androidx.annotation.Keep

import com.welsato.h.model_comm.proto.Model_Common.Image
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

import app.solving.resources.main.R
import app.business.solving.chat.legacy.item.holder.BaseStepItem
import app.business.solving.chat.legacy.item.holder.ChatAnswerDetailSolutionViewHolder
import app.common.ui.list.base.holder.BaseViewHolder

class ChatAnswerDetailSolutionViewItem(
    var content: String?,
    var contentName: String?,
    var chatImage: Image?,
    var questionId: String
) : BaseStepItem() {
    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: AllPresenterCreator<ChatAnswerDetailSolutionViewItem> =
            object : AllPresenterCreator<ChatAnswerDetailSolutionViewItem> {
                override fun create(view: View): BaseViewHolder<ChatAnswerDetailSolutionViewItem> {
                    return ChatAnswerDetailSolutionViewHolder(view)
                }

                override fun layoutId(): Int {
                    return R.layout.chat_answer_detail_solution_item
                }
            }
    }

    /**
     * Returns false for null or any other type; otherwise the result is whatever equals gives for
     * the two instances.
     */
    override fun isSameItem(o: Any?): Boolean {
        return (o as? ChatAnswerDetailSolutionViewItem)?.equals(this) ?: false
    }
}
