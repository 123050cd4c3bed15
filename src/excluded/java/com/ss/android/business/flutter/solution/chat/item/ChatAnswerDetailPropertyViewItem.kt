/*
 * A key/value row for the answer-detail list, rendered by ChatAnswerDetailPropertyViewHolder.
 * Unlike the answer and solution rows, it extends ChatBaseViewItem, and its two fields are filled
 * in after construction rather than passed to a constructor.
 */
package com.ss.android.business.flutter.solution.chat.item

import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

import app.business.module.solution.main.LayoutRes
import app.business.module.solution.main.chat.detail.item.ChatAnswerDetailPropertyViewHolder
import app.business.module.solution.main.chat.detail.item.ChatBaseViewItem
import app.common.android.base.util.internal.view.ViewGroupHelper
import app.feed.list.core.adapter.presenter.ItemPresenter

class ChatAnswerDetailPropertyViewItem : ChatBaseViewItem() {

    /**
     * Both fields start as null and are mutable, so a row can be created first and given its key
     * and value later.
     */
    var key:String? = null
    var value: String? = null

    companion object {

        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : AllPresenterCreator<ChatAnswerDetailPropertyViewItem>() {
            override fun layoutId() = LayoutRes.chat_answer_detail_property_view_item
            override fun create(view: View): ItemPresenter<ChatAnswerDetailPropertyViewItem> = ChatAnswerDetailPropertyViewHolder(view)
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                ViewGroupHelper.prepareInflate(parentViewGroup)
                return null //若提前创建View，则通过解析这里的view返回
            }
        }
    }

    /**
     * A null or non-property argument makes the safe cast yield null, so the check is false.
     * Otherwise the outcome is whatever equals says for this class.
     */
    override fun isSameItem(other: Any?): Boolean {
        return (other as? ChatAnswerDetailPropertyViewItem) == this
    }
}
