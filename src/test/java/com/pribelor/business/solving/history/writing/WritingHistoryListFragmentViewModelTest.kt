package com.pribelor.business.solving.history.writing

import com.pribelor.business.solving.history.HistoryListActionListener
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withBackend
import com.ss.android.business.ticket.withLocalRpc
import com.ss.android.common.utility.TestBaseApplication
import com.ss.commonbusiness.context.load.CommonLoadState
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ei_writing.proto.PB_EI_WRITING
import java.util.concurrent.atomic.AtomicInteger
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

    @Test
    fun theListPagesByCursorAndADeleteRemovesOnlyWhatTheServerDeleted() {
        withBackend { backend ->
            for (i in 0..15) backend.addWriting(PB_EI_WRITING.WritingSummary().apply { writingId = "w$i" })
            val viewModel = WritingHistoryListFragmentViewModel()
            viewModel.setCurrentTab(0)
            idleUntil { viewModel.getLoadState().value == CommonLoadState.Content }
            assertTrue(viewModel.hasMore)
            assertEquals(15L, viewModel.cursor)
            viewModel.setSelectedIndex(1)
            idleUntil { viewModel.items.size == 16 }
            assertFalse(viewModel.hasMore)
            assertEquals((0..15).map { "w$it" }, viewModel.itemsLiveData.value!!.map { it.itemId })

            val results = mutableListOf<String>()
            val listener = object : HistoryListActionListener {
                override fun onAction() { results.add("done") }
                override fun enableAction() { results.add("failed") }
            }
            viewModel.loadHistory(listOf("w0"), listener)
            idleUntil { results.size == 1 }
            viewModel.loadHistory(listOf("w1", "w0"), listener)
            idleUntil { results.size == 2 }
            assertEquals(listOf("done", "failed"), results)
            assertEquals((1..15).map { "w$it" }, viewModel.items.map { it.itemId })
        }
    }

    @Test
    fun aPageAskedBeforeTheTabWasSwitchedIsDropped() {
        val answered = AtomicInteger()
        withLocalRpc({ path ->
            if (path != "/ehi/writing/history") null
            else {
                val n = answered.incrementAndGet()
                // The page asked after the switch comes later than the one asked before it.
                if (n > 1) Thread.sleep(300)
                PB_EI_WRITING.GetWritingListResp().apply {
                    baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError().apply { code = 0 } }
                    writingList = listOf(PB_EI_WRITING.WritingSummary().apply { writingId = "w$n" })
                }
            }
        }) {
            val viewModel = WritingHistoryListFragmentViewModel()
            viewModel.setCurrentTab(0)
            while (answered.get() < 1) Thread.sleep(10)
            viewModel.setCurrentTab(0)
            idleUntil { viewModel.items.any { it.itemId == "w2" } }
            assertEquals(listOf("w2"), viewModel.items.map { it.itemId })
        }
    }
}
