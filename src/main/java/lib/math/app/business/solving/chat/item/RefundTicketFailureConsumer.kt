package lib.math.app.business.solving.chat.item

import android.app.Activity
import app.core.main.widget.dialog.helper.DialogHelper
import com.pribelor.business.solving.chat.legacy.item.ChatRefundTicketViewHolder
import com.renvenia.android.h.intelligence.R
import io.reactivex.functions.Consumer

/** The refund claim failed: the user is told the network failed; the row may be tapped again. */
class RefundTicketFailureConsumer(private val holder: ChatRefundTicketViewHolder) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        val activity = holder.itemView.context as? Activity ?: return
        DialogHelper.create(activity).show(activity.getString(R.string.ui_standard_network_exception))
    }
}
