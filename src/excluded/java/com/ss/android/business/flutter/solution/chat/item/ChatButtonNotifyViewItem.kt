/*
 * Button row with a single label, bound to ChatButtonNotifyViewHolder. It shares its layout
 * resource with the incentive button item, so only the holder class separates how the two are
 * bound.
 */
package com.ss.android.business.flutter.solution.chat.item

import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

import app.business.module.solution.main.LayoutRes
import app.business.module.solution.main.chat.detail.item.ChatBaseViewItem
import app.business.module.solution.main.chat.detail.item.ChatButtonNotifyViewHolder
import app.common.android.base.util.internal.view.ViewGroupHelper
import app.feed.list.core.adapter.presenter.ItemPresenter

class ChatButtonNotifyViewItem(val text: String): ChatBaseViewItem() {

    companion object {

        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : AllPresenterCreator<ChatButtonNotifyViewItem>() {
            // Same layout resource as ChatButtonIncentiveViewItem, so edits to it affect both
            // button rows.
            override fun layoutId() = LayoutRes.chat_item_button_layout
            override fun create(view: View): ItemPresenter<ChatButtonNotifyViewItem> = ChatButtonNotifyViewHolder(view)
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                ViewGroupHelper.prepareInflate(parentViewGroup)
                return null //若提前创建View，则通过解析这里的view返回
            }
        }
    }
    /**
     * A failed safe cast for null or foreign types returns false; otherwise equals decides.
     */
    override fun isSameItem(other: Any?): Boolean {
        return (other as? ChatButtonNotifyViewItem) == this
    }
}
