package com.pribelor.business.explore

import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.main.ExploreTabFragmentFactory
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.utility.GsonUtils
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.TabConfig
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS.ToolsConfig
import com.welsato.h.ei_reading.proto.PB_EI_READING.GetReadingBookListReq
import com.welsato.h.ei_reading.proto.PB_EI_READING.ReportReadingEventReq
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import tools.config.ToolsConfigProxy

/**
 * The explore tab as the main screen makes it: one tile per tool tab of the stored tools config;
 * each showing asks for the reading history, and only the first one reports the entry, whose
 * answer refreshes the tools config.
 */
@RunWith(RobolectricTestRunner::class)
class ExploreFragmentTest {
    private val backend = BackendServer.start(0)

    @After
    fun reset() {
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        ExploreSp.config = ""
        ExploreSp.hasReportExploreEnter = false
        ToolsConfigProxy.invalidateExploreConfigSnapshot()
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun tab(category: Int, name: String) = TabConfig().apply { tabCategory = category; tabName = name }

    @Test
    fun theTabShowsTheStoredToolsAndReportsOnlyItsFirstEntry() {
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        initJvmFresco(RuntimeEnvironment.getApplication())
        ExploreSp.config = GsonUtils.toJson(ToolsConfig().apply {
            isShowToolTab = true
            toolTabConfigs = listOf(tab(1, "Calculator"), tab(2, "Translator"))
        })
        ToolsConfigProxy.invalidateExploreConfigSnapshot()
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ExploreTabFragmentFactory() as ExploreFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idleUntil { ExploreSp.hasReportExploreEnter && fragment.adapter.itemCount == 2 }

        val list = fragment.requireView().findViewById<RecyclerView>(R.id.rvExplore)
        list.measure(0, 0)
        list.layout(0, 0, 1080, 1920)
        val titles = (0 until 2).map {
            list.findViewHolderForAdapterPosition(it)!!.itemView.findViewById<TextView>(R.id.tvTitle).text.toString()
        }
        assertEquals(listOf("Calculator", "Translator"), titles)
        assertEquals(4, (backend.stored("/ehi/reading/event/report").single() as ReportReadingEventReq).eventType)
        assertEquals(1, backend.stored("/ehi/tools/config/get").size)
        assertTrue((backend.stored("/ehi/reading/book/list").single() as GetReadingBookListReq).isNeedHistory)

        // Shown again: the history is asked for again, the entry is not reported twice.
        fragment.pageVisibleState(false)
        fragment.pageVisibleState(true)
        idleUntil { backend.stored("/ehi/reading/book/list").size == 2 }
        assertEquals(2, backend.stored("/ehi/reading/book/list").size)
        assertEquals(1, backend.stored("/ehi/reading/event/report").size)
    }
}
