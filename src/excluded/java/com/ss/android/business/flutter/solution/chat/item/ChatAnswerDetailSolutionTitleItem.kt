/*
 * Carries one nullable text for a title row. A static creator ties it to
 * ChatAnswerDetailSolutionTitleViewHolder and the chat_answer_detail_solution_title_item layout.
 */
package com.ss.android.business.flutter.solution.chat.item

import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

import app.business.module.solution.main.LayoutRes
import app.business.module.solution.main.chat.detail.item.ChatAnswerDetailSolutionTitleViewHolder
import app.business.module.solution.main.chat.detail.item.ChatDetailViewItem
import app.common.android.base.util.internal.view.ViewGroupHelper
import app.feed.list.core.adapter.presenter.ItemPresenter

/**
 * Description: 答案详解中的解法详解title部分
 */
class ChatAnswerDetailSolutionTitleItem(val content: String?): ChatDetailViewItem() {

    companion object {

        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : AllPresenterCreator<ChatAnswerDetailSolutionTitleItem>() {
            override fun layoutId() = LayoutRes.chat_answer_detail_solution_title_item
            // create is handed a row view and wraps it in the matching holder. The generic
            // parameter ties that presenter to this item type only.
            override fun create(view: View): ItemPresenter<ChatAnswerDetailSolutionTitleItem> = ChatAnswerDetailSolutionTitleViewHolder(view)
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                ViewGroupHelper.prepareInflate(parentViewGroup)
                return null //若提前创建View，则通过解析这里的view返回
            }
        }
    }
    /**
     * Returns false for null or any other item type, since the safe cast yields null. For a
     * matching type it falls back to equals.
     */
    override fun isSameItem(other: Any?): Boolean {
        return (other as? ChatAnswerDetailSolutionTitleItem) == this
    }
}
