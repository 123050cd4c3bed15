package com.pribelor.business.galrotro.demoList

import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.ss.commonbusiness.context.load.CommonLoadState
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The converter's example list asks the backend for its examples as it opens. */
@RunWith(RobolectricTestRunner::class)
class GalroTroDemoListActivityTest {
    private val intent = Intent(RuntimeEnvironment.getApplication(), GalroTroDemoListActivity::class.java)
        .putExtra("from_source", "home")

    @After
    fun clear() {
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun viewModel(page: GalroTroDemoListActivity) =
        ViewModelProvider(page)[GalroTroDemoListViewModel::class.java]

    @Test
    fun answeredExamplesShowTheList() {
        val backend = BackendServer.start(0)
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        try {
            val page = Robolectric.buildActivity(GalroTroDemoListActivity::class.java, intent).setup().get()
            idleUntil { viewModel(page).loadState.value == CommonLoadState.Content }
            assertEquals(1, backend.stored("/ehi/study_converter/examples").size)
            assertEquals(View.VISIBLE, page.binding.recyclerView.visibility)
            assertEquals(View.GONE, page.binding.errorStatusView.visibility)
            assertEquals("home", viewModel(page).trackParams()["from_source"])
        } finally {
            backend.stop()
        }
    }

    @Test
    fun failedRequestShowsRetryWhichAsksAgain() {
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:$closedPort")
        val page = Robolectric.buildActivity(GalroTroDemoListActivity::class.java, intent).setup().get()
        idleUntil { viewModel(page).loadState.value == CommonLoadState.Error }
        assertEquals(View.GONE, page.binding.recyclerView.visibility)
        assertEquals(View.VISIBLE, page.binding.errorStatusView.visibility)
        page.binding.errorStatusView.findViewById<View>(R.id.btnError).performClick()
        assertEquals(CommonLoadState.Loading, viewModel(page).loadState.value)
        idleUntil { viewModel(page).loadState.value == CommonLoadState.Error }
        assertEquals(View.VISIBLE, page.binding.errorStatusView.visibility)
    }
}
