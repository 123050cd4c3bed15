package com.pribelor.business.solving.history.writing

import com.pribelor.business.solving.history.HistoryListActionListener
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withLocalRpc
import com.ss.android.common.utility.TestBaseApplication
import com.ss.commonbusiness.context.load.CommonLoadState
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ei_writing.proto.PB_EI_WRITING
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The writing history pages its list from the RPC server and deletes writings there. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class WritingHistoryListFragmentViewModelTest {

    private fun answer(code: Int) = PB_Base.BaseResp().apply { error = PB_Base.BaseError().apply { this.code = code } }

    @Test
    fun theListPagesByCursorAndADeleteRemovesOnlyWhatTheServerDeleted() {
        var pagesSent = 0
        var deleteCode = 0
        withLocalRpc({ path ->
            when (path) {
                "/ehi/writing/history" -> PB_EI_WRITING.GetWritingListResp().apply {
                    val page = pagesSent++
                    hasMore = page == 0
                    cursor = 15L * (page + 1)
                    writingList = listOf("w$page").map { id -> PB_EI_WRITING.WritingSummary().apply { writingId = id } }
                    baseResp = answer(0)
                }
                "/ehi/writing/delete" -> PB_EI_WRITING.DeleteWritingResp().apply { baseResp = answer(deleteCode) }
                else -> null
            }
        }) {
            val viewModel = WritingHistoryListFragmentViewModel()
            viewModel.setCurrentTab(0)
            idleUntil { viewModel.getLoadState().value == CommonLoadState.Content }
            assertTrue(viewModel.hasMore)
            assertEquals(15L, viewModel.cursor)
            viewModel.setSelectedIndex(1)
            idleUntil { viewModel.items.size == 2 }
            assertFalse(viewModel.hasMore)
            assertEquals(listOf("w0", "w1"), viewModel.itemsLiveData.value!!.map { it.itemId })

            val results = mutableListOf<String>()
            val listener = object : HistoryListActionListener {
                override fun onAction() { results.add("done") }
                override fun enableAction() { results.add("failed") }
            }
            viewModel.loadHistory(listOf("w0"), listener)
            idleUntil { results.size == 1 }
            deleteCode = 1
            viewModel.loadHistory(listOf("w1"), listener)
            idleUntil { results.size == 2 }
            assertEquals(listOf("done", "failed"), results)
            assertEquals(listOf("w1"), viewModel.items.map { it.itemId })
        }
    }
}
