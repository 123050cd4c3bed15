/*
 * Data for one solution-detail row: its text, a content name and the question id. It is shown
 * through ChatAnswerDetailSolutionViewHolder with the chat_answer_detail_solution_item layout.
 */
package com.ss.android.business.flutter.solution.chat.item

import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.welsato.h.model_comm.proto.Model_Common.Image
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

import app.business.module.solution.main.LayoutRes
import app.business.module.solution.main.chat.detail.item.ChatAnswerDetailSolutionViewHolder
import app.business.module.solution.main.chat.detail.item.ChatDetailViewItem
import app.common.android.base.util.internal.view.ViewGroupHelper
import app.feed.list.core.adapter.presenter.ItemPresenter

/**
 * Description: 答案详解中的解法详解
 */
class ChatAnswerDetailSolutionViewItem(var content: String?, var contentName: String?, chatImage: Image?, var questionId: String): ChatDetailViewItem() {

    companion object {

        /**
         * Shrinkers keep this field, and it is published as a static field of the item class, so
         * the creator is reachable without going through the companion object.
         */
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : AllPresenterCreator<ChatAnswerDetailSolutionViewItem>() {
            override fun layoutId() = LayoutRes.chat_answer_detail_solution_item
            override fun create(view: View): ItemPresenter<ChatAnswerDetailSolutionViewItem> = ChatAnswerDetailSolutionViewHolder(view)
            // Calls prepareInflate on the parent before returning null, so no view is built here.
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                ViewGroupHelper.prepareInflate(parentViewGroup)
                return null //若提前创建View，则通过解析这里的view返回
            }
        }
    }
    /**
     * Safe cast, then equals: any argument that is not this item type gives false.
     */
    override fun isSameItem(other: Any?): Boolean {
        return (other as? ChatAnswerDetailSolutionViewItem) == this
    }
}
