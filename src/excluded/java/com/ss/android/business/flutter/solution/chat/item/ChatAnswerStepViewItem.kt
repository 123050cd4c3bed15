/*
 * Wraps one TagAIAnswerMessage together with its question id as a row in the chat detail list. The
 * row is drawn by ChatAnswerStepViewHolder on the chat_answer_setp_item layout.
 */
package com.ss.android.business.flutter.solution.chat.item

import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE.TagAIAnswerMessage
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

import app.business.module.solution.main.LayoutRes
import app.business.module.solution.main.chat.detail.item.ChatAnswerStepViewHolder
import app.business.module.solution.main.chat.detail.item.ChatDetailViewItem
import app.common.android.base.util.internal.view.ViewGroupHelper
import app.feed.list.core.adapter.presenter.ItemPresenter

/**
 * questionId is a Long here, while the answer-detail items keep their question id as a String.
 */
class ChatAnswerStepViewItem(val messageData: TagAIAnswerMessage, val questionId: Long): ChatDetailViewItem()  {

    companion object {

        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : AllPresenterCreator<ChatAnswerStepViewItem>() {
            override fun layoutId() = LayoutRes.chat_answer_setp_item
            override fun create(view: View): ItemPresenter<ChatAnswerStepViewItem> = ChatAnswerStepViewHolder(view)
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                ViewGroupHelper.prepareInflate(parentViewGroup)
                return null //若提前创建View，则通过解析这里的view返回
            }
        }
    }
    /**
     * A null or non-matching argument gives false through the failed cast; otherwise equals
     * decides.
     */
    override fun isSameItem(other: Any?): Boolean {
        return (other as? ChatAnswerStepViewItem) == this
    }
}
