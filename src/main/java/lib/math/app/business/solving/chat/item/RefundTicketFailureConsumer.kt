package lib.math.app.business.solving.chat.item

import android.app.Activity
import app.core.main.widget.dialog.helper.DialogHelper
import com.airbnb.lottie.LottieAnimationView
import com.pribelor.business.solving.chat.legacy.item.ChatRefundTicketViewHolder
import com.renvenia.android.h.intelligence.R
import io.reactivex.functions.Consumer
import lib.math.app.business.question.QuestionUtils
import lib.ui.base.view.util.ext.ViewUtils

/**
 * The refund claim failed: the claim's spinner stops, the row shows its last known status again,
 * so it can be tapped once more, and the user is told the network failed.
 */
class RefundTicketFailureConsumer(private val holder: ChatRefundTicketViewHolder) : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        holder.itemView.findViewById<LottieAnimationView>(R.id.loading).run { cancelAnimation(); ViewUtils.hide(this) }
        holder.item?.let { item ->
            val known = QuestionUtils.refundTicket.getRefundStatus(item.questionId, item.refundId)
            holder.updateStatusView(known ?: (0 to 0L), item)
        }
        val activity = holder.itemView.context as? Activity ?: return
        DialogHelper.create(activity).show(activity.getString(R.string.ui_standard_network_exception))
    }
}
