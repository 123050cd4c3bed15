package com.pribelor.business.ppl.photo

import android.app.Activity
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import backend.streamedAnswer
import com.bytedance.rpc.RpcClient
import com.pribelor.business.ppl.requester.base.RequesterRegistry
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.aboutus.AboutUsActivity
import com.ss.android.business.init.InitSmartRouterTask
import com.ss.android.business.init.withoutTheAccessCheck
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.ss.android.infrastructure.settings.bizsetting.UserSettingsPreferences
import com.ss.common.cropper.GestureCropImageView
import java.io.File
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowActivity
import router.SchemeRouter

/** The photo question pages: the camera opened by thread_photo_take_page, its crop page, and the question handed back. */
@RunWith(RobolectricTestRunner::class)
class PPLPhotoPagesTest {
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }

    init {
        initJvmFresco(RuntimeEnvironment.getApplication())
    }

    @After
    fun stopServer() {
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        RequesterRegistry.requesterCache.clear()
        resetFresco()
    }

    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    private fun openCamera(): PPLTakePhotoActivity {
        withoutTheAccessCheck { InitSmartRouterTask().run() }
        val caller = Robolectric.buildActivity(AboutUsActivity::class.java).setup().get()
        SchemeRouter.buildRoute(caller, "solverapp://thread_photo_take_page").open(123456)
        val page = Robolectric.buildActivity(PPLTakePhotoActivity::class.java, shadowOf(caller).nextStartedActivity).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return page
    }

    private fun shoot(camera: PPLTakePhotoActivity): ShadowActivity.IntentForResult {
        camera.findViewById<View>(R.id.viewTakeCenter).performClick()
        idleUntil { shadowOf(camera).peekNextStartedActivityForResult() != null }
        return shadowOf(camera).nextStartedActivityForResult
    }

    @Test
    fun aPhotoIsCroppedAskedAndTheQuestionHandedBack() {
        val camera = openCamera()
        val forCrop = shoot(camera)
        assertEquals(123456, forCrop.requestCode)
        assertEquals(PPLPhotoCropActivity::class.java.name, forCrop.intent.component?.className)

        val crop = Robolectric.buildActivity(PPLPhotoCropActivity::class.java, forCrop.intent).setup().get()
        val cropImage = crop.findViewById<GestureCropImageView>(R.id.cropImage)
        idleUntil { cropImage.cropRect != null }
        crop.findViewById<View>(R.id.btnSubmit).performClick()
        idleUntil { crop.isFinishing }
        fun asked() = backend.stored("/ehi/question/streaming/query_v2")
        idleUntil { asked().isNotEmpty() }
        val body = asked().first() as JSONObject
        assertTrue(body.getString("imageBase64").isNotEmpty())
        assertEquals(Activity.RESULT_OK, shadowOf(crop).resultCode)

        shadowOf(camera).receiveResult(forCrop.intent, Activity.RESULT_OK, shadowOf(crop).resultIntent)
        assertTrue(camera.isFinishing)
        val answer = shadowOf(camera).resultIntent
        val requesterId = answer.getStringExtra("KEY_REQUESTER_ID")
        assertEquals(body.getString("requestID"), requesterId)
        assertTrue(RequesterRegistry.requesterCache.containsKey(requesterId))
        assertEquals("Stand-in answer to question 1 in a photo of ${body.getString("imageBase64").length} base64 characters", streamedAnswer(requesterId))
        assertTrue(File(answer.getStringExtra("key_question_local_pic")!!).length() > 0)
        assertTrue(answer.getFloatExtra("key_pic_aspect_ratio", 0f) > 0f)
    }

    /** The subject row leaves the translate subject out, opens on the stored default, and a tap makes another the page's subject. */
    @Test
    fun theSubjectRowSetsThePhotoSubject() {
        UserSettingsPreferences.subjectItemList = """[{"name":"General","key":"General"},{"name":"Math","key":"Math"},{"name":"Translate"}]"""
        UserSettingsPreferences.subjectSetting = """{"mathIndex":1,"translateEnable":1,"translateIndex":2}"""
        try {
            val camera = openCamera()
            val page = camera.supportFragmentManager.findFragmentById(R.id.ppl_take_photo_fragment) as PPLTakePhotoFragment
            val row = camera.findViewById<RecyclerView>(R.id.subjectSelectList)
            assertEquals(2, row.adapter?.itemCount)
            assertEquals("Math", page.curSelectSubject?.name)
            row.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
            assertEquals(mapOf("pitch_subject" to "General"), page.buttonClickExtraParam)
        } finally {
            UserSettingsPreferences.subjectItemList = ""
            UserSettingsPreferences.subjectSetting = ""
        }
    }

    /** Back on the crop page returns no data: the camera stays open to take another photo. */
    @Test
    fun aCropLeftWithoutResultKeepsTheCameraOpen() {
        val camera = openCamera()
        shadowOf(camera).receiveResult(shoot(camera).intent, Activity.RESULT_CANCELED, null)
        assertFalse(camera.isFinishing)
    }
}
