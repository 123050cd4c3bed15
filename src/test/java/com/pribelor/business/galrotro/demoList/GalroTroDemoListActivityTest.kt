package com.pribelor.business.galrotro.demoList

import com.ss.android.business.init.withoutTheAccessCheck
import android.content.Intent
import android.os.Looper
import android.view.View
import androidx.lifecycle.ViewModelProvider
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.bytedance.android.ehi.ui.view.GTextView
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.commonbusiness.context.load.CommonLoadState
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER
import java.net.ServerSocket
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.SchemeRouter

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

    /** The converter entry's explore button opens the example list by its route. */
    @Test
    fun materialsListRouteOpensThePage() {
        val app = RuntimeEnvironment.getApplication()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        SchemeRouter.buildRoute(app, "pribelor://converter_materials_list_page").apply { intent.putExtra("from_source", "home") }.open()
        assertEquals(GalroTroDemoListActivity::class.java.name, shadowOf(app).nextStartedActivity.component?.className)
    }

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

    /** A successful answer becomes one row per example, named and described; an answer without its status is an error. */
    @Test
    fun answeredExamplesBecomeRows() {
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:$closedPort")
        val page = Robolectric.buildActivity(GalroTroDemoListActivity::class.java, intent).setup().get()
        idleUntil { viewModel(page).loadState.value == CommonLoadState.Error }
        val resp = PB_EI_STUDY_CONVERTER.GetGalroTroExamplesResp().apply {
            baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError() }
            galroTroList = listOf("Cells", "Atoms").mapIndexed { i, name ->
                PB_EI_STUDY_CONVERTER.GalroTro().apply { converterID = "c$i"; this.name = name; desc = "About $name" }
            }
        }
        initJvmFresco(RuntimeEnvironment.getApplication())
        try {
            GalroTroExamplesCallback(viewModel(page)).onSuccess(resp)
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(View.VISIBLE, page.binding.recyclerView.visibility)
            val list = page.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
            assertEquals(2, list.adapter!!.itemCount)
            val row = list.findViewHolderForAdapterPosition(1)!!.itemView
            assertEquals("Atoms", row.findViewById<GTextView>(R.id.tvTitle).text.toString())
            assertEquals("About Atoms", row.findViewById<GTextView>(R.id.tvDesc).text.toString())
        } finally {
            resetFresco()
        }
        GalroTroExamplesCallback(viewModel(page)).onSuccess(PB_EI_STUDY_CONVERTER.GetGalroTroExamplesResp())
        assertEquals(CommonLoadState.Error, viewModel(page).loadState.value)
    }

    /** A row of the list opened for a first conversion opens its example told that it is the first. */
    @Test
    fun aRowOfAFirstTimeListOpensItsExampleAsTheFirst() {
        val closedPort = ServerSocket(0).use { it.localPort }
        System.setProperty(RpcClient.BASE_URL_PROPERTY, "http://127.0.0.1:$closedPort")
        val page = Robolectric.buildActivity(GalroTroDemoListActivity::class.java, Intent(intent).putExtra("is_first", true)).setup().get()
        idleUntil { viewModel(page).loadState.value == CommonLoadState.Error }
        val resp = PB_EI_STUDY_CONVERTER.GetGalroTroExamplesResp().apply {
            baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError() }
            galroTroList = listOf(PB_EI_STUDY_CONVERTER.GalroTro().apply { converterID = "c0"; name = "Cells" })
        }
        initJvmFresco(RuntimeEnvironment.getApplication())
        try {
            GalroTroExamplesCallback(viewModel(page)).onSuccess(resp)
            shadowOf(Looper.getMainLooper()).idle()
            val list = page.binding.recyclerView.apply { measure(0, 0); layout(0, 0, 1000, 2000) }
            list.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            val opened = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
            assertTrue(opened.getBooleanExtra("is_first", false))
        } finally {
            resetFresco()
        }
    }
}
