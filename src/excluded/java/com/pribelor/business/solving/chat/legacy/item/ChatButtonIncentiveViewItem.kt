package com.pribelor.business.solving.chat.legacy.item

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.google.android.gms.internal.measurement.zzh
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import shared.chat.ui.list.adapter.legacy.items.BaseItem
import shared.chat.ui.list.adapter.legacy.items.ChatButtonIncentiveViewHolder
import shared.recycler.core.base.model.holder.BaseViewHolder
import shared.res.app.generated.android.R

/**
 * Button item that carries only its text. It shares its layout with ChatButtonNotifyViewItem.
 */
class ChatButtonIncentiveViewItem(val text:String) : BaseItem() {

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: AllPresenterCreator<ChatButtonIncentiveViewItem> =
            object : AllPresenterCreator<ChatButtonIncentiveViewItem> {

                override fun create(view: View): BaseViewHolder<ChatButtonIncentiveViewItem> {
                    return ChatButtonIncentiveViewHolder(view)
                }

                override fun layoutId(): Int {
                    return R.layout.chat_item_button_layout
                }

                override fun customInflateView(parentViewGroup: ViewGroup): View? {
                    // Always returns null.
                    zzh.a(parentViewGroup)
                    return null
                }
            }
    }

    /**
     * Matches only another ChatButtonIncentiveViewItem for which equals holds.
     */
    override fun isSameItem(other: Any?): Boolean {
        return (other as? ChatButtonIncentiveViewItem) == this
    }

}
