package shared.app.core.business.invitation.ticket

import android.view.View
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.ticket.history.TicketRecordItem
import com.welsato.h.invitation.proto.PB_Invitation
import feed.holder.BaseViewHolder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/** The user's invitation code with the tickets left, friends invited and tickets earned by invites. */
data class InvitationSummary(
    val invitationCode: String?,
    val remainingTicketNum: Int,
    val totalInviteNum: Int,
    val totalInviteTicket: Int,
)

/** A ticket record row: what changed the count, when, and by how much (signed). */
class TicketRecordViewHolder(view: View) : BaseViewHolder<TicketRecordItem>(view) {
    override fun bind(item: TicketRecordItem?) {
        val record: PB_Invitation.TicketRecord = item?.ticketRecord ?: return
        itemView.findViewById<TextView>(R.id.tvRecordDesc).text = record.changeDesc.orEmpty()
        itemView.findViewById<TextView>(R.id.tvRecordTime).text =
            SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.getDefault()).format(Date(record.createTime * 1000))
        itemView.findViewById<TextView>(R.id.tvRecordValue).text =
            if (record.changeValue > 0) "+${record.changeValue}" else record.changeValue.toString()
    }
}
