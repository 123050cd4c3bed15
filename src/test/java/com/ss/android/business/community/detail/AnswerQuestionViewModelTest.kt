package com.ss.android.business.community.detail

import com.ss.android.business.ticket.withBackend
import com.ss.android.service.model.TosImage
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** An answer is posted to the question through the create-comment call, with its one image. */
@RunWith(RobolectricTestRunner::class)
class AnswerQuestionViewModelTest {
    @Test
    fun answerIsPostedWithItsImage() = withBackend { backend ->
        val resp = runBlocking { AnswerQuestionViewModel().postAnswer(42L, TosImage("tos/a", 30, 20), "x = 2") }
        assertEquals(0, resp.baseResp.error.code)
        val sent = backend.stored("/ehi/community/comment/create").map { it as PB_H_EI_COMMUNITY.CreateCommentReq }
        assertEquals(42L, sent.single().postID)
        assertEquals("x = 2", sent.single().commentText)
        assertEquals(listOf("tos/a" to 30), sent.single().commentImgList.map { it.webUri to it.width })
    }
}
