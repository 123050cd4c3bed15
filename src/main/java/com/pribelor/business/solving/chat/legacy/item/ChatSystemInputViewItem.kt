/*
 * Carries the non-null text of a system input message. PRESENTER_CREATOR pairs the
 * chat_item_system_input_layout resource with SystemInputViewHolder and returns no custom view.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import feed.holder.BaseViewHolder
import app.chat.legacy.solving.view.base.item.BaseItem
import lib.math.app.business.solving.chat.item.SystemInputViewHolder
import com.renvenia.android.h.intelligence.R

class ChatSystemInputViewItem(
    val content: String,
) : BaseItem() {
    companion object {
        /**
         * These two annotations expose the creator as a static field and keep it through code
         * shrinking.
         */
        @JvmField
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<ChatSystemInputViewItem> = object : AllPresenterCreator<ChatSystemInputViewItem> {
            override fun layoutId(): Int = R.layout.chat_item_system_input_layout

            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                return null
            }

            override fun create(view: View): BaseViewHolder<ChatSystemInputViewItem> {
                return SystemInputViewHolder(view)
            }
        }
    }

    /**
     * Requires both the same item type and agreement from the equals this class gets through
     * BaseItem.
     */
    override fun equalsItem(other: Any?): Boolean = other is ChatSystemInputViewItem && other == this
}
