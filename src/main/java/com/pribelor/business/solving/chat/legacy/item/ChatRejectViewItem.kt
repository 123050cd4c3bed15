/*
 * Carries a rejection message's optional text and image list. PRESENTER_CREATOR pairs the
 * chat_item_reject_layout resource with RejectViewHolder and supplies no custom view.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import com.ss.android.service.model.TosImage
import feed.holder.BaseViewHolder
import app.chat.legacy.solving.view.base.item.BaseItem
import lib.math.app.business.solving.chat.item.RejectViewHolder
import com.renvenia.android.h.intelligence.R

/**
 * Both fields are nullable, and this class checks neither.
 */
class ChatRejectViewItem(
    val content: String?,
    val images: List<TosImage>?
) : BaseItem() {
    companion object {
        @JvmField
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<ChatRejectViewItem> = object : AllPresenterCreator<ChatRejectViewItem> {
            override fun layoutId(): Int = R.layout.chat_item_reject_layout

            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                return null
            }

            override fun create(view: View): BaseViewHolder<ChatRejectViewItem> {
                return RejectViewHolder(view)
            }
        }
    }

    /**
     * Unlike the sibling items, this has no type check: equals, as this class gets it through
     * BaseItem, decides alone.
     */
    override fun equalsItem(other: Any?): Boolean = other == this
}
