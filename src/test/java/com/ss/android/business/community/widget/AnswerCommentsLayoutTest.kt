package com.ss.android.business.community.widget

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import app.core.business.community.main.ItemHelper
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.AnswerCommentItem
import com.ss.android.business.community.CommunityServer
import com.ss.android.business.community.CommunityServer.Companion.baseResp
import com.ss.android.business.community.CommunityServer.Companion.idleUntil
import com.ss.android.business.community.utils.UserInfoUtils
import com.ss.android.business.community.viewmodel.CommunityDetailViewModel
import com.ss.android.common.imageloader.image.initJvmFresco
import com.ss.android.common.imageloader.image.resetFresco
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.Comment
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.GetReplyListReq
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.GetReplyListResp
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The replies under an answer: the more row loads the next reply page into the list. */
@RunWith(RobolectricTestRunner::class)
class AnswerCommentsLayoutTest {
    @Test
    fun repliesWaitingToShowStayWhenTheFirstReplyPageLoads() = CommunityServer().use { server ->
        server.on("/ehi/community/comment/reply/list", GetReplyListReq::class.java) {
            GetReplyListResp().apply { baseResp = baseResp(); totalCount = 2; replyList = listOf(Comment().apply { commentID = 21L }) }
        }
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        initJvmFresco(host.application)
        val layout = LayoutInflater.from(host).inflate(R.layout.community_answer_list_item_view, null)
            .findViewById<AnswerCommentsLayout>(R.id.comment_layout)
        val answer = Comment().apply { commentID = 10L; postID = 7L }
        val model = CommunityDetailViewModel()
        val helper = ItemHelper(null, answer, UserInfoUtils(host.lifecycle), model) { _, _, _ -> }
        helper.totalCount = 2
        helper.pendingComments += AnswerCommentItem(answer, Comment().apply { commentID = 20L }, helper.userInfoUtils, model, { _, _, _ -> }, true)
        layout.updateComments(helper)
        val list = layout.findViewById<RecyclerView>(R.id.comment_recyclerview)
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.AT_MOST))
        list.layout(0, 0, 800, list.measuredHeight)
        list.findViewById<View>(R.id.community_view_more_layout).performClick()
        idleUntil { helper.replyPage == 2L }
        assertEquals(listOf(20L, 21L), helper.comments.map { it.comment.commentID })
        resetFresco()
    }
}
