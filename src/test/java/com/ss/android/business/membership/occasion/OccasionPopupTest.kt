package com.ss.android.business.membership.occasion

import android.os.Looper
import androidx.fragment.app.DialogFragment
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.ss.android.business.aboutus.AboutUsActivity
import com.fenrozo.common.simple.dialogmanager.EhiSimplePopManager
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.ss.android.common.applog.TeaThread
import com.ss.commonbusiness.feedback.rate.RateGuideActionSheet
import com.welsato.common.track.forgetEarlierEvents
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLog

/**
 * An occasion task, when the pop queue runs it, asks the backend for the occasion's popup and
 * shows it on the page that triggered it: a rate popup opens the rate sheet and counts the show;
 * an occasion the backend has no popup for ends the task with nothing shown.
 */
@RunWith(RobolectricTestRunner::class)
class OccasionPopupTest {
    init { forgetEarlierEvents() }

    private lateinit var backend: BackendServer
    private lateinit var page: ActivityController<AboutUsActivity>

    @Before
    fun start() {
        backend = BackendServer.start(0)
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        InitLifecycleCallbackTask.registerLifecycleCallbacks()
        page = Robolectric.buildActivity(AboutUsActivity::class.java).setup()
    }

    @After
    fun stop() {
        (page.get().supportFragmentManager.findFragmentByTag("RateDialog") as? DialogFragment)?.dismiss()
        EhiSimplePopManager.dismissPop("about_us", "occasionRate")
        shadowOf(Looper.getMainLooper()).idle()
        EhiSimplePopManager.pageCounters.clear()
        OccasionSharedPrefs.instance.remove("occasion_occasionRate")
        OccasionSharedPrefs.instance.remove("scene_rate_scene")
        page.destroy()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        backend.stop()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The occasion statuses the task reported (item_ready events that reached the app-log glue). */
    private fun reportedStatuses(): List<String> {
        shadowOf(TeaThread.getInst().looper).idle()
        return ShadowLog.getLogsForTag("AppLog").map { it.msg }.filter { it.startsWith("onEventV3 item_ready {") }
            .map { JSONObject(it.substringAfter("onEventV3 item_ready ")).getString("occasion_status") }
    }

    /** Each outcome the task's finish listener got, with whether it got it on the main looper. */
    private fun runRateTask(): List<Pair<Boolean, Boolean>> {
        val config = PB_EI_POPUP_CONFIG.PopupConfig().apply {
            occasionName = "occasionRate"
            sceneConfig = PB_EI_POPUP_CONFIG.SceneConfig().apply { sceneName = "rate_scene" }
        }
        val task = OccasionTaskFactory.createTaskInternal(config, 0, null)!!
        // The queue matches the task to the trigger on the page on top (the about-us page), then runs it.
        assertEquals(true, task.matches("rate", "about_us", null, emptyList()))
        val results = java.util.concurrent.CopyOnWriteArrayList<Pair<Boolean, Boolean>>()
        task.setFinishListener { _, shown -> results.add(shown to (Looper.myLooper() == Looper.getMainLooper())) }
        idleUntil { results.isNotEmpty() }
        return results
    }

    @Test
    fun aRatePopupOpensTheRateSheetAndCountsTheShow() {
        backend.addPopup("occasionRate", PB_EI_POPUP_CONFIG.Popup().apply {
            popupType = 1
            extra = mapOf("popup_count" to "2")
        })

        assertEquals(listOf(false to true), runRateTask())

        val sent = backend.stored("/ehi/popup/get").single() as PB_EI_POPUP_CONFIG.GetPopupByOccasionReq
        assertEquals("occasionRate", sent.occasion)
        val sheet = page.get().supportFragmentManager.findFragmentByTag("RateDialog") as RateGuideActionSheet
        assertEquals(true, sheet.dialog?.isShowing)
        // The popup's popup_count is the sheet's total count.
        assertEquals(2, sheet.trackParams?.get("total_count"))
        assertNotEquals("", OccasionSharedPrefs.instance.get("", "occasion_occasionRate"))
        // The show reports the rate popup in the background; the backend stays up until it comes.
        idleUntil { backend.stored("/ehi/app_rate/report_event").isNotEmpty() }
        assertEquals(1, backend.stored("/ehi/app_rate/report_event").size)
    }

    @Test
    fun anOccasionWithNoPopupEndsTheTaskWithNothingShown() {
        assertEquals(listOf(false to true), runRateTask())

        assertEquals(1, backend.stored("/ehi/popup/get").size)
        assertEquals(listOf("no_available_popup"), reportedStatuses())
        assertNull(page.get().supportFragmentManager.findFragmentByTag("RateDialog"))
        assertEquals("", OccasionSharedPrefs.instance.get("", "occasion_occasionRate"))
    }

    @Test
    fun aRatePopupWhoseAttemptIsStaleOpensNoSheet() {
        val attempt = OccasionTaskAttempt(1, "rate", "about_us")
        ShowPopupCallback("occasionRate", 2, "about_us", attempt, { _, _ -> },
            OccasionPriorityTask(0), "rate_scene", null)
            .invoke(ShowPopGuarded(null, attempt, "occasionRate", "about_us"))
        shadowOf(Looper.getMainLooper()).idle()

        assertNull(page.get().supportFragmentManager.findFragmentByTag("RateDialog"))
        assertEquals("", OccasionSharedPrefs.instance.get("", "occasion_occasionRate"))
    }
}
