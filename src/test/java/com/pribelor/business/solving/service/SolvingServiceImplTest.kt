package com.pribelor.business.solving.service

import android.graphics.Bitmap
import android.os.Looper
import android.view.View
import backend.BackendServer
import com.bytedance.hybrid.spark.api.a_2
import com.bytedance.hybrid.spark.g_2
import com.bytedance.lynx.hybrid.LynxKitInitParams
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.crop.TutorPhotoCropActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.common.utility.HashUtils
import com.ss.android.infrastructure.storage.ZenraVioPreferences
import java.io.File
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import app.lifecycle3.ActivityStackManager
import app.servicelocator.ServiceLocator
import solveapi.AskTutorService
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import router.SchemeRouter

/**
 * The tutor crop page's submit shows the solving service's ask-tutor dialog (a full-screen Lynx
 * page), handed the stored tutor config and the user's points.
 */
@RunWith(RobolectricTestRunner::class)
class SolvingServiceImplTest {
    private val app = RuntimeEnvironment.getApplication()
    private var cropPage: ActivityController<TutorPhotoCropActivity>? = null

    @Before
    fun setUp() {
        // The dialog opens from the top live activity: drop the ones earlier tests left started.
        ActivityStackManager.activityStack.clear()
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        ZenraVioPreferences.tutorCollection = """{"title":"grades"}"""
    }

    @After
    fun tearDown() {
        // The page's answer handler for the dialog goes with it.
        cropPage?.destroy()
        ZenraVioPreferences.tutorCollection = ""
        ZenraVioPreferences.tutorV133Collection = ""
    }

    private fun submitOnTheTutorCropPage(): JSONObject {
        val photo = File(app.cacheDir, "tutor.png")
        photo.outputStream().use { Bitmap.createBitmap(30, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        val camera = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        SchemeRouter.buildRoute(camera, "pribelor://tutor_crop_page").apply { intent.putExtra("image_url", photo.path) }.open()
        val page = Robolectric.buildActivity(TutorPhotoCropActivity::class.java, shadowOf(camera).nextStartedActivity).setup()
            .also { cropPage = it }.get()
        page.findViewById<View>(R.id.btnSubmit).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The dialog's container, as the Lynx kit gets its init data when it loads the page.
        val started = shadowOf(page).nextStartedActivity
        val containerId = started.getStringExtra("SparkContextContainerId")
        val dialog = g_2.a(containerId)!!
        g_2.c(containerId)
        assertTrue(dialog.t.contains("TutorProChannel%2FKnowledgePoint"))
        val kit = LynxKitInitParams()
        dialog.a(a_2::class.java)!!.j0(kit)
        return JSONObject(kit.i()!!.data.getString("lynxData"))
    }

    @Test
    fun submitShowsTheAskTutorDialogWithTheSubjectList() {
        ZenraVioPreferences.tutorV133Collection = """{"selections":[{"name":"math"}]}"""
        val initData = submitOnTheTutorCropPage()
        assertEquals("tutor_tab_ask_now", initData.getJSONObject("teaParams").getString("from_source"))
        val info = initData.getJSONObject("data")
        assertEquals(true, info.getBoolean("isSubjectList"))
        assertEquals(ZenraVioPreferences.tutorV133Collection, info.getString("askTutorInformationCollection"))
        assertEquals(0L, info.getLong("balancePoint"))
    }

    @Test
    fun withoutASubjectListTheDialogGetsTheTutorCollection() {
        val info = submitOnTheTutorCropPage().getJSONObject("data")
        assertEquals(false, info.getBoolean("isSubjectList"))
        assertEquals("""{"title":"grades"}""", info.getString("askTutorInformationCollection"))
    }

    /** A config refresh fetches the tutor tab's placeholder video into the app's files, named by its key. */
    @Test
    fun theConfigRefreshDownloadsThePlaceholderVideo() {
        val backend = BackendServer.start(0)
        backend.setTutorTabVideo("video-key", "video".toByteArray())
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        val video = File(app.filesDir, "ask_tutor_video/" + HashUtils.hash("video-key"))
        try {
            ServiceLocator.loadFirst(AskTutorService::class.java, "com/ss/android/service/solve/ISolvingService").getZenraVio()
            val end = System.currentTimeMillis() + 10_000
            while (!video.isFile && System.currentTimeMillis() < end) {
                shadowOf(Looper.getMainLooper()).idle()
                Thread.sleep(10)
            }
            assertEquals("video", video.readText())
            assertFalse(File(video.path + ".tmp").exists())
        } finally {
            System.clearProperty(RpcClient.BASE_URL_PROPERTY)
            backend.stop()
        }
    }
}
