package com.ss.android.business.membership.dialog

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.sun.net.httpserver.HttpServer
import lib.base.common.ui.res.store.PlusTicketDialogStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.InetSocketAddress
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

/** The receive-ticket dialog names both counts, records when it showed and asks for the tickets. */
@RunWith(RobolectricTestRunner::class)
class ReceivePlusTicketDialogTest {
    @Test
    fun receiveClosesTheDialogAndAsksTheServerForTheTickets() {
        val asked = CountDownLatch(1)
        val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
        server.createContext("/ehi/plus/equity/receive") { exchange ->
            asked.countDown()
            exchange.sendResponseHeaders(200, 0)
            exchange.close()
        }
        server.start()
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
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
            assertTrue(asked.await(10, TimeUnit.SECONDS))
        } finally {
            server.stop(0)
            System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        }
    }
}
