package com.ss.android.business.membership.occasion

import android.os.Looper
import androidx.fragment.app.DialogFragment
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.init.InitLifecycleCallbackTask
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * An occasion task, when the pop queue runs it, asks the backend for the occasion's popup and
 * shows it on the page that triggered it: a rate popup opens the rate sheet and counts the show;
 * an occasion the backend has no popup for ends the task with nothing shown.
 */
@RunWith(RobolectricTestRunner::class)
class OccasionPopupTest {
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }
    private val page = run {
        InitLifecycleCallbackTask.registerLifecycleCallbacks()
        Robolectric.buildActivity(AboutUsActivity::class.java).setup()
    }

    @After
    fun stop() {
        (page.get().supportFragmentManager.findFragmentByTag("RateDialog") as? DialogFragment)?.dismiss()
        shadowOf(Looper.getMainLooper()).idle()
        OccasionSharedPrefs.instance.remove("occasion_occasionRate")
        OccasionSharedPrefs.instance.remove("scene_rate_scene")
        page.destroy()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        backend.stop()
    }

    private fun runRateTask(): List<Boolean> {
        val config = PB_EI_POPUP_CONFIG.PopupConfig().apply {
            occasionName = "occasionRate"
            sceneConfig = PB_EI_POPUP_CONFIG.SceneConfig().apply { sceneName = "rate_scene" }
        }
        val task = OccasionTaskFactory.createTaskInternal(config, 0, null)!!
        // The queue matches the task to the trigger on the page on top (the about-us page), then runs it.
        assertEquals(true, task.matches("rate", "about_us", null, emptyList()))
        val results = java.util.concurrent.CopyOnWriteArrayList<Boolean>()
        task.setFinishListener { _, shown -> results.add(shown) }
        val end = System.currentTimeMillis() + 10_000
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
        return results
    }

    @Test
    fun aRatePopupOpensTheRateSheetAndCountsTheShow() {
        backend.addPopup("occasionRate", PB_EI_POPUP_CONFIG.Popup().apply {
            popupType = 1
            extra = mapOf("popup_count" to "2")
        })

        assertEquals(listOf(false), runRateTask())

        val sent = backend.stored("/ehi/popup/get").single() as PB_EI_POPUP_CONFIG.GetPopupByOccasionReq
        assertEquals("occasionRate", sent.occasion)
        val sheet = page.get().supportFragmentManager.findFragmentByTag("RateDialog") as DialogFragment
        assertEquals(true, sheet.dialog?.isShowing)
        assertNotEquals("", OccasionSharedPrefs.instance.get("", "occasion_occasionRate"))
    }

    @Test
    fun anOccasionWithNoPopupEndsTheTaskWithNothingShown() {
        assertEquals(listOf(false), runRateTask())

        assertEquals(1, backend.stored("/ehi/popup/get").size)
        assertNull(page.get().supportFragmentManager.findFragmentByTag("RateDialog"))
        assertEquals("", OccasionSharedPrefs.instance.get("", "occasion_occasionRate"))
    }
}
