/*
 * Describes a take-photo chat item that carries no data of its own. Its static PRESENTER_CREATOR
 * pairs the chat_item_take_photo_layout resource with a TakePhotoViewHolder.
 */
package com.pribelor.business.solving.chat.legacy.item

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.google.android.gms.internal.measurement.zzh
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import lib.feed.core.list.model.holder.BaseViewHolder
import lib.math.app.business.solving.chat.item.BaseItem
import lib.math.app.business.solving.chat.item.TakePhotoViewHolder
import lib.res.app.chat.ui.R

class ChatTakePhotoViewItem : BaseItem() {
    companion object {
        @JvmField
        @Keep
        val PRESENTER_CREATOR: AllPresenterCreator<ChatTakePhotoViewItem> = object : AllPresenterCreator<ChatTakePhotoViewItem> {
            override fun layoutId(): Int = R.layout.chat_item_take_photo_layout

            // The parent group is passed to zzh.a, and the method then returns null, so this
            // creator never supplies a view itself.
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                zzh.a(parentViewGroup)
                return null
            }

            override fun create(view: View): BaseViewHolder<ChatTakePhotoViewItem> {
                return TakePhotoViewHolder(view)
            }
        }
    }

    /**
     * Matches only another ChatTakePhotoViewItem that equals this one, using the equals this class
     * gets through BaseItem.
     */
    override fun equalsItem(other: Any?): Boolean = other is ChatTakePhotoViewItem && other == this
}
