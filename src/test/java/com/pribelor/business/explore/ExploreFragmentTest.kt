package com.pribelor.business.explore

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.main.ExploreTabFragmentFactory
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withBackend
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.welsato.h.ei_h_tools.proto.PB_EI_H_TOOLS
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import tools.config.ToolsConfigProxy
import com.ss.android.common.utility.GsonUtils
import com.welsato.common.track.TrackContextStack

/** The explore tab lists one tile per tool of the stored tools config, two tools to a row. */
@RunWith(RobolectricTestRunner::class)
class ExploreFragmentTest {
    private val page = Robolectric.buildActivity(AboutUsActivity::class.java)

    @After
    fun forget() {
        page.pause().stop().destroy()
        TrackContextStack.contexts.clear()
        ExploreSp.config = ""
        ExploreSp.hasReportExploreEnter = false
        ToolsConfigProxy.invalidateExploreConfigSnapshot()
        shadowOf(Looper.getMainLooper()).idle()
        resetFresco()
    }

    private fun tool(name: String) = PB_EI_H_TOOLS.TabConfig().apply { tabName = name; tabDesc = "$name tool" }

    @Test
    fun theToolsOfTheStoredConfigShowAsTilesTwoToARow() = withBackend {
        ExploreSp.hasReportExploreEnter = true // a later visit: no report, so no fetch replaces the stored config
        ExploreSp.config = GsonUtils.toJson(PB_EI_H_TOOLS.ToolsConfig().apply {
            isShowToolTab = true
            toolTabConfigs = listOf(tool("Calculator"), tool("Translate"))
        })
        ToolsConfigProxy.invalidateExploreConfigSnapshot()
        val tiles = openTab()
        assertEquals(listOf("Calculator", "Translate"), tiles.map { it.findViewById<TextView>(R.id.tvTitle).text.toString() })
        assertTrue(tiles[1].left >= tiles[0].right)
    }

    @Test
    fun tilesOfARowLineUpAndRowsAreEvenlySpaced() = withBackend {
        ExploreSp.hasReportExploreEnter = true
        ExploreSp.config = GsonUtils.toJson(PB_EI_H_TOOLS.ToolsConfig().apply {
            isShowToolTab = true
            toolTabConfigs = listOf(tool("Calculator"), tool("Translate"), tool("Notes"))
        })
        ToolsConfigProxy.invalidateExploreConfigSnapshot()
        val tiles = openTab()
        assertEquals(tiles[0].top, tiles[1].top)
        assertEquals(tiles[0].top, tiles[2].top - tiles[0].bottom)
    }

    private fun openTab(): List<View> {
        val host = page.setup().get()
        initJvmFresco(host)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, ExploreTabFragmentFactory()).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        return tiles()
    }

    private fun tiles(): List<View> {
        val list = page.get().findViewById<RecyclerView>(R.id.rvExplore)
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    @Test
    fun theFirstVisitIsReportedOnceAndTheToolsFetchedAfterItReplaceTheTiles() {
        withBackend { backend ->
            backend.setToolsConfig(PB_EI_H_TOOLS.GetToolsConfigResp().apply {
                toolsConfig = PB_EI_H_TOOLS.ToolsConfig().apply { isShowToolTab = true; toolTabConfigs = listOf(tool("Notes")) }
            })
            openTab()
            idleUntil { ExploreSp.hasReportExploreEnter && tiles().isNotEmpty() }
            assertEquals(listOf("Notes"), tiles().map { it.findViewById<TextView>(R.id.tvTitle).text.toString() })
            page.pause().resume()
            idleUntil { backend.stored("/ehi/reading/book/list").size >= 2 }
            assertEquals(1, backend.stored("/ehi/reading/event/report").size)
        }
    }
}
