package com.ss.android.business.ticket.history

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withBackend
import com.ss.android.business.ticket.withLocalRpc
import com.ss.commonbusiness.context.load.CommonLoadState
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.invitation.proto.PB_Invitation
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouteBuilder

/** Ticket history, opened by the ticket center's route: the summary row, then the records; a failed summary loads none. */
@RunWith(RobolectricTestRunner::class)
class TicketHistoryActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    private fun open(): TicketHistoryActivity {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        RouteBuilder.buildRoute(app, "pribelor://ticketHistory").withParam("invitationCode", "ABC123").open()
        val started = shadowOf(app).nextStartedActivity
        assertEquals(TicketHistoryActivity::class.java.name, started.component?.className)
        return Robolectric.buildActivity(TicketHistoryActivity::class.java, started).setup().get()
    }

    @Test
    fun listsTheSummaryAndTheRecords() = withBackend { backend ->
        backend.setInvitationCode("ABC123")
        backend.addTicketRecord(PB_Invitation.TicketRecord().apply { changeValue = 9; changeDesc = "Welcome" })
        backend.addTicketRecord(PB_Invitation.TicketRecord().apply { changeValue = -2; changeDesc = "Asked a tutor" })
        val page = open()
        idleUntil { page.viewModel.loadState.value == CommonLoadState.Content }
        val list = page.findViewById<RecyclerView>(R.id.rv_ticket_history)
        assertEquals(3, list.adapter?.itemCount)
        list.measure(0, 0); list.layout(0, 0, 1000, 2000)
        assertEquals("7", list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.tvRemainingTickets).text)
        assertEquals("-2", list.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<TextView>(R.id.tvRecordValue).text)
        assertEquals(View.VISIBLE, page.findViewById<View>(R.id.tvInvitationLayout).visibility)
    }

    /** Its own server: the stand-in never fails the summary. */
    @Test
    fun aFailedSummaryShowsTheNetworkError() {
        val failed = PB_Base.BaseResp().apply { error = PB_Base.BaseError().apply { code = 1 } }
        withLocalRpc({ path -> if (path == "/ehi/invitation/summary") PB_Invitation.GetInvitationSummaryResp().apply { baseResp = failed } else null }) {
            val page = open()
            idleUntil { page.viewModel.loadState.value == CommonLoadState.NetworkError }
            assertEquals(0, page.viewModel.ticketRecords.size)
        }
    }
}
