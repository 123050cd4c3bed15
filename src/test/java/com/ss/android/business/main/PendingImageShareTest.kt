package com.ss.android.business.main

import android.content.Intent
import android.graphics.Bitmap
import app.servicelocator.ServiceLocator
import com.bytedance.rpc.RpcClient
import com.pribelor.business.ppl.query.QueryResultActivity
import com.pribelor.business.ppl.requester.base.RequesterRegistry
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.android.service.ppl.LocalImageData
import backend.BackendServer
import backend.streamedAnswer
import backend.endTheStartAnsweredByTheBackend
import com.ss.android.business.ticket.idleUntil
import java.io.File
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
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

/**
 * An image shared into the app before its first launch was complete (the share page kept it and
 * restarted the app): the main screen asks it as a question once, or drops it when the file is gone.
 */
@RunWith(RobolectricTestRunner::class)
class PendingImageShareTest {
    private val app = RuntimeEnvironment.getApplication()
    private val backend = BackendServer.start(0)
    private var main: ActivityController<MainActivity>? = null

    @After
    fun reset() {
        closeTheMainScreen(main)
        endTheStartAnsweredByTheBackend()
        backend.stop()
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        RequesterRegistry.requesterCache.clear()
        CommonSP.pendingShareLocalImagePath = ""
        CommonSP.pendingShareLocalImageAspectRatio = 0f
    }

    private fun startMain(pendingPath: String) {
        // Requesters another test's pages left in the process-wide registry are not this start's.
        RequesterRegistry.requesterCache.clear()
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        CommonSP.pendingShareLocalImagePath = pendingPath
        CommonSP.pendingShareLocalImageAspectRatio = 2f
        ServiceLocator.loadFirst(PrivacyAgreement::class.java, "com/ss/android/service/privacy/IPrivacyService").agreed = true
        ShadowChoreographer.setPaused(true)
        main = Robolectric.buildActivity(MainActivity::class.java).setup()
    }

    /** The next started page that is the question's answer page, waiting for it up to 20 s. */
    private fun answerPage(): Intent? {
        val end = System.currentTimeMillis() + 20_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
            generateSequence { shadowOf(app).nextStartedActivity }
                .firstOrNull { it.component?.className == QueryResultActivity::class.java.name }
                ?.let { return it }
            Thread.sleep(10)
        }
        return null
    }

    @Test
    fun theSharedImageIsAskedAsAQuestionOnce() {
        val image = File(app.cacheDir, "image_share/shared.jpg").apply { parentFile!!.mkdirs() }
        image.outputStream().use { Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        startMain(image.path)

        val page = answerPage()
        assertNotNull("no answer page opened", page)
        @Suppress("DEPRECATION")
        assertEquals(listOf(LocalImageData(image.path, 2f)), page!!.getParcelableArrayListExtra<LocalImageData>("key_question_local_pic_list"))
        assertTrue(RequesterRegistry.requesterCache.containsKey(page.getStringExtra("KEY_REQUESTER_ID")))
        fun asked() = backend.stored("/ehi/question/streaming/query_v2")
        idleUntil { asked().isNotEmpty() }
        val photo = (asked().first() as JSONObject).getString("imageBase64")
        assertTrue("the image was not sent", photo.isNotEmpty())
        assertEquals("Stand-in answer to question 1 in a photo of ${photo.length} base64 characters", streamedAnswer(page.getStringExtra("KEY_REQUESTER_ID")))
        // The share is forgotten, so a later start of the main screen does not ask it again.
        assertEquals("", CommonSP.pendingShareLocalImagePath)
    }

    @Test
    fun aSharedImageWhoseFileIsGoneIsDropped() {
        startMain(File(app.cacheDir, "image_share/gone.jpg").path)
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)

        assertEquals("", CommonSP.pendingShareLocalImagePath)
        assertTrue(RequesterRegistry.requesterCache.isEmpty())
    }
}
