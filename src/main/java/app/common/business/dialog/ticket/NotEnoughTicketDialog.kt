package app.common.business.dialog.ticket

import android.view.LayoutInflater
import android.widget.FrameLayout
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.points.dialog.BaseNotEnoughTicketDialog

/**
 * The plain not-enough-tickets sheet, shown when no ticket package can be priced: it offers the
 * coins trade and the coins page of its base.
 */
class NotEnoughTicketDialog : BaseNotEnoughTicketDialog() {
    override fun config(layout: FrameLayout) {
        LayoutInflater.from(context).inflate(R.layout.points_not_enough_ticket_pannel, layout)
    }

    override fun getDialogTag(): String = "NotEnoughTicketDialog"
}
