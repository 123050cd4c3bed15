package com.pribelor.business.glivetutor.bizui.viewmodel

import android.content.Intent
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingData
import com.pribelor.business.glivetutor.bizui.LiveTutorLoadingStatus
import com.ss.android.service.glivetutor.LiveTutorScheme
import com.welsato.h.ai_live_tutor.proto.PB_AI_LIVE_TUTOR
import com.welsato.h.service.proto.Pb_I_Service
import kotlinx.coroutines.launch
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The live tutor page's start: the status request to the backend and what its reply starts. */
@RunWith(RobolectricTestRunner::class)
class LiveTutorStatusRequestTest {
    private val backend = BackendServer.start(0).also { System.setProperty(RpcClient.BASE_URL_PROPERTY, it.url()) }
    private val loadings = mutableListOf<LiveTutorLoadingData>()

    @After
    fun stop() {
        System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        backend.stop()
    }

    private fun startPage(scheme: LiveTutorScheme): ElsaZoTutorViewModel {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java, Intent().putExtra("startLiveTutorPageData", scheme)).setup().get()
        val viewModel = ViewModelProvider(activity)[ElsaZoTutorViewModel::class.java]
        viewModel.doInit(activity)
        activity.lifecycleScope.launch { viewModel.loadingDataFlow.collect { loadings.add(it) } }
        viewModel.tryRequestStatus()
        return viewModel
    }

    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 20000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertTrue(done())
    }

    @Test
    fun startAsksTheStatusAndConnectsTheSocketToTheAnsweredUrl() {
        val viewModel = startPage(LiveTutorScheme(solutionId = 2, questionId = 1, tutorFrom = 13, aiTutorChatId = "chat-7"))
        val controller = viewModel.wsPlatform.manager.wsContext.wsController
        waitFor { controller.url != null }

        // A chat upgrade sends no ids and takes the server's.
        val sent = backend.stored("/ehi/live_tutor/get_status").single() as PB_AI_LIVE_TUTOR.GetLiveTutorStatusReq
        assertEquals(listOf(0L, 0L, 13, "chat-7", true), listOf(sent.questionID, sent.solutionID, sent.tutorFrom, sent.chatId, sent.tutorPrepared))
        val reply = viewModel.liveTutorStatusResp!!
        assertEquals(reply.websocketUrl, controller.url)
        assertEquals(backend.url().replace("http", "ws") + "/live_tutor?context_id=context-1", controller.url)
        assertEquals("context-1", viewModel.contextId)
        // The connection is a first connect for the answered ids.
        assertFalse(viewModel.wsPlatform.manager.wsContext.dataCenter.isReconnect)
        assertEquals(1L, viewModel.wsPlatform.manager.wsContext.dataCenter.getTeachInfo().solutionId)
        assertTrue(loadings.isEmpty())
    }

    @Test
    fun usedUpSessionsShowTheLimitNoticeAndConnectNothing() {
        repeat(3) { Pb_I_Service.getLiveTutorStatusSync(PB_AI_LIVE_TUTOR.GetLiveTutorStatusReq()) }
        val viewModel = startPage(LiveTutorScheme(solutionId = 2, questionId = 1))
        waitFor { loadings.isNotEmpty() }

        assertEquals(LiveTutorLoadingStatus.NEED_UPDATE_PRO, loadings.single().status)
        assertNull(viewModel.liveTutorStatusResp)
        assertNull(viewModel.wsPlatform.manager.wsContext.wsController.url)
    }

    @Test
    fun aFailedStatusRequestShowsTheApiError() {
        backend.stop()
        val viewModel = startPage(LiveTutorScheme(solutionId = 2, questionId = 1))
        waitFor { loadings.isNotEmpty() }

        assertEquals(LiveTutorLoadingStatus.STATUS_API_ERROR, loadings.single().status)
        assertNull(viewModel.wsPlatform.manager.wsContext.wsController.url)
    }

    @Test
    fun onlyReadablePhotosReachTheDialog() {
        val viewModel = startPage(LiveTutorScheme(solutionId = 2, questionId = 1))
        val dialogs = mutableListOf<Any>()
        viewModel.viewModelScope.launch { viewModel.dialogFlow.collect { dialogs.add(it) } }
        viewModel.handlePhotoPageResult(emptyList())
        waitFor { dialogs.size == 1 }
        val missing = File(System.getProperty("java.io.tmpdir"), "no-such-photo.jpg").path
        viewModel.handlePhotoPageResult(listOf(missing))
        waitFor { dialogs.size == 2 }
        assertEquals(listOf(ImageLoadState.Empty, ImageLoadState.Empty), dialogs)
        // A photo that can't be read is left out of the encoded ones.
        val photo = File.createTempFile("photo", ".jpg").apply { deleteOnExit() }.path
        viewModel.handlePhotoPageResult(listOf(photo, missing))
        waitFor { dialogs.size == 3 }
        val completed = dialogs.last() as ImageLoadState.Completed
        assertEquals(listOf(photo, missing), completed.imagePaths)
        assertEquals(1, completed.imageBase64List.size)
    }
}
