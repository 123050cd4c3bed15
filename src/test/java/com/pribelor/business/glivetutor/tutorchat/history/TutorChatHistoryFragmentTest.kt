package com.pribelor.business.glivetutor.tutorchat.history

import android.os.Looper
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.squareup.wire.ProtoAdapter
import com.sun.net.httpserver.HttpServer
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ei_chat.proto.PB_EI_CHAT
import java.net.InetSocketAddress
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import rpc.wire.AdapterRegistry

/** The tutor chat's history drawer page: it lists the user's threads from the thread list RPC and hands a tapped one to its host. */
@RunWith(RobolectricTestRunner::class)
class TutorChatHistoryFragmentTest {
    private val backend = BackendServer.start(0)
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0)

    @Suppress("UNCHECKED_CAST")
    private fun adapter(type: Class<*>) = AdapterRegistry.adapterFor(null, type) as ProtoAdapter<Any>

    /** The stand-in never refuses the thread list: this server answers it with [resp]. */
    private fun serve(resp: PB_EI_CHAT.ListAITutorThreadsResp) {
        server.createContext("/ehi/chat/ai_tutor_thread/list") { exchange ->
            val answer = adapter(resp.javaClass).encode(resp)
            exchange.sendResponseHeaders(200, answer.size.toLong())
            exchange.responseBody.use { it.write(answer) }
        }
        server.start()
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:${server.address.port}")
    }

    private fun open(): TutorChatHistoryFragment {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = TutorChatHistoryFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }
    }

    private fun rows(fragment: TutorChatHistoryFragment): List<String> {
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.historyRecyclerView)
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() }
    }

    @After
    fun tearDown() {
        backend.stop()
        server.stop(0)
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
    }

    @Test
    fun theServersThreadsAreListedUnderTheirDayAndOneIsSelectedOrDeleted() {
        backend.addTutorThread(PB_EI_CHAT.AITutorThread().apply { parentChatID = "p-1"; chatTitle = "Fractions"; sortAtMs = System.currentTimeMillis() })
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        val fragment = open()
        val selected = mutableListOf<HistoryEvent>()
        fragment.onHistorySelected = { selected.add(it) }
        idleUntil { rows(fragment).contains("Fractions") }
        assertEquals(listOf("Today", "Fractions"), rows(fragment))
        val list = fragment.requireView().findViewById<RecyclerView>(R.id.historyRecyclerView)
        list.getChildAt(1).performClick()
        assertEquals(listOf(HistoryEvent.HistorySelected("p-1")), selected)

        // A long press offers the delete; its confirmation clears the thread on the server and drops the row.
        fragment.deleteEnabledProvider = { true }
        list.getChildAt(1).performLongClick()
        shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow.contentView.findViewById<TextView>(R.id.historyDeleteConfirm).performClick()
        idleUntil { !rows(fragment).contains("Fractions") }
        assertEquals(listOf(listOf("p-1")), backend.stored("/ehi/chat/clear_user_chat").map { (it as PB_EI_CHAT.ClearUserChatReq).chatIDList })
        assertEquals(emptyList<String>(), rows(fragment))
    }

    @Test
    fun aRefusedListShowsTheConnectionFailedPageWithItsRefreshButton() {
        serve(PB_EI_CHAT.ListAITutorThreadsResp().apply {
            baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError().apply { code = 5 } }
        })
        val fragment = open()
        val state = fragment.requireView().findViewById<FrameLayout>(R.id.historyPageStateContainer)
        idleUntil { state.findViewById<TextView>(R.id.historyRefreshButton) != null }

        assertEquals("Refresh and try again", state.findViewById<TextView>(R.id.historyRefreshButton).text.toString())
        assertEquals(emptyList<String>(), rows(fragment))
    }
}
