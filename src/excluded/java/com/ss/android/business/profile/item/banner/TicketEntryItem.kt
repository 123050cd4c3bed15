/*
 * Describes the ticket-entry slide of the profile banner. It holds the profile provider, a
 * tracking callback from ProfileBannerItem and a click listener set after construction. Its
 * companion gives the adapter the layout and the view holder. bindTicketText fills a text view
 * from the provider's ticket-sale status through updateSaleText.
 */
package com.ss.android.business.profile.item.banner

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import com.google.android.gms.internal.measurement.zzh
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import com.ss.android.business.profile.item.IProfileProvider
import com.ss.android.ui_standard.textview.CommonTextView
import app.main.common.business.ui.extensions.setDrawableRightVisible
import app.main.common.business.ui.extensions.string
import app.main.common.business.ui.extensions.visible
import app.main.common.business.resources.DebugLayouts
import app.main.common.business.resources.StringRes
import app.main.common.business.profile.item.banner.TicketEntryItemViewHolder
import app.main.common.purchase.subscribe.SubscribeManager
import app.feed.list.adapter.base.BaseItem
import app.feed.list.adapter.base.holder.BaseViewHolder

class TicketEntryItem(
    private val profileProvider: IProfileProvider?,
    val bindCallback: () -> Unit
) : BaseItem() {

    /**
     * Always false, so no other model ever matches this one.
     */
    override fun isSameItem(model: Any?): Boolean {
        return false
    }

    companion object {

        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : AllPresenterCreator<TicketEntryItem> {

            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                zzh.a(parentViewGroup)
                return null
            }

            override fun layoutId(): Int {
                return DebugLayouts.profile_ticket_entry_layout
            }

            override fun create(view: View): BaseViewHolder<TicketEntryItem> {
                return TicketEntryItemViewHolder(view)
            }
        }

        /**
         * When the subscribe function is open, the view is made visible with the subscribe text
         * and status is ignored. Otherwise the view shows the on-sale text, and the right drawable
         * appears only when status is 1, so a status of 0 hides it.
         */
        fun updateSaleText(textView: CommonTextView, status: Int) {
            if (SubscribeManager.isSubscribeFuncOpen()) {
                textView.visible()
                textView.text = string(StringRes.solving_gauth_plus_ask_online_subscribe_text)
            } else {
                textView.text = string(StringRes.interpay_tickets_on_sale)
                textView.setDrawableRightVisible(status == 1)
            }
        }
    }

    /**
     * Null until ProfileBannerItem assigns its ticket listener. The click forwarder calls it only
     * when it is non-null.
     */
    private var clickListener: View.OnClickListener? = null

    fun setClickListener(listener: View.OnClickListener?) {
        clickListener = listener
    }

    fun getClickListener(): View.OnClickListener? {
        return clickListener
    }

    /**
     * Does nothing when the provider is null or has no sale status, which leaves the text view's
     * previous content in place.
     */
    fun bindTicketText(textView: CommonTextView) {
        profileProvider?.hasTicketSale?.let {
            updateSaleText(textView, it)
        }
    }
}
