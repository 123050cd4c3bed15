package com.ss.android.business.membership.dialog

import android.os.Looper
import android.widget.TextView
import backend.BackendServer
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import lib.base.common.ui.res.store.PlusTicketDialogStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The receive-ticket dialog names both counts, records when it showed and asks for the tickets. */
@RunWith(RobolectricTestRunner::class)
class ReceivePlusTicketDialogTest {
    @Test
    fun receiveClosesTheDialogAndAsksTheServerForTheTickets() {
        val backend = BackendServer.start(0)
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        try {
            val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
            val dialog = ReceivePlusTicketDialog(activity, 3, 2)
            dialog.show()
            assertTrue(PlusTicketDialogStore.lastShowTime > 0)
            assertEquals(activity.getString(R.string.subscribe_plus_receive_ticket_dialog_title, 3, 2),
                dialog.findViewById<TextView>(R.id.txtDialogTitle).text.toString())
            dialog.findViewById<TextView>(R.id.btnReceive).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            assertFalse(dialog.isShowing)
            val end = System.currentTimeMillis() + 10_000
            while (backend.stored("/ehi/plus/equity/receive").isEmpty() && System.currentTimeMillis() < end) Thread.sleep(10)
            assertEquals(1, backend.stored("/ehi/plus/equity/receive").size)
        } finally {
            backend.stop()
            System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        }
    }
}
