/*
 * Carries a tip's text and a nullable, mutable tip position. PRESENTER_CREATOR pairs the
 * chat_item_tip_layout resource with TipViewHolder and supplies no custom view.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import feed.holder.BaseViewHolder
import app.chat.legacy.solving.view.base.item.BaseItem
import lib.math.app.business.solving.chat.item.TipViewHolder
import com.renvenia.android.h.intelligence.R

/**
 * tipPosition is the only var in this class and may be null; nothing in the class itself reads it.
 */
class ChatTipViewItem(
    val joinStr: String,
    var tipPosition: Int?
    ) : BaseItem() {
    companion object {
        @JvmField
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<ChatTipViewItem> = object : AllPresenterCreator<ChatTipViewItem> {
            override fun layoutId(): Int = R.layout.chat_item_tip_layout

            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                return null
            }

            override fun create(view: View): BaseViewHolder<ChatTipViewItem> {
                return TipViewHolder(view)
            }
        }
    }

    /**
     * Matches only another ChatTipViewItem that equals this one, using the equals this class gets
     * through BaseItem.
     */
    override fun equalsItem(other: Any?): Boolean = other is ChatTipViewItem && other == this
}
