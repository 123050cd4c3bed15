package com.ss.android.business.community.viewmodel

import com.ss.android.business.community.CommunityServer.Companion.idleUntil
import com.ss.android.business.ticket.withBackend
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
 * The detail page's model loads the post, then its comments page by page; an unknown post is refused
 * and shows the error state.
 */
@RunWith(RobolectricTestRunner::class)
class CommunityDetailViewModelTest {
    @Test
    fun postThenCommentsArePagedInAndAnUnknownPostShowsTheError() = withBackend { backend ->
        backend.addCommunityPost(PB_H_EI_COMMUNITY.PostInfo().apply { postID = 7; content = "What is 2 + 2?"; state = 2 })
        // One more comment than a page (50) holds.
        for (id in 1L..51L) backend.addCommunityComment(PB_H_EI_COMMUNITY.Comment().apply { commentID = id; postID = 7 })
        val model = CommunityDetailViewModel()
        var loaded: PB_H_EI_COMMUNITY.PostInfo? = null
        model.loadPostDetail(7L) { loaded = it; model.loadCommentList(7L, 2) }
        idleUntil { model.commentListLiveData.value != null }
        assertEquals("What is 2 + 2?", loaded!!.content)
        assertTrue(model.isPostClosed())
        assertEquals((1L..50L).toList(), model.commentListLiveData.value!!.comment.map { it.commentID })

        model.loadCommentList(7L, 2, loadMore = true)
        idleUntil { model.hasMoreLiveData.value == false }
        assertEquals(listOf(1, 2), backend.stored("/ehi/community/comment/list").map { (it as PB_H_EI_COMMUNITY.GetCommentListReq).pageNum })
        assertEquals(listOf(51L), model.commentListLiveData.value!!.comment.map { it.commentID })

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
