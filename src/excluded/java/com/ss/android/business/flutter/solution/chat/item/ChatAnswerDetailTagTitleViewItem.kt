/*
 * Carries a title text plus relative_position and hands them to ChatAnswerDetailTagTitleViewHolder
 * via the static creator, using the chat_answer_detail_tag_title_item layout. Both fields are
 * read-only, so a changed title needs a new item rather than an in-place update.
 */
package com.ss.android.business.flutter.solution.chat.item

import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

import app.business.module.solution.main.LayoutRes
import app.business.module.solution.main.chat.detail.item.ChatAnswerDetailTagTitleViewHolder
import app.business.module.solution.main.chat.detail.item.ChatDetailViewItem
import app.common.android.base.util.internal.view.ViewGroupHelper
import app.feed.list.core.adapter.presenter.ItemPresenter

/**
 * Description: 答案详解中相关知识点的Title部分
 */
class ChatAnswerDetailTagTitleViewItem(val content: String?, val relative_position: Int): ChatDetailViewItem() {

    companion object {

        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : AllPresenterCreator<ChatAnswerDetailTagTitleViewItem>() {
            override fun layoutId() = LayoutRes.chat_answer_detail_tag_title_item
            override fun create(view: View): ItemPresenter<ChatAnswerDetailTagTitleViewItem> = ChatAnswerDetailTagTitleViewHolder(view)
            // Only prepares the parent through ViewGroupHelper. Returning null means this method
            // supplies no view of its own.
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                ViewGroupHelper.prepareInflate(parentViewGroup)
                return null //若提前创建View，则通过解析这里的view返回
            }
        }
    }
    /**
     * Null or foreign types fail the cast and yield false; matching items are compared with
     * equals.
     */
    override fun isSameItem(other: Any?): Boolean {
        return (other as? ChatAnswerDetailTagTitleViewItem) == this
    }
}
