package com.pribelor.business.ppl.query

import android.content.Intent
import android.graphics.Bitmap
import android.view.View
import app.servicelocator.ServiceLocator
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.crop.PhotoCropActivity
import com.ss.android.business.init.forgetTheUploadTokens
import com.ss.android.business.main.MainActivity
import com.ss.android.business.main.closeTheMainScreen
import com.ss.android.business.questionupload.UploadTaskManager
import com.ss.android.business.web.bridge.CommonJsbEvent
import com.ss.common.cropper.GestureCropImageView
import com.welsato.h.question.proto.PB_QUESTION
import java.io.File
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import privacy.agreement.PrivacyAgreement
import router.SchemeRouter

/** A photo question asked from the main screen after the start, with the backend's stand-in answering. */
@RunWith(RobolectricTestRunner::class)
class QuestionFromStartTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }
    private val pages = mutableListOf<ActivityController<*>>()
    private var main: ActivityController<MainActivity>? = null

    /** The answer page registers its bridge handlers; the test leaves the ones it found. */
    private val handlersBefore = CommonJsbEvent.businessHandlers.mapValues { it.value.toList() }

    @After
    fun reset() {
        pages.forEach { it.pause().stop().destroy() }
        closeTheMainScreen(main)
        CommonJsbEvent.businessHandlers.clear()
        handlersBefore.forEach { (business, handlers) -> CommonJsbEvent.businessHandlers[business] = handlers.toMutableList() }
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        forgetTheUploadTokens()
    }

    /** Frames come with the clock, as the start leaves the Choreographer paused. */
    private fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20_000
        while (!done() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            Thread.sleep(10)
        }
    }

    /** The next started page of the class, past the others (the home tab asks for the camera). */
    private fun started(page: Class<*>): Intent {
        var intent: Intent? = null
        idleUntil {
            intent = generateSequence { shadowOf(app).nextStartedActivity }.firstOrNull { it.component?.className == page.name }
            intent != null
        }
        return intent!!
    }

    @Test
    fun aCroppedPhotoAskedAfterTheStartShowsItsAnswer() {
        ServiceLocator.loadFirst(PrivacyAgreement::class.java, "com/ss/android/service/privacy/IPrivacyService").agreed = true
        ShadowChoreographer.setPaused(true)
        val home = Robolectric.buildActivity(MainActivity::class.java).setup().also { main = it }.get()
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        val photo = File(app.cacheDir, "question.png").apply {
            outputStream().use { Bitmap.createBitmap(400, 240, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        SchemeRouter.buildRoute(home, "pribelor://photo_crop").apply { intent.putExtra("image_url", photo.path) }.open()
        val crop = Robolectric.buildActivity(PhotoCropActivity::class.java, started(PhotoCropActivity::class.java)).setup().also { pages += it }.get()
        idleUntil { crop.findViewById<GestureCropImageView>(R.id.cropImage).cropRect != null }
        crop.findViewById<View>(R.id.btnSubmit).performClick()
        val route = started(QueryResultActivity::class.java)
        // The stand-in answers at once: the upload has created its question before the page opens.
        idleUntil { route.getStringExtra("key_question_upload_task_id") !in UploadTaskManager.tasks }

        val page = Robolectric.buildActivity(QueryResultActivity::class.java, route).setup().also { pages += it }.get()
        val answer = (page.supportFragmentManager.findFragmentByTag("queryResultContainer") as QueryResultFragment).binding!!.layoutBinding.mainWebViewFragment
        idleUntil { answer.visibility == View.VISIBLE && answer.answerData?.chunk != null }
        // The page shows the stream's answer to the question the upload created, built from the image it sent.
        val image = (backend.stored("/ehi/question/create_v2").single() as PB_QUESTION.CreateQuestionV2Req).image.uri
        assertEquals("Stand-in answer to question 1 in $image", answer.answerData?.chunk?.content)
    }
}
