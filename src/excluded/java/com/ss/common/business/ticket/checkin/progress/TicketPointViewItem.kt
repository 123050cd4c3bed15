/*
 * Wraps one TicketPoint as a list item for the recycler adapter and carries the availableAnimOnEnd
 * callback for whatever binds it. Content equality compares only pointId, title, subtitle and
 * status, so changes elsewhere in a point, or a different callback, don't count as different
 * content. The companion PRESENTER_CREATOR supplies a TicketPointViewHolder for each view and
 * names the item layout.
 */
package com.ss.common.business.ticket.checkin.progress

import android.view.View
import android.view.ViewGroup
import androidx.annotation.Keep
import app.core.business.ticket.module.R
import app.core.business.ticket.module.checkin.progress.TicketPoint
import app.core.business.ticket.module.checkin.progress.TicketPointViewHolder
import app.widget.recycler.list.core.BaseItem
import app.widget.recycler.list.core.holder.BaseViewHolder
import com.google.android.gms.internal.measurement.zzh
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator

class TicketPointViewItem(
    val ticketPoint: TicketPoint,
    val availableAnimOnEnd: () -> Unit,
) : BaseItem() {

    override fun isContentSame(item: Any?): Boolean {
        // Null or any object that is not a TicketPointViewItem is never the same content.
        val other = (item as? TicketPointViewItem)?.ticketPoint ?: return false
        return other.pointId == ticketPoint.pointId &&
                other.title == ticketPoint.title &&
                other.subtitle == ticketPoint.subtitle &&
                other.status == ticketPoint.status
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: AllPresenterCreator<TicketPointViewItem> =
            object : AllPresenterCreator<TicketPointViewItem> {
                override fun create(view: View): BaseViewHolder<TicketPointViewItem> {
                    return TicketPointViewHolder(view)
                }

                // Always returns null after the call, so no custom view comes from here.
                override fun customInflateView(parentViewGroup: ViewGroup): View? {
                    zzh.a(parentViewGroup)
                    return null
                }

                override fun layoutId(): Int {
                    return R.layout.ticket_point_item_view
                }

            }
    }
}
