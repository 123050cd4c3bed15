/*
 * Chat list item holding button text. Its static creator binds it through
 * ChatButtonNotifyViewHolder on the shared chat_item_button_layout.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import app.chat.legacy.solving.view.base.item.BaseItem
import shared.chat.ui.list.adapter.legacy.items.ChatButtonNotifyViewHolder
import feed.holder.BaseViewHolder
import com.renvenia.android.h.intelligence.R

class ChatButtonNotifyViewItem(val text:String) : BaseItem() {

    companion object {
        /**
         * Exposed as a static field by JvmField and kept through code shrinking by Keep.
         */
        @Keep
        @JvmField
        val PRESENTER_CREATOR: AllPresenterCreator<ChatButtonNotifyViewItem> =
            object : AllPresenterCreator<ChatButtonNotifyViewItem> {

                override fun create(view: View): BaseViewHolder<ChatButtonNotifyViewItem> {
                    return ChatButtonNotifyViewHolder(view)
                }

                // ChatButtonIncentiveViewItem uses the same layout; only the holder class differs.
                override fun layoutId(): Int {
                    return R.layout.chat_item_button_layout
                }

                override fun customInflateView(parentViewGroup: ViewGroup): View? {
                    return null
                }
            }
    }

    override fun equalsItem(other: Any?): Boolean {
        // Other types cast to null and compare false; for this type equals decides.
        return (other as? ChatButtonNotifyViewItem) == this
    }

}
