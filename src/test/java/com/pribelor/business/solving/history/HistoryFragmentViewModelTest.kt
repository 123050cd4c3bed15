package com.pribelor.business.solving.history

import android.app.Activity
import android.os.Looper
import app.toast.ToastManager
import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.ss.android.business.ticket.idleUntil
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.business.ticket.withLocalRpc
import com.ss.commonbusiness.context.load.CommonLoadState
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.model_question.proto.MODEL_QUESTION
import com.welsato.h.question.proto.PB_QUESTION
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicInteger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A history tab's removals and refused pages. */
@RunWith(RobolectricTestRunner::class)
class HistoryFragmentViewModelTest {

    private class Results : HistoryFragmentViewModel.DelHistoryResultCallBack {
        val results = mutableListOf<String>()
        override fun success(data: PB_QUESTION.RemoveQuestionResp) { results.add("questions") }
        override fun success(data: PB_QUESTION.RemoveSolutionResp) { results.add("solutions") }
        override fun error() { results.add("error") }
    }

    @After
    fun clearToast() {
        ToastManager.currentToastRef = WeakReference(null)
    }

    @Test
    fun aRecordWithoutSolutionIsRemovedByItsQuestionAndAFailedRemovalReportsAnError() {
        val backend = BackendServer.start(0)
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        val results = Results()
        try {
            HistoryFragmentViewModel().deleteSolutions(listOf(11L, 22L), listOf(5L, 0L), results)
            idleUntil { results.results.isNotEmpty() }
            val sent = backend.stored("/ehi/solution/remove").single() as PB_QUESTION.RemoveSolutionReq
            assertEquals(listOf(5L), sent.solutionIds)
            assertEquals(listOf(22L), sent.questionIds)
        } finally {
            backend.stop()
        }
        // The failure toast shows on the page on top.
        ActivityStack.activityStack.add(Robolectric.buildActivity(Activity::class.java).setup().get())
        try {
            HistoryFragmentViewModel().deleteQuestions(listOf(3L), results)
            idleUntil { results.results.size == 2 }
        } finally {
            ActivityStack.activityStack.clear()
            System.clearProperty(RpcClient.BASE_URL_PROPERTY)
        }
        assertEquals(listOf("solutions", "error"), results.results)
    }

    @Test
    fun aRefusedPageIsAnError() {
        // Its own server: the stand-in never refuses a history page.
        withLocalRpc({ path ->
            if (path != "/ehi/question/scan_v2") null
            else PB_QUESTION.ScanQuestionsV2Resp().apply {
                hasMore = false
                newCursor = 15
                baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError().apply { code = 1 } }
            }
        }) {
            val model = HistoryFragmentViewModel()
            model.refresh(6)
            idleUntil { model.getLoadState().value == CommonLoadState.Error }
            assertEquals(CommonLoadState.Error, model.getLoadState().value)
            assertTrue(model.getHasMore())
        }
    }

    @Test
    fun aPageThatArrivesAfterARefreshIsNotAddedToTheRefreshedList() {
        val calls = AtomicInteger()
        // The first page holds question 1, the next page question 2.
        withLocalRpc({ path ->
            if (path != "/ehi/question/scan_v2") null
            else PB_QUESTION.ScanQuestionsV2Resp().apply {
                hasMore = true
                newCursor = 15
                questions = listOf(MODEL_QUESTION.Question().apply { questionId = if (calls.incrementAndGet() == 2) 2L else 1L })
                baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError().apply { code = 0 } }
            }
        }) {
            val model = HistoryFragmentViewModel()
            model.refresh(6)
            idleUntil { model.getQuestionsLiveData().value?.isNotEmpty() == true }
            model.loadMore(6)
            // The next page's answer waits on the main looper while the list is refreshed.
            val end = System.currentTimeMillis() + 20_000
            while (shadowOf(Looper.getMainLooper()).isIdle && System.currentTimeMillis() < end) Thread.sleep(10)
            model.refresh(6)
            idleUntil { model.getQuestionsLiveData().value?.any { it.questionId == 1L } == true }
            assertEquals(listOf(1L), model.getQuestionsLiveData().value?.map { it.questionId })
        }
    }
}
