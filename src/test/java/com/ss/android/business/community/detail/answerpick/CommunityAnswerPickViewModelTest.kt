package com.ss.android.business.community.detail.answerpick

import com.ss.android.business.community.CommunityServer
import com.ss.android.business.community.CommunityServer.Companion.baseResp
import com.ss.android.business.community.CommunityServer.Companion.idleUntil
import com.ss.commonbusiness.context.load.CommonLoadState
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The answer pick list pages through the post's answers until the server has no more; a failed
 * page shows the error state.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityAnswerPickViewModelTest {
    /** Its own server: short pages with more to come, and a failure, the stand-in never gives. */
    @Test
    fun answersArePagedInAndAFailureShowsTheError() = CommunityServer().use { server ->
        var code = 0
        val pages = mutableListOf<Int>()
        server.on("/ehi/community/comment/list", PB_H_EI_COMMUNITY.GetCommentListReq::class.java) { req ->
            pages.add(req.pageNum)
            PB_H_EI_COMMUNITY.GetCommentListResp().apply {
                baseResp = baseResp(code)
                hasMore = req.pageNum < 2
                comment = listOf(PB_H_EI_COMMUNITY.Comment().apply { commentID = req.pageNum * 10L; postID = req.postID })
            }
        }
        val model = CommunityAnswerPickViewModel()
        model.loadBestAnswerList(7L)
        idleUntil { model.loadState.value == CommonLoadState.Content }
        assertEquals(listOf(1, 2), pages)
        assertEquals(listOf(10L, 20L), model.answerList.value!!.comment.map { it.commentID })

        code = 3
        model.loadBestAnswerList(7L)
        idleUntil { model.loadState.value == CommonLoadState.Error }
        assertEquals(emptyList<Long>(), model.answerList.value!!.comment.map { it.commentID })
    }
}
