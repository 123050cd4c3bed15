package com.ss.android.business.crop

import android.content.Intent
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.core.event.bus.question.ImageUploadFailedEvent
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.ss.android.business.crop.dialog.GradeCollectionDialog
import com.ss.android.infrastructure.storage.ZenraVioPreferences
import com.welsato.h.user_settings.proto.PB_IUserSettings
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.business.questionupload.UploadTaskManager
import com.ss.common.cropper.GestureCropImageView
import java.io.File
import java.util.concurrent.CopyOnWriteArrayList
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import router.SchemeRouter

/** The crop page the home take-photo tab opens through route photo_crop. */
@RunWith(RobolectricTestRunner::class)
class PhotoCropActivityTest {
    private val app = RuntimeEnvironment.getApplication()
    private val photo = File(app.cacheDir, "question.png").apply {
        outputStream().use { Bitmap.createBitmap(300, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    class UploadFailures {
        val events = CopyOnWriteArrayList<ImageUploadFailedEvent>()

        @Subscribe
        fun onFailed(event: ImageUploadFailedEvent) {
            events.add(event)
        }
    }

    @Test
    fun theTakePhotoRouteShowsThePhotoToCrop() {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val host = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        val route = SchemeRouter.buildRoute(host, "pribelor://photo_crop")
        route.intent.putExtras(Bundle().apply { putString("image_url", photo.path) })
        route.intent.putExtra("delay_override_activity_trans", true)
        route.open()
        val started = shadowOf(host).nextStartedActivity
        assertEquals(PhotoCropActivity::class.java.name, started.component?.className)

        val page = Robolectric.buildActivity(PhotoCropActivity::class.java, started).setup().get()
        val crop = page.findViewById<GestureCropImageView>(R.id.cropImage)
        idleUntil { crop.showBitmap != null }
        assertEquals(300, crop.showBitmap?.width)
        assertEquals(View.VISIBLE, crop.cropOverlayView.visibility)
    }

    /** Submit starts the question upload; with no upload service answering it fails for the page's trace, and back drops the task. */
    @Test
    fun submitStartsTheUploadThatFailsWithNoServiceAndBackDropsIt() {
        val failures = UploadFailures()
        EventBus.getDefault().register(failures)
        try {
            val intent = Intent().putExtra("image_url", photo.path).putExtra("traceId", "trace-1")
            val page = Robolectric.buildActivity(PhotoCropActivity::class.java, intent).setup().get()
            val crop = page.findViewById<GestureCropImageView>(R.id.cropImage)
            idleUntil { crop.cropRect != null }

            page.findViewById<View>(R.id.btnSubmit).performClick()
            idleUntil { failures.events.isNotEmpty() }
            assertEquals("trace-1", failures.events.single().traceId)
            assertTrue(UploadTaskManager.tasks.containsKey(UploadTaskManager.currentTaskId))

            page.onBackPressedDispatcher.onBackPressed()
            idleUntil { UploadTaskManager.tasks.isEmpty() }
            assertEquals("", UploadTaskManager.currentTaskId)
            assertTrue(page.isFinishing)
        } finally {
            EventBus.getDefault().unregister(failures)
        }
    }

    /** The first submit asks for the grade the config lists; the one tapped is saved to the backend and goes with the question. */
    @Test
    fun theFirstSubmitAsksForTheGradeAndSavesThePickedOne() {
        val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }
        ZenraVioPreferences.updateGradeCollectionConfigSuccess = true
        ZenraVioPreferences.createQuestionCollection = """{"showCollectionWindow":true,"showCloseButton":false,
            "selections":[{"title":"Your grade","options":[{"key":6,"value":"Grade 6"},{"key":7,"value":"Grade 7"}]}]}"""
        try {
            val page = Robolectric.buildActivity(PhotoCropActivity::class.java, Intent().putExtra("image_url", photo.path)).setup().get()
            val crop = page.findViewById<GestureCropImageView>(R.id.cropImage)
            idleUntil { crop.cropRect != null }
            page.findViewById<View>(R.id.btnSubmit).performClick()
            shadowOf(Looper.getMainLooper()).idle()
            val sheet = page.supportFragmentManager.findFragmentByTag("grade_collection") as GradeCollectionDialog
            val grades = sheet.requireView().findViewById<ViewGroup>(R.id.flGradeOptionContainer)
            (0 until grades.childCount).map { grades.getChildAt(it) as TextView }.single { it.text == "Grade 7" }.performClick()
            idleUntil { backend.stored("/ehi/user/settings/save").isNotEmpty() }
            assertEquals(7L, (backend.stored("/ehi/user/settings/save").single() as PB_IUserSettings.SaveUserSettingsReq).gradeKey)
            assertEquals(7L, page.selectedGrade)
            page.onBackPressedDispatcher.onBackPressed()
            idleUntil { UploadTaskManager.tasks.isEmpty() }
        } finally {
            ZenraVioPreferences.updateGradeCollectionConfigSuccess = false
            ZenraVioPreferences.createQuestionCollection = ""
            ZenraVioPreferences.hasShowedGradeCollectionDialog = false
            System.clearProperty(RpcClient.BASE_URL_PROPERTY)
            backend.stop()
            com.ss.android.business.init.forgetTheUploadTokens()
        }
    }
}
