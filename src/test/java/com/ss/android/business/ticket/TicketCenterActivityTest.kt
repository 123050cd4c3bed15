package com.ss.android.business.ticket

import android.view.View
import android.widget.EditText
import android.widget.TextView
import app.toast.ToastManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.ticket.history.TicketHistoryActivity
import com.welsato.h.invitation.proto.PB_Invitation
import java.lang.ref.WeakReference
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.RouteBuilder

/**
 * The ticket center, opened by the myTickets route: the cycle summary fills it, a six-character
 * code is bound (five keep confirm off) and adds its tickets, and the history link carries the user's code.
 */
@RunWith(RobolectricTestRunner::class)
class TicketCenterActivityTest {
    @After
    fun forgetTheToast() {
        // a later test's toast would dismiss the one a page showed here, on its gone window
        ToastManager.currentToastRef = WeakReference(null)
    }

    @Test
    fun summaryFillsThePageAndAFullCodeIsBound() {
        val app = RuntimeEnvironment.getApplication()
        withBackend { backend ->
            backend.setInvitationCode("ABC123")
            backend.addTicketRecord(PB_Invitation.TicketRecord().apply { changeValue = 3 })
            backend.addInvitationCode("XYZ789", 2)
            withoutTheAccessCheck { InitSmartRouterTask().run() }
            RouteBuilder.buildRoute(app, "pribelor://myTickets").open()
            val started = shadowOf(app).nextStartedActivity
            assertEquals(TicketCenterActivity::class.java.name, started.component?.className)
            val page = Robolectric.buildActivity(TicketCenterActivity::class.java, started).setup().get()
            val count = page.findViewById<TextView>(R.id.ticketCount)
            idleUntil { count.text.toString() == "3" }
            assertEquals("ABC123", page.findViewById<TextView>(R.id.tvInvitationCode).text.toString())
            assertEquals(View.VISIBLE, page.findViewById<View>(R.id.layoutBindCode).visibility)

            val input = page.findViewById<EditText>(R.id.editCodeInput)
            val confirm = page.findViewById<View>(R.id.tvConfirm)
            input.setText("xyz78")
            assertFalse(confirm.isEnabled)
            input.setText("xyz789")
            assertEquals("XYZ789", input.text.toString())
            assertTrue(confirm.isEnabled)
            confirm.performClick()
            idleUntil { count.text.toString() == "5" }
            assertEquals(View.GONE, page.findViewById<View>(R.id.layoutBindCode).visibility)

            page.findViewById<com.ss.android.ui_standard.toolbar.CommonToolBar>(R.id.toolbar).rightText.performClick()
            val history = shadowOf(app).nextStartedActivity
            assertEquals(TicketHistoryActivity::class.java.name, history.component?.className)
            assertEquals("ABC123", history.getStringExtra("invitationCode"))
        }
    }
}
