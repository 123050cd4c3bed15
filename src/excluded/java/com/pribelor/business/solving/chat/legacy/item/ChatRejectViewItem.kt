package com.pribelor.business.solving.chat.legacy.item

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.google.android.gms.internal.measurement.zzh
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import com.ss.android.service.model.TosImage
import lib.feed.core.list.model.holder.BaseViewHolder
import lib.math.app.business.solving.chat.item.BaseItem
import lib.math.app.business.solving.chat.item.RejectViewHolder
import lib.res.app.chat.ui.R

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
                zzh.a(parentViewGroup)
                return null
            }

            override fun create(view: View): BaseViewHolder<ChatRejectViewItem> {
                return RejectViewHolder(view)
            }
        }
    }

    /**
     * There is no type check here, so the result depends wholly on equals.
     */
    override fun equalsItem(other: Any?): Boolean = other == this
}
