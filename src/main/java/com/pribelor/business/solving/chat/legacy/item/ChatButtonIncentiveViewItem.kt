/*
 * Chat list item holding button text. Its static creator pairs it with
 * ChatButtonIncentiveViewHolder and the shared chat_item_button_layout.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import app.chat.legacy.solving.view.base.item.BaseItem
import shared.chat.ui.list.adapter.legacy.items.ChatButtonIncentiveViewHolder
import feed.holder.BaseViewHolder
import com.renvenia.android.h.intelligence.R

class ChatButtonIncentiveViewItem(val text:String) : BaseItem() {

    companion object {
        /**
         * JvmField exposes the creator as a static field, and Keep preserves it through code
         * shrinking.
         */
        @Keep
        @JvmField
        val PRESENTER_CREATOR: AllPresenterCreator<ChatButtonIncentiveViewItem> =
            object : AllPresenterCreator<ChatButtonIncentiveViewItem> {

                override fun create(view: View): BaseViewHolder<ChatButtonIncentiveViewItem> {
                    return ChatButtonIncentiveViewHolder(view)
                }

                // ChatButtonNotifyViewItem uses the same layout, so only the holder class tells
                // the two apart.
                override fun layoutId(): Int {
                    return R.layout.chat_item_button_layout
                }

                override fun customInflateView(parentViewGroup: ViewGroup): View? {
                    return null
                }
            }
    }

    override fun equalsItem(other: Any?): Boolean {
        // A non-matching type casts to null, so the comparison is false; otherwise equals decides.
        return (other as? ChatButtonIncentiveViewItem) == this
    }

}
