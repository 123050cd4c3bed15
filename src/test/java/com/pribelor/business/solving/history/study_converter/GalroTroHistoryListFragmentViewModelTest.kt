package com.pribelor.business.solving.history.study_converter

import com.pribelor.business.solving.history.HistoryListActionListener
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withLocalRpc
import com.ss.android.common.utility.TestBaseApplication
import com.ss.commonbusiness.context.load.CommonLoadState
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The study converter's history list loads its page from the RPC server and deletes items there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class GalroTroHistoryListFragmentViewModelTest {

    private fun ok() = PB_Base.BaseResp().apply { error = PB_Base.BaseError() }

    private fun failed() = PB_Base.BaseResp().apply { error = PB_Base.BaseError().apply { code = 1 } }

    @Test
    fun listLoadsAndADeleteRemovesTheItemOnlyWhenTheServerAgrees() {
        var deleteAnswer = ok()
        withLocalRpc({ path ->
            when (path) {
                "/ehi/study_converter/list" -> PB_EI_STUDY_CONVERTER.ListGalroTroResp().apply {
                    cursor = 5L
                    galroTroList = listOf("a", "b").map { id -> PB_EI_STUDY_CONVERTER.GalroTro().apply { converterID = id } }
                    baseResp = ok()
                }
                "/ehi/study_converter/del" -> PB_EI_STUDY_CONVERTER.DelGalroTroResp().apply { baseResp = deleteAnswer }
                else -> null
            }
        }) {
            val viewModel = GalroTroHistoryListFragmentViewModel()
            viewModel.setCurrentTab(0)
            idleUntil { viewModel.getLoadState().value == CommonLoadState.Content }
            assertEquals(listOf("a", "b"), viewModel.historyLiveData.value!!.map { it.itemId })
            assertFalse(viewModel.hasMore)

            val results = mutableListOf<String>()
            val listener = object : HistoryListActionListener {
                override fun onAction() { results.add("done") }
                override fun enableAction() { results.add("failed") }
            }
            viewModel.loadHistory(listOf("a"), listener)
            idleUntil { results.size == 1 }
            deleteAnswer = failed()
            viewModel.loadHistory(listOf("b"), listener)
            idleUntil { results.size == 2 }
            assertEquals(listOf("done", "failed"), results)
            assertEquals(listOf("b"), viewModel.items.map { it.itemId })
        }
    }
}
