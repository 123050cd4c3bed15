/*
 * Implements the answer-posting reply strategy. It submits text and an optional image as a new
 * answer through CommunityReplyViewModel.postAnswer and keeps a local draft per post. On success
 * it logs a timed "pugc_answer_post" event and hands a result to successCallback. The inherited
 * postId, activity and viewModel are used throughout.
 */
package com.ss.android.business.community.detail

import android.content.Intent
import android.os.Parcelable
import com.welsato.common.track.EventLogger
import com.welsato.h.comm_base.proto.PB_Base
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import com.ss.android.business.community.settings.CommunitySettings
import com.ss.android.service.model.TosImage
import com.ss.commonbusiness.context.BaseActivity
import shared.app.business.common.data.draft.PostDraft
import shared.app.core.base.log.LogConstants
import shared.service.track.event.EventBuilder

class ReplyAnswerStrategy(
    activity: BaseActivity,
    viewModel: CommunityReplyViewModel,
    private val hint: String,
    private val successCallback: (Parcelable) -> Unit
) : AbstractCommonReplyStrategy(activity, viewModel) {
    /**
     * The draft is loaded lazily on the first getCache or onSave, so postId must be set before
     * then; with no stored draft, an empty PostDraft is used. onSave writes that same object back,
     * so edits made to it are kept.
     */
    private val cachedAnswerHandler = object : ReplyKeyboardFragment.ICacheHandler {
        private val cached: PostDraft by lazy {
            CommunitySettings.getLocalCommentDraft(postId)
                    ?: PostDraft()
        }

        override fun getCache(): PostDraft {
            return cached
        }

        override fun onSave() {
            CommunitySettings.saveLocalCommentDraft(postId, cached)
        }
    }
    /**
     * Set when the strategy is constructed, so the logged duration counts from creation to a
     * successful post.
     */
    private var startTime = System.currentTimeMillis()

    override fun getHint(): String {
        return hint
    }

    override fun getCachedHandler(): ReplyKeyboardFragment.ICacheHandler {
        return cachedAnswerHandler
    }

    /**
     * Nothing is read from the intent for answers.
     */
    override fun handleIntent(intent: Intent) {

    }

    override suspend fun submitReply(image: TosImage?, content: String): PB_H_EI_COMMUNITY.CreateCommentResp? {
        return viewModel.postAnswer(activity, postId, image, content)
    }

    /**
     * A null response stays null.
     */
    override fun getBaseResp(resp: Any?): PB_Base.BaseResp? {
        return (resp as PB_H_EI_COMMUNITY.CreateCommentResp?)?.baseResp
    }

    override fun onPostSuccess(resp: Any?) {
        (resp as PB_H_EI_COMMUNITY.CreateCommentResp?)?.apply {
            // Integer division drops the remainder: 2500 ms gives 2.
            val duration = (System.currentTimeMillis() - startTime) / 1000
            val page = activity
            val pairs = arrayOf<Pair<String, Any?>>(
                Pair("post_id", postId),
                Pair("log_id", LogConstants.logId),
                Pair("answer_id", comment.commentID),
                Pair("duration", duration)
            )
            val event = EventBuilder.create("pugc_answer_post")
            // Only parameters with a value are attached to the event.
            for (pair in pairs) {
                val second = pair.second
                if (second != null) {
                    event.params.put(pair.first, second)
                }
            }
            // When an activity is present, the event is logged with it as context; otherwise it is
            // logged without one.
            if (page != null) {
                EventLogger.logWithContext(page, event)
            } else {
                EventLogger.log(event)
            }

            // Runs only for a non-null response, after the event has been logged.
            successCallback(CommunityReplyActivity.PostResult(1))
        }
    }
}
