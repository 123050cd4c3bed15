package com.ss.android.business.community.viewmodel

import com.ss.android.business.community.CommunityServer
import com.ss.android.business.community.CommunityServer.Companion.baseResp
import com.ss.android.business.community.CommunityServer.Companion.idleUntil
import com.ss.commonbusiness.context.load.CommonLoadState
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The detail page's model loads the post, then its comments page by page; a refused post shows the
 * error state.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityDetailViewModelTest {
    @Test
    fun postThenCommentsArePagedInAndARefusedPostShowsTheError() = CommunityServer().use { server ->
        var code = 0
        server.on("/ehi/community/post/detail", PB_H_EI_COMMUNITY.GetPostDetailReq::class.java) { req ->
            PB_H_EI_COMMUNITY.GetPostDetailResp().apply {
                baseResp = baseResp(code)
                postInfo = PB_H_EI_COMMUNITY.PostInfo().apply { postID = req.postID; content = "What is 2 + 2?"; state = 2 }
            }
        }
        val pages = mutableListOf<Int>()
        server.on("/ehi/community/comment/list", PB_H_EI_COMMUNITY.GetCommentListReq::class.java) { req ->
            pages.add(req.pageNum)
            PB_H_EI_COMMUNITY.GetCommentListResp().apply {
                baseResp = baseResp()
                hasMore = req.pageNum < 2
                comment = listOf(PB_H_EI_COMMUNITY.Comment().apply { commentID = req.pageNum * 10L; postID = req.postID })
            }
        }
        val model = CommunityDetailViewModel()
        var loaded: PB_H_EI_COMMUNITY.PostInfo? = null
        model.loadPostDetail(7L) { loaded = it; model.loadCommentList(7L, 2) }
        idleUntil { model.commentListLiveData.value != null }
        assertEquals("What is 2 + 2?", loaded!!.content)
        assertTrue(model.isPostClosed())
        assertEquals(listOf(10L), model.commentListLiveData.value!!.comment.map { it.commentID })

        model.loadCommentList(7L, 2, loadMore = true)
        idleUntil { pages.size == 2 && model.hasMoreLiveData.value == false }
        assertEquals(listOf(1, 2), pages)
        assertEquals(listOf(20L), model.commentListLiveData.value!!.comment.map { it.commentID })

        code = 5
        model.loadPostDetail(8L, null)
        idleUntil { model.loadState.value == CommonLoadState.Error }
    }

    @Test
    fun aBestAnswerCountsOnlyWithBothIdsAndNotFake() {
        val model = CommunityDetailViewModel()
        fun post(user: Long, comment: Long, fake: Boolean) = PB_H_EI_COMMUNITY.PostInfo().apply {
            bestAnswer = PB_H_EI_COMMUNITY.BestAnswer().apply { userID = user; commentID = comment; isFake = fake }
        }
        assertEquals(9L, model.extractBestAnswer(post(1L, 9L, false))!!.commentID)
        assertTrue(model.hasBestAnswer)
        assertNull(model.extractBestAnswer(post(1L, 0L, false)))
        assertFalse(model.hasBestAnswer)
        assertNull(model.extractBestAnswer(post(1L, 9L, true)))
        assertFalse(model.hasBestAnswer)
    }
}
