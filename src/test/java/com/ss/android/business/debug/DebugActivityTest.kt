package com.ss.android.business.debug

import android.app.Application
import android.os.Looper
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.SwitchCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import app.business.base.debug.report.DebugInfoRecorder
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.guide.NewUserGuide2023012301Activity
import com.ss.android.business.web.page.PopScreenWebActivity
import com.ss.android.service.debug.IDebugService
import core.app.common.feature.photosearch.PhotoSearchLogPage
import lib.base.common.ui.res.store.PlusTicketDialogStore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import router.RouteBuilder
import shared.core.app.common.log.RecentLogFragment

/** The debug panel opens by its route, lists its rows, and its switches and edits do their job. */
@RunWith(RobolectricTestRunner::class)
class DebugActivityTest {
    private val app = ApplicationProvider.getApplicationContext<Application>()
    private val debugService = ClaymoreServiceLoader.loadFirst(IDebugService::class.java)
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }
    private lateinit var page: DebugActivity
    private lateinit var panel: RecyclerView

    @Before
    fun openPanel() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        RouteBuilder.buildRoute(app, "pribelor://debug_page").open()
        val opened = shadowOf(app).nextStartedActivity
        assertEquals(DebugActivity::class.java.name, opened.component!!.className)
        page = Robolectric.buildActivity(DebugActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        panel = page.findViewById(R.id.rv_debug_panel)
    }

    @After
    fun reset() {
        debugService.isMockOn = false
        DebugInfoRecorder.recordPreviewInfo("")
        DebugInfoRecorder.recordPictureInfo("")
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        backend.stop()
    }

    private fun row(position: Int): RecyclerView.ViewHolder {
        val adapter = panel.adapter!!
        val holder = adapter.createViewHolder(panel, adapter.getItemViewType(position))
        adapter.bindViewHolder(holder, position)
        return holder
    }

    @Test
    fun listsRowsAndMockSwitchTurnsMockDataOn() {
        // Logged out, the description shows the odin id the server answers.
        val description = page.findViewById<TextView>(R.id.tv_description)
        val end = System.currentTimeMillis() + 20_000
        while (!description.text.endsWith("OdinId: 0") && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(1, backend.stored("/ehi/debug").size)
        assertTrue(description.text.toString(), description.text.endsWith("OdinId: 0"))

        assertEquals(38, panel.adapter!!.itemCount)
        assertEquals("bookmark detail", row(0).itemView.findViewById<TextView>(R.id.debug_item_title).text)
        val mock = row(4).itemView.findViewById<SwitchCompat>(R.id.debug_item_switch)
        assertEquals("开启mock数据(长按进入编辑面板)", mock.text)

        mock.performClick()
        assertTrue(debugService.isMockOn)

        // The question page switch is kept off.
        val question = row(5).itemView.findViewById<SwitchCompat>(R.id.debug_item_switch)
        question.performClick()
        assertFalse(question.isChecked)
    }

    @Test
    fun logPagesGoOnTheBackStackAndBackReturnsToThePanel() {
        val photoSearchLog = row(24).itemView
        assertEquals("最近一次拍搜算法结果", photoSearchLog.findViewById<TextView>(R.id.debug_item_title).text)
        photoSearchLog.findViewById<Button>(R.id.debug_item_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(1, page.supportFragmentManager.backStackEntryCount)
        assertTrue(page.supportFragmentManager.findFragmentById(R.id.container) is PhotoSearchLogPage)

        page.onBackPressedDispatcher.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(page.supportFragmentManager.findFragmentById(R.id.container) is DebugFragment)
    }

    @Test
    fun theRecentLogRowOpensThePageWithTheRecentLog() {
        java.io.File(app.filesDir, "alog").apply { mkdirs() }.resolve("now.alog").writeText("took a photo")
        val logRow = (0 until panel.adapter!!.itemCount).map { row(it).itemView }
            .single { it.findViewById<TextView>(R.id.debug_item_title)?.text == "显示近2分钟日志" }
        logRow.findViewById<Button>(R.id.debug_item_button).performClick()
        val end = System.currentTimeMillis() + 20_000
        while (page.supportFragmentManager.findFragmentById(R.id.container) !is RecentLogFragment && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val logPage = page.supportFragmentManager.findFragmentById(R.id.container) as RecentLogFragment
        assertEquals("took a photo", logPage.requireView().findViewById<TextView>(R.id.tv_log).text.toString())
    }

    @Test
    fun theTicketDialogRowClearsWhenTheDialogLastShowed() {
        PlusTicketDialogStore.saveShowTime(1234L)
        try {
            val resetRow = (0 until panel.adapter!!.itemCount).map { row(it).itemView }
                .single { it.findViewById<TextView>(R.id.debug_item_title)?.text == "重置领票弹窗展示时间" }
            resetRow.findViewById<Button>(R.id.debug_item_button).performClick()
            assertEquals(0L, PlusTicketDialogStore.lastShowTime)
        } finally {
            PlusTicketDialogStore.saveShowTime(0L)
        }
    }

    @Test
    fun theNewUserGuideRowOpensTheGuidePage() {
        val guideRow = (0 until panel.adapter!!.itemCount).map { row(it).itemView }
            .single { it.findViewById<TextView>(R.id.debug_item_title)?.text == "新用户引导" }
        guideRow.findViewById<Button>(R.id.debug_item_button).performClick()
        val guide = shadowOf(app).nextStartedActivity
        assertEquals(NewUserGuide2023012301Activity::class.java.name, guide.component!!.className)
    }

    private fun openTakePhotoSizes() {
        val takePhotoLog = row(25).itemView
        assertEquals("拍照参数", takePhotoLog.findViewById<TextView>(R.id.debug_item_title).text)
        takePhotoLog.findViewById<Button>(R.id.debug_item_button).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun takePhotoSizesPageShowsTheCameraSizesWithTheirRatios() {
        DebugInfoRecorder.recordPreviewInfo(
            """{"preSizeList":"[1920x1080, 1280x960]","takePhotoSizeList":"[4000x3000]","preSize":"1920x1080","debugCameraViewSize":"2400x1080"}"""
        )
        DebugInfoRecorder.recordPictureInfo("""{"debugTakePhotoSizeJson":"4000x3000"}""")
        openTakePhotoSizes()
        val sizes = page.supportFragmentManager.findFragmentById(R.id.container) as DebugTakePhotoFragment
        val root = sizes.requireView()
        assertEquals("[1920x1080, 1280x960]\n高宽比1.7;  1.3;  ", root.findViewById<TextView>(R.id.preSizeList).text.toString())
        assertEquals("4000x3000\n高宽比1.3;  ", root.findViewById<TextView>(R.id.takePhotoSize).text.toString())
        assertEquals("2400x1080\n高宽比2.2;  ", root.findViewById<TextView>(R.id.cameraViewSize).text.toString())
        assertFalse(page.isFinishing)

        // A preview recorded but no photo taken: the photo size shows without a ratio.
        DebugInfoRecorder.recordPictureInfo("")
        page.onBackPressedDispatcher.onBackPressed()
        openTakePhotoSizes()
        val noPhoto = (page.supportFragmentManager.findFragmentById(R.id.container) as DebugTakePhotoFragment).requireView()
        assertEquals("\n高宽比", noPhoto.findViewById<TextView>(R.id.takePhotoSize).text.toString())
    }

    @Test
    fun takePhotoSizesPageClosesThePanelWhenTheCameraRecordedNothing() {
        openTakePhotoSizes()
        assertTrue(page.isFinishing)
    }

    private fun openUrl(text: String) {
        val openUrlRow = row(13).itemView
        assertEquals("Open URL:", openUrlRow.findViewById<TextView>(R.id.debug_item_title).text)
        openUrlRow.findViewById<AppCompatEditText>(R.id.debug_item_input).setText(text)
        openUrlRow.findViewById<Button>(R.id.debug_item_button).performClick()
    }

    @Test
    fun openUrlAddsTheSchemeToPathsAndSendsTheSiteLinksToTheHalfWebPage() {
        openUrl(" tutorial_page_2023012301 ")
        val guide = shadowOf(page).nextStartedActivity
        assertEquals(NewUserGuide2023012301Activity::class.java.name, guide.component!!.className)
        assertTrue(guide.getBooleanExtra("intent_key_show_toolbar", false))

        openUrl("https://h5.sample.example/x?a=1")
        val half = shadowOf(page).nextStartedActivity
        assertEquals(PopScreenWebActivity::class.java.name, half.component!!.className)
        assertEquals("https://h5.sample.example/x?a=1", half.getStringExtra("url"))
    }

    @Test
    fun emptyOpenUrlOpensNothing() {
        openUrl("")
        assertNull(shadowOf(page).nextStartedActivity)
    }
}
