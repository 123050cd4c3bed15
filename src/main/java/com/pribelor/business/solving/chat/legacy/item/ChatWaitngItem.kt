/*
 * A chat list item that carries only an isLeft flag. Its static presenter creator ties the item to
 * the chat waiting layout and a ChatWaitingViewHolder built from the inflated view, and returns
 * null from customInflateView.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import feed.holder.BaseViewHolder
import com.renvenia.android.h.intelligence.R.layout as LayoutRes
import app.chat.legacy.solving.view.base.item.BaseItem
import app.solving.chat.legacy.core.module.item.ChatWaitingViewHolder
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

data class ChatWaitngItem(val isLeft: Boolean) : BaseItem() {
    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : AllPresenterCreator<ChatWaitngItem> {
            override fun layoutId(): Int {
                return LayoutRes.chat_waiting_layout
            }

            override fun create(view: View): BaseViewHolder<ChatWaitngItem> {
                return ChatWaitingViewHolder(
                    view
                )
            }

            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                return null
            }
        }
    }

    // Same content when the other item is an equal ChatWaitngItem
    override fun equalsItem(other: Any?): Boolean {
        // The data-class equality compares only isLeft, and any other type casts to null, which
        // never equals this.
        return other as? ChatWaitngItem == this
    }
}
