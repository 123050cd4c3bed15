package com.ss.android.business.profile.item.banner

import android.view.View

// Forwards a click on the entry view to the item's click listener.
class TicketEntryItemViewHolderBind1(val model: TicketEntryItem?) : Function1<View, Unit> {
    /**
     * A null model, or one of another type, makes the click do nothing.
     */
    override fun invoke(it: View) {
        (model as? TicketEntryItem)?.run { this.getClickListener()
                ?.onClick(it) }
    }
}
