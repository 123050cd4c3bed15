/*
 * Button row carrying one label text. It uses the same chat_item_button_layout as
 * ChatButtonNotifyViewItem but binds it with ChatButtonIncentiveViewHolder, so what sets the two
 * apart lies in the holder, not the layout.
 */
package com.ss.android.business.flutter.solution.chat.item

import android.view.View
import android.view.ViewGroup

import androidx.annotation.Keep

import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

import app.business.module.solution.main.LayoutRes
import app.business.module.solution.main.chat.detail.item.ChatBaseViewItem
import app.business.module.solution.main.chat.detail.item.ChatButtonIncentiveViewHolder
import app.common.android.base.util.internal.view.ViewGroupHelper
import app.feed.list.core.adapter.presenter.ItemPresenter

class ChatButtonIncentiveViewItem(val text: String): ChatBaseViewItem() {

    companion object {

        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : AllPresenterCreator<ChatButtonIncentiveViewItem>() {
            // Shared layout resource: changing it also changes the notify button row.
            override fun layoutId() = LayoutRes.chat_item_button_layout
            override fun create(view: View): ItemPresenter<ChatButtonIncentiveViewItem> = ChatButtonIncentiveViewHolder(view)
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                ViewGroupHelper.prepareInflate(parentViewGroup)
                return null //若提前创建View，则通过解析这里的view返回
            }
        }
    }
    /**
     * False for null or other types; same-type items are compared with equals.
     */
    override fun isSameItem(other: Any?): Boolean {
        return (other as? ChatButtonIncentiveViewItem) == this
    }
}
