package lib.core.app.ui.feature.ticket

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.TextView
import app.toast.ToastManager
import com.google.android.material.appbar.AppBarLayout
import com.renvenia.android.h.intelligence.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.ss.android.business.ticket.history.InvitingSummaryItem
import com.ss.android.business.ticket.history.TicketHistoryActivity
import com.ss.android.business.ticket.history.TicketHistoryFragment
import com.ss.android.ui_standard.toolbar.CommonToolBar
import feed.holder.BaseViewHolder
import shared.app.core.business.invitation.ticket.InvitationSummary

typealias TicketSummaryVO = InvitationSummary

/** Pull to refresh reloads the summary and the first page of records. */
class TicketRefreshListener(private val fragment: TicketHistoryFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.isRefreshMode = true
        fragment.viewModel.refresh()
    }
}

/** Loading more asks for the next page of records. */
class TicketLoadMoreListener(private val fragment: TicketHistoryFragment) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.isRefreshMode = false
        fragment.viewModel.loadMoreTicketRecord()
    }
}

/** A tap on the invitation code copies it. */
class InvitationClickListener(private val activity: TicketHistoryActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val code = activity.findViewById<TextView>(R.id.tvInvitationCode)?.text?.toString().orEmpty()
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
            ?.setPrimaryClip(ClipData.newPlainText("invitation_code", code))
        ToastManager.show(ToastManager.Config(activity), activity.getString(R.string.flutter_ticket_code_copied))
    }
}

/**
 * The tool bar shows the title once the big title has scrolled away under it; with showTitle
 * false it starts without one.
 */
class AppBarTitleOffsetListener(private val toolbar: CommonToolBar, private val title: String, showTitle: Boolean = true) :
    AppBarLayout.OnOffsetChangedListener {
    init {
        if (!showTitle) {
            toolbar.setTitle("")
        }
    }

    override fun onOffsetChanged(appBarLayout: AppBarLayout, verticalOffset: Int) {
        val collapsed = -verticalOffset >= appBarLayout.totalScrollRange
        toolbar.setTitle(if (collapsed) title else "")
    }
}

/** The summary row: tickets left, friends invited and tickets earned by inviting. */
class InvitingSummaryViewHolder(view: View) : BaseViewHolder<InvitingSummaryItem>(view) {
    override fun bind(item: InvitingSummaryItem?) {
        val summary = item?.summary ?: return
        itemView.findViewById<TextView>(R.id.tvRemainingTickets).text = summary.remainingTicketNum.toString()
        itemView.findViewById<TextView>(R.id.tvTotalInvites).text = summary.totalInviteNum.toString()
        itemView.findViewById<TextView>(R.id.tvTotalInviteTickets).text = summary.totalInviteTicket.toString()
    }
}
