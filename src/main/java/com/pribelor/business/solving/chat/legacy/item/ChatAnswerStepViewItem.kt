/*
 * Chat list item that wraps an AI answer message and a question id, which ChatAnswerStepViewHolder
 * reads when binding. Its static creator pairs that holder with the chat_answer_setp_item layout.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import shared.chat.ui.list.adapter.legacy.items.BaseStepItem
import feed.holder.BaseViewHolder
import com.renvenia.android.h.intelligence.R

class ChatAnswerStepViewItem(internal val messageData : MODEL_IMESSAGE.TagAIAnswerMessage, val questionId: Long) :
    BaseStepItem() {

    companion object {
        /**
         * JvmField makes this a plain static field, and Keep keeps it through code shrinking.
         */
        @Keep
        @JvmField
        val PRESENTER_CREATOR: AllPresenterCreator<ChatAnswerStepViewItem> =
            object : AllPresenterCreator<ChatAnswerStepViewItem> {

                override fun create(view: View): BaseViewHolder<ChatAnswerStepViewItem> {
                    return ChatAnswerStepViewHolder(view)
                }

                override fun layoutId(): Int {
                    return R.layout.chat_answer_setp_item
                }

                override fun customInflateView(parentViewGroup: ViewGroup): View? {
                    return null
                }
            }
    }

    override fun equalsItem(other: Any?): Boolean {
        // Any other type casts to null and compares false; for matching types equals decides.
        return (other as? ChatAnswerStepViewItem) == this
    }

}
