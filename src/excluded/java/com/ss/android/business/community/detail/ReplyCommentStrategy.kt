/*
 * Handles replying to a comment. handleIntent reads the comment info from the launching intent,
 * onReply sends the reply through the view model with that info, and onReplied logs a send event
 * and passes a PostResult to the success callback. The cache handler keeps a post draft per
 * question id: it loads the draft on first access and writes it back in onSave. onReply,
 * onReplied, getHint and the draft cache all read commentInfo, so handleIntent must run first;
 * otherwise they get null or default values.
 */
package com.ss.android.business.community.detail

import android.content.Intent

import com.welsato.common.track.EventLogger
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import com.ss.android.business.base.utils.ViewUtils
import com.ss.android.business.community.R
import com.ss.android.business.community.draft.PostDraft
import com.ss.android.business.community.settings.CommunitySettings
import com.ss.android.service.model.TosImage
import com.ss.common.track.log.LogConstants
import com.ss.commonbusiness.context.BaseActivity
import com.tracker.core.event.EventBuilder

/**
 * Description: 评论回复策略
 */
class ReplyCommentStrategy(
    activity: BaseActivity,
    viewModel: CommunityReplyViewModel,
    private val successCallback: (CommunityReplyActivity.PostResult) -> Unit,
    private val forceHint: String?
) : AbstractCommonReplyStrategy<PB_H_EI_COMMUNITY.ReplyCommentResp>(activity, viewModel) {

    /**
     * Stays null until handleIntent sets it from the intent extra.
     */
    private var commentInfo: CommunityReplyActivity.CommentInfo? = null
    private val cachedHandler = object : ReplyKeyboardFragment.ICacheHandler {
        // The draft is loaded only once. If commentInfo is still unset on first access, or the
        // lookup gives null, a new PostDraft is used and kept from then on.
        private val cacheLazy: Lazy<PostDraft> = lazy {
            commentInfo?.questionId?.let { questionId ->
                CommunitySettings.getLocalPostDraft(questionId)
            } ?: PostDraft()
        }

        override fun getCache(): PostDraft? {
            return cacheLazy.value
        }

        // Saves the same instance that getCache returned. Reading the value here loads the draft
        // if it was never read. Nothing is saved when there is no question id.
        override fun onSave() {
            commentInfo?.questionId?.let { questionId ->
                CommunitySettings.saveLocalPostDraft(questionId, cacheLazy.value)
            }
        }
    }

    override suspend fun onReply(
        image: TosImage?,
        content: String?
    ): PB_H_EI_COMMUNITY.ReplyCommentResp? {
        // With no commentInfo, no request is sent and the result is null.
        return commentInfo?.run {
            viewModel.replyComment(questionId, answerId, replyToId, this@ReplyCommentStrategy.postId, image, content)
        }
    }

    override fun toBaseResp(data: PB_H_EI_COMMUNITY.ReplyCommentResp?): PB_Base.BaseResp? {
        return data?.baseResp
    }

    override fun onReplied(resp: PB_H_EI_COMMUNITY.ReplyCommentResp?) {
        // A null response means there is nothing to log or report.
        resp ?: return
        val pairs = arrayOf<Pair<String, Any?>>(
            "post_id" to postId,
            "log_id" to LogConstants.logId,
            "answer_id" to commentInfo?.answerId,
            "answer_type" to commentInfo?.answerType,
            "reply_answer_id" to resp.comment.commentID,
            "post_id" to resp.comment.postID,
            "is_post" to commentInfo?.isPost,
            "is_answer" to commentInfo?.isAnswer
        )
        val event = EventBuilder.create("comment_reply_send")
        // Null values are left out of the event
        for ((key, value) in pairs) {
            if (value != null) {
                event.params.put(key, value)
            }
        }
        // If there is no activity, the event is logged at once without a context.
        val context = activity
        if (context != null) {
            EventLogger.logEvent(context, event)
        } else {
            EventLogger.logEventNow(event)
        }

        // Missing question and answer ids become 0, so the callback always gets a result once the
        // response is non-null.
        CommunityReplyActivity.PostResult(
            1,
            commentInfo?.questionId ?: 0L,
            commentInfo?.answerId ?: 0L,
            resp.comment
        ).run {
            successCallback.invoke(this)
        }
    }

    override fun getCachedHandler(): ReplyKeyboardFragment.ICacheHandler {
        return cachedHandler
    }

    override fun getHint(): String? {
        // The forced hint wins. Otherwise the reply-to string takes the user name, which may be
        // null.
        return forceHint ?: ViewUtils.getString(R.string.community_reply_to, commentInfo?.userName)
    }

    override fun handleIntent(intent: Intent) {
        commentInfo = intent.getParcelableExtra("questionReplyCommentInfo")
    }
}
