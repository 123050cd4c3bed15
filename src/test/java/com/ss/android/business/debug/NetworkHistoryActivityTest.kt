package com.ss.android.business.debug

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import app.shared.core.business.debug.NetworkHistoryFragment
import com.app.core.business.network.Item
import com.bytedance.rpc.transport.TransportRequest
import com.bytedance.rpc.transport.TransportResult
import com.renvenia.android.h.intelligence.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The debug network history page lists the recorded requests, newest first. */
@RunWith(RobolectricTestRunner::class)
class NetworkHistoryActivityTest {

    @After
    fun clear() = NetworkHistoryFragment.history.clear()

    private fun rows(): List<String> {
        val page = Robolectric.buildActivity(NetworkHistoryActivity::class.java).setup().get()
        val list = page.findViewById<LinearLayout>(R.id.network_history_list)
        val empty = page.findViewById<View>(R.id.network_history_empty)
        return (0 until list.childCount).map { list.getChildAt(it) }.filter { it !== empty }.map { (it as TextView).text.toString() } +
            listOfNotNull(if (empty.visibility == View.VISIBLE) "empty" else null)
    }

    @Test
    fun listsAnsweredAndPendingRequestsNewestFirst() {
        NetworkHistoryFragment.history[1] = Item().apply {
            request = TransportRequest(Any::class.java, "POST", "http://127.0.0.1/a")
            response = TransportResult(200, null)
            logId = "log-1"
        }
        NetworkHistoryFragment.history[2] = Item().apply { request = TransportRequest(Any::class.java, "GET", "http://127.0.0.1/b") }
        assertEquals(listOf("GET http://127.0.0.1/b", "POST http://127.0.0.1/a\nstatus 200\nlog id log-1"), rows())
    }

    @Test
    fun showsEmptyStateWithoutHistoryAndKeepsOnlyLatest500() {
        assertEquals(listOf("empty"), rows())
        for (i in 1..501) NetworkHistoryFragment.history[i] = Item()
        assertEquals(500, NetworkHistoryFragment.history.size)
        assertEquals(2, NetworkHistoryFragment.history.keys.first())
    }
}
