package com.ss.android.business.message

import android.os.Looper
import com.ss.android.business.ticket.idleUntil
import com.ss.android.business.ticket.withLocalRpc
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ei.notice.proto.PB_H_EI_NOTICE
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.util.concurrent.atomic.AtomicInteger

@RunWith(RobolectricTestRunner::class)
class MessageViewModelTest {
    private fun page(vararg ids: Long) = PB_H_EI_NOTICE.GetNoticeListV2Response().apply {
        baseResp = PB_Base.BaseResp().apply { error = PB_Base.BaseError().apply { code = 0 } }
        notices = ids.map { id ->
            PB_H_EI_NOTICE.NoticeV2Info().apply { iD = id; createTime = 100 - id; content = "notice $id" }
        }
        hasMore = true
    }

    @Test
    fun aRefreshWhileTheNextPageLoadsShowsOnlyTheFirstPage() {
        val calls = AtomicInteger()
        // The first page, the next page the more row asks for (a little late), then the first page again.
        withLocalRpc({ path ->
            when {
                path != "/ehi/notice/list/v2" -> null
                calls.incrementAndGet() == 2 -> page(2).also { Thread.sleep(300) }
                else -> page(1)
            }
        }) {
            val viewModel = MessageViewModel()
            viewModel.loadMore()
            idleUntil { viewModel.messageList.isNotEmpty() }
            viewModel.loadMore()
            shadowOf(Looper.getMainLooper()).idle()
            // The user refreshes while the next page waits for the main thread.
            val end = System.currentTimeMillis() + 10_000
            while (shadowOf(Looper.getMainLooper()).isIdle && System.currentTimeMillis() < end) Thread.sleep(10)
            viewModel.refresh()
            idleUntil { viewModel.messageList.any { it.id == 1L } }
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(listOf(1L), viewModel.messageList.map { it.id })
        }
    }
}
