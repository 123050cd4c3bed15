package com.pribelor.business.solving.chat.legacy.item

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.google.android.gms.internal.measurement.zzh
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import lib.feed.core.list.model.holder.BaseViewHolder
import lib.math.app.business.solving.chat.item.BaseItem
import lib.math.app.business.solving.chat.item.SystemInputViewHolder
import lib.res.app.chat.ui.R

/**
 * content is non-null here, unlike the nullable content of the reject item.
 */
class ChatSystemInputViewItem(
    val content: String,
) : BaseItem() {
    companion object {
        @JvmField
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<ChatSystemInputViewItem> = object : AllPresenterCreator<ChatSystemInputViewItem> {
            override fun layoutId(): Int = R.layout.chat_item_system_input_layout

            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                zzh.a(parentViewGroup)
                return null
            }

            override fun create(view: View): BaseViewHolder<ChatSystemInputViewItem> {
                return SystemInputViewHolder(view)
            }
        }
    }

    override fun equalsItem(other: Any?): Boolean = other is ChatSystemInputViewItem && other == this
}
