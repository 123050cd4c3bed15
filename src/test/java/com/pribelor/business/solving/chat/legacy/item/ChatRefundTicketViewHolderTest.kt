package com.pribelor.business.solving.chat.legacy.item

import android.app.Activity
import android.os.Looper
import android.util.Base64
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.list.adapter.base.ChatAdapter
import app.toast.ToastManager
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.pribelor.business.solving.chat.legacy.model.ChatMode
import com.pribelor.business.solving.chat.legacy.util.ChatFormatUtil
import com.renvenia.android.h.intelligence.R
import com.squareup.wire.ProtoAdapter
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.sun.net.httpserver.HttpServer
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket
import com.welsato.h.model_imessage.proto.MODEL_IMESSAGE
import java.lang.ref.WeakReference
import java.net.InetSocketAddress
import java.time.Duration
import lib.math.app.business.question.QuestionUtils
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import rpc.wire.AdapterRegistry

/** A refund message of the chat lets the student claim the ticket back. */
@RunWith(RobolectricTestRunner::class)
class ChatRefundTicketViewHolderTest {
    private val backend = BackendServer.start(0)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)
    private var controller: ActivityController<Activity>? = null

    @Suppress("UNCHECKED_CAST")
    private fun <T : Any> adapter(type: Class<T>) = AdapterRegistry.adapterFor(null, type) as ProtoAdapter<T>

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    @After
    fun tearDown() {
        controller?.pause()?.stop()?.destroy()
        backend.stop()
        server.stop(0)
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        resetFresco()
        ToastManager.currentToastRef = WeakReference(null)
        // The process-wide refund status store has no removal: forget the status this test's refund left.
        QuestionUtils.refundTicket.javaClass.getDeclaredField("statuses").apply { isAccessible = true }
            .let { (it.get(QuestionUtils.refundTicket) as MutableMap<*, *>).clear() }
    }

    /** The chat list showing one claimable refund message (question 9901, solution 5, refund 77), once its status came. */
    private fun claimableRefundRow(): View {
        backend.addRefund(9901, 77)
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())

        val refund = MODEL_IMESSAGE.InterfaceButtonMessage().apply {
            text = "Your ticket can come back"
            button = listOf(MODEL_IMESSAGE.InterfaceButton().apply { refundID = 77 })
        }
        val message = ChatMode("poll", MODEL_IMESSAGE.IMessage().apply {
            msgType = 10023; idempotentId = "r"; msgId = "r"
            ext = mapOf("user_type" to "UserType_SYSTEM")
            content = Base64.encodeToString(adapter(refund.javaClass).encode(refund), Base64.NO_WRAP)
        })
        val rows = ChatFormatUtil.buildChatItems("9901", "5", listOf(message), null) { _, _, _ -> }.chatItems

        val activity = Robolectric.buildActivity(Activity::class.java).setup().also { controller = it }.get()
        initJvmFresco(activity)
        val list = RecyclerView(activity).apply {
            layoutManager = LinearLayoutManager(activity)
            adapter = ChatAdapter().apply { updateWholeDataSet(rows) }
        }
        activity.setContentView(list, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.getChildAt(0)
        val claim = row.findViewById<TextView>(R.id.btn_claim_refund_ticket)
        idleUntil { claim.text.toString() == "Apply" }
        return row
    }

    @Test
    fun aClaimableRefundIsClaimedWithItsIds() {
        val row = claimableRefundRow()
        assertEquals("Your ticket can come back", row.findViewById<TextView>(R.id.ticket_refund_text).text.toString())
        val claim = row.findViewById<TextView>(R.id.btn_claim_refund_ticket)
        assertEquals("Apply", claim.text.toString())
        assertEquals(77L, (backend.stored("/ehi/ticket/refund/got").single() as PB_EI_Ticket.EITicketRefundCanGetReq).refundID)

        claim.performClick()
        idleUntil { claim.text.toString() == "Received" }
        assertEquals("Received", claim.text.toString())
        assertEquals(false, claim.isEnabled)
        assertEquals(View.GONE, row.findViewById<View>(R.id.loading).visibility)
        val sent = backend.stored("/ehi/ticket/refund/get").single() as PB_EI_Ticket.EITicketRefundGetReq
        assertEquals(listOf(9901L, 77L, 5L), listOf(sent.questionID, sent.refundID, sent.solutionID))
    }

    @Test
    fun aFailedClaimLeavesTheRefundClaimableAndSaysTheNetworkFailed() {
        val row = claimableRefundRow()
        val claim = row.findViewById<TextView>(R.id.btn_claim_refund_ticket)
        // The stand-in never fails with a server error: this server does, on the claim.
        server.createContext("/ehi/ticket/refund/get") { exchange -> exchange.sendResponseHeaders(500, -1); exchange.close() }
        server.start()
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
        claim.performClick()
        idleUntil { ToastManager.currentToastRef.get() != null }
        assertEquals("Apply", claim.text.toString())
        assertEquals(true, claim.isEnabled)
        assertEquals(View.GONE, row.findViewById<View>(R.id.loading).visibility)
        assertEquals(row.context.getString(R.string.ui_standard_network_exception), ToastManager.currentToastRef.get()?.message)
    }
}
