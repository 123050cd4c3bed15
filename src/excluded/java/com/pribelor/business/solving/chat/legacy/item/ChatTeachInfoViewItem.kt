package com.pribelor.business.solving.chat.legacy.item

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.google.android.gms.internal.measurement.zzh
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import lib.feed.core.list.model.holder.BaseViewHolder
import lib.math.app.business.solving.chat.item.BaseItem
import lib.math.app.business.solving.chat.item.TeachInfoViewHolder
import lib.res.app.chat.ui.R

/**
 * All three fields are non-null, so the holder receives them without null checks.
 */
class ChatTeachInfoViewItem(
    val avatarUrl: String,
    val name: String,
    val description: String,
) : BaseItem() {
    companion object {
        @JvmField
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<ChatTeachInfoViewItem> = object : AllPresenterCreator<ChatTeachInfoViewItem> {
            override fun layoutId(): Int = R.layout.chat_item_teacher_info_layout

            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                zzh.a(parentViewGroup)
                return null
            }

            override fun create(view: View): BaseViewHolder<ChatTeachInfoViewItem> {
                return TeachInfoViewHolder(view)
            }
        }
    }

    override fun equalsItem(other: Any?): Boolean = other is ChatTeachInfoViewItem && other == this
}
