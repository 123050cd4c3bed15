/*
 * Holds the data for one answer row in the answer-detail chat list. It binds that row to
 * ChatAnswerDetailAnswerViewHolder through a static creator, which names the layout and builds the
 * holder.
 */
package com.ss.android.business.flutter.solution.chat.item

import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.welsato.h.model_comm.proto.Model_Common.Image
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

import app.business.module.solution.main.LayoutRes
import app.business.module.solution.main.chat.detail.item.ChatAnswerDetailAnswerViewHolder
import app.business.module.solution.main.chat.detail.item.ChatDetailViewItem
import app.common.android.base.util.internal.view.ViewGroupHelper
import app.feed.list.core.adapter.presenter.ItemPresenter

/**
 * Description: 答案详解中的解答部分
 */
class ChatAnswerDetailAnswerViewItem(
        var content: String?,
        var chatImage: Image?,
        var questionID: String,
        var isTable: String): ChatDetailViewItem() {

    companion object {

        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : AllPresenterCreator<ChatAnswerDetailAnswerViewItem>() {
            override fun layoutId() = LayoutRes.chat_answer_detail_answer_item
            override fun create(view: View): ItemPresenter<ChatAnswerDetailAnswerViewItem> = ChatAnswerDetailAnswerViewHolder(view)
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                ViewGroupHelper.prepareInflate(parentViewGroup)
                return null //若提前创建View，则通过解析这里的view返回
            }
        }
    }
    /**
     * Sameness is decided by equals after a safe cast. A null or differently typed argument casts
     * to null, which never equals this, so the result is false.
     */
    override fun isSameItem(other: Any?): Boolean {
        return (other as? ChatAnswerDetailAnswerViewItem) == this
    }
}
