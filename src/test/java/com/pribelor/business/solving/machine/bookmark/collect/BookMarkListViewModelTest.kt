package com.pribelor.business.solving.machine.bookmark.collect

import com.pribelor.business.solving.machine.utils.LoadState
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withBackend
import com.ss.android.business.ticket.withLocalRpc
import com.ss.android.common.utility.TestBaseApplication
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ei_bookmark.proto.PB_EI_Bookmark
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The bookmark list's view model pages the bookmarked questions from the RPC server. */
@RunWith(RobolectricTestRunner::class)
@Config(application = TestBaseApplication::class)
class BookMarkListViewModelTest {

    @Test
    fun refreshLoadsThePageAndAServerErrorBecomesAnErrorState() {
        val viewModel = BookMarkListViewModel()
        val states = mutableListOf<LoadState>()
        viewModel.listData.observeForever { states.add(it) }
        withBackend { backend ->
            backend.addBookmark(11L, listOf(3L))
            backend.addBookmark(12L, listOf(4L))
            viewModel.refresh(true, 3L)
            // Loading comes first; the page itself may already follow it (on a busy machine the
            // request can end before the load coroutine suspends, and it then goes on at once).
            assertTrue(states.first() is LoadState.Loading)
            idleUntil { viewModel.listData.value is LoadState.Success }
            val page = (viewModel.listData.value as LoadState.Success).data as PB_EI_Bookmark.QueryBookmarkQuestionResp
            assertEquals(listOf(11L), page.questionList.map { it.questionId })
        }
        // Own server: the stand-in never answers a query with a server error.
        withLocalRpc({ path ->
            if (path != "/ehi/bookmark/question/query") null
            else PB_EI_Bookmark.QueryBookmarkQuestionResp().apply {
                baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError().apply { code = 5 }; statusCode = 5; statusMessage = "busy" }
            }
        }) {
            viewModel.loadListData(15, null)
            idleUntil { viewModel.listData.value is LoadState.Error }
            val failed = viewModel.listData.value as LoadState.Error
            assertEquals(5, failed.code)
            assertEquals("busy", failed.error)
        }
    }

    @Test
    fun aTagSwitchWhileAPageLoadsShowsTheNewTagsPage() {
        val viewModel = BookMarkListViewModel()
        withBackend { backend ->
            backend.addBookmark(11L, listOf(3L))
            backend.addBookmark(12L, listOf(4L))
            viewModel.refresh(true, 3L)
            viewModel.refresh(true, 4L)
            idleUntil { viewModel.listData.value is LoadState.Success }
            val page = (viewModel.listData.value as LoadState.Success).data as PB_EI_Bookmark.QueryBookmarkQuestionResp
            assertEquals(listOf(12L), page.questionList.map { it.questionId })
        }
    }
}
