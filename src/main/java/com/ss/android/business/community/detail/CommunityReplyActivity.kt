package com.ss.android.business.community.detail

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.EditText
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import api.response.isSuccess
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.panel.ReplyPanelTracker
import com.ss.android.common.utility.view.click
import com.ss.commonbusiness.context.BaseActivity
import com.welsato.common.track.PageInfo
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.Comment
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.ReplyCommentReq
import com.welsato.h.service.proto.Pb_I_Service
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.parcelize.Parcelize

/**
 * The reply page over a post page: answers the post, or replies to one of its comments, and hands
 * the outcome back under "key_post_result".
 */
class CommunityReplyActivity : BaseActivity() {

    /** Who is replied to: the top comment ([questionId]), the comment tapped ([answerId]) and its writer. */
    @Parcelize
    class CommentInfo(
        val userName: String?,
        val questionId: Long,
        val answerId: Long,
        val replyToId: Long,
        val answerType: String,
        private val post: Boolean,
        private val answer: Boolean
    ) : Parcelable {
        fun parentId(): Long = questionId

        fun commentId(): Long = answerId

        fun isPost(): Boolean = post

        fun isAnswer(): Boolean = answer
    }

    /** Code 1 is a sent reply; a comment reply also carries the ids it went under and the new comment. */
    @Parcelize
    class PostResult(
        private val code: Int,
        private val postId: Long = 0L,
        private val commentId: Long = 0L,
        private val comment: Comment? = null
    ) : Parcelable {
        fun isSuccess(): Boolean = code == 1

        fun postId(): Long = postId

        fun commentId(): Long = commentId

        fun comment(): Comment? = comment
    }

    private val answerViewModel by viewModels<AnswerQuestionViewModel>()
    private var postId = 0L
    private var commentInfo: CommentInfo? = null

    override fun getLayoutResId(): Int = R.layout.community_reply_layout

    override fun getCurrentPageInfo(): PageInfo? = PageInfo.create("pugc_reply_page")

    override fun setCurrentPageInfo(info: PageInfo?) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        postId = intent.getLongExtra("post_id", 0L)
        commentInfo = intent.getParcelableExtra("questionReplyCommentInfo")
        val input = findViewById<EditText>(R.id.reply_input)
        commentInfo?.let { input.hint = getString(R.string.community_reply_to, it.userName.orEmpty()) }
        val panel = findViewById<View>(R.id.reply_panel)
        panel.addOnLayoutChangeListener { view, _, _, _, _, _, _, _, _ ->
            val location = IntArray(2)
            view.getLocationOnScreen(location)
            ReplyPanelTracker.getPanelTopData().value = location[1]
        }
        findViewById<View>(R.id.reply_outside).click { finish() }
        findViewById<View>(R.id.reply_send).click {
            val text = input.text.toString().trim()
            if (text.isNotEmpty()) send(text)
        }
    }

    private fun send(text: String) {
        lifecycleScope.launch {
            val info = commentInfo
            val result = runCatching {
                if (info == null) {
                    answerViewModel.postAnswer(postId, null, text).baseResp to PostResult(1)
                } else {
                    val resp = withContext(Dispatchers.IO) {
                        Pb_I_Service.replyCommentSync(ReplyCommentReq().apply {
                            replyToCommentID = info.questionId
                            replyToReplyID = info.answerId
                            replyToUserID = info.replyToId
                            postID = postId
                            commentText = text
                        })
                    }
                    resp?.baseResp to PostResult(1, info.questionId, info.answerId, resp?.comment)
                }
            }.getOrNull()
            if (result == null || !result.first.isSuccess()) {
                showToast(R.string.ui_standard_network_exception)
                return@launch
            }
            setResult(Activity.RESULT_OK, Intent().putExtra("key_post_result", result.second))
            finish()
        }
    }

    companion object {
        fun startReplyQuestion(activity: Activity, postId: Long, requestCode: Int) {
            val intent = Intent(activity, CommunityReplyActivity::class.java).putExtra("post_id", postId)
            activity.startActivityForResult(intent, requestCode)
        }

        /** needUnfold is for a page that folds the replied-to thread; this one shows none. */
        fun startReplyComment(activity: Activity, postId: Long, commentInfo: CommentInfo, requestCode: Int, needUnfold: Boolean) {
            val intent = Intent(activity, CommunityReplyActivity::class.java)
                .putExtra("post_id", postId)
                .putExtra("questionReplyCommentInfo", commentInfo)
            activity.startActivityForResult(intent, requestCode)
        }
    }
}
