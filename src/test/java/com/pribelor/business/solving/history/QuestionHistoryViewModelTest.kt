package com.pribelor.business.solving.history

import backend.BackendServer
import com.bytedance.rpc.RpcClient
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withLocalRpc
import com.ss.commonbusiness.context.load.CommonLoadState
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.model_comm.proto.Model_Common
import com.welsato.h.question.proto.PB_QUESTION
import com.welsato.h.service.proto.Pb_I_Service
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The question history pages the asked questions in and removes them on the server. */
@RunWith(RobolectricTestRunner::class)
class QuestionHistoryViewModelTest {

    private fun viewModel() = QuestionHistoryViewModel().apply { setTrackHolder(HistoryTrackHolder(null)) }

    private class Results : HistoryListActionListener {
        val results = mutableListOf<String>()
        override fun onAction() { results.add("done") }
        override fun enableAction() { results.add("failed") }
    }

    @Test
    fun theHistoryPagesTheAskedQuestionsAndRemovesOne() {
        val backend = BackendServer.start(0)
        System.setProperty(RpcClient.BASE_URL_PROPERTY, backend.url())
        try {
            repeat(17) { Pb_I_Service.createQuestionV2Sync(PB_QUESTION.CreateQuestionV2Req().apply { image = Model_Common.Image() }) }
            val viewModel = viewModel()
            viewModel.setCurrentTab(8)
            idleUntil { viewModel.getLoadState().value == CommonLoadState.Content }
            assertEquals(15, viewModel.questionList.size)
            viewModel.setSelectedIndex(8)
            idleUntil { viewModel.questionList.size == 17 }
            assertFalse(viewModel.isSelectionMode())

            val listener = Results()
            viewModel.loadHistory(listOf("not a number"), listener)
            viewModel.loadHistory(listOf("17"), listener)
            idleUntil { listener.results.size == 2 }
            assertEquals(listOf("failed", "done"), listener.results)
            assertEquals(listOf(17L), (backend.stored("/ehi/question/remove_v2").single() as PB_QUESTION.RemoveQuestionV2Req).questionIDList)
            assertEquals(16, viewModel.questionList.size)
        } finally {
            System.clearProperty(RpcClient.BASE_URL_PROPERTY)
            backend.stop()
        }
    }

    @Test
    fun aFailedNextPageIsAskedForThreeTimesMore() {
        var scans = 0
        // Its own server: the stand-in never fails a history page.
        withLocalRpc({ path ->
            if (path != "/ehi/question/scan_v3" || scans++ > 0) null
            else PB_QUESTION.ScanQuestionsV3Resp().apply {
                hasMore = true
                newCursor = 15
                baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError() }
            }
        }) {
            val viewModel = viewModel()
            viewModel.setCurrentTab(8)
            idleUntil { viewModel.getLoadState().value == CommonLoadState.Empty }
            viewModel.setSelectedIndex(8)
            idleUntil { scans == 5 && viewModel.loader.pendingLoad == null }
            assertEquals(5, scans)
            assertEquals(CommonLoadState.NetworkError, viewModel.loadStateLiveData.value)
        }
    }
}
