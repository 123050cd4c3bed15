/*
 * Routes clicks and impressions from comment rows on the community detail screen to dialogs, page
 * navigation and analytics events, keyed by an integer action code. It keeps only the activity it
 * was built with. It reads postInfo, comments and currentPageInfo from that activity, and it
 * writes answerMenuDialog, which ReportAnswerItemListener later dismisses when login fails. Only
 * action 4 uses the third argument, as a map carrying reply details. Each tracking branch builds a
 * TrackEvent, copies parameters into it and hands it to EventLogger with the activity as context.
 */
package com.ss.android.business.community.detail

import android.view.View
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.Comment
import com.ss.android.business.community.dialog.BottomOptionItems
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.bottomsheet.BottomOptionFragment
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.business.community.dialog.SelectBestAnswerDialog
import com.ss.android.service.account.IAccountService
import com.ss.android.service.community.ICommunityService
import com.ss.android.service.membership.IMembershipService
import com.welsato.common.track.TrackEvent
import platform.shared.base.membership.page.MembershipPage
import router.RouteBuilder
import shared.core.common.track.session.LogConstants

internal class CommentItemClickHandler(val activity: CommunityDetailActivity2) :
    Function3<Comment, Int, Any?, Unit> {
    /**
     * Action codes outside 1 through 10 have no effect, because the when has no else branch.
     */
    override fun invoke(comment: Comment, action: Int, p3: Any?) {
        when (action) {
            // select best answer
            1 -> {
                val commentId = comment.commentID
                // A missing commentExtra makes the comparison false, so only an answerType of
                // exactly 1 marks the comment as already chosen.
                val isBestAnswer = comment.commentExtra?.answerType == 1
                // The dialog gets a callback that calls mRefresh.autoRefresh and a visibility
                // status that falls back to 2 when postInfo is null. newInstance may return null,
                // and then nothing is shown.
                val dialog = SelectBestAnswerDialog.newInstance(
                    comment.postID, commentId, isBestAnswer, activity,
                    { activity.mRefresh.autoRefresh() },
                    activity.postInfo?.postVisibilityStatus ?: 2
                )
                dialog?.show(activity.supportFragmentManager, "select_best_answer")
            }
            // open answer detail
            2 -> {
                val postInfo = activity.postInfo
                // Without loaded postInfo this branch does nothing: there is no navigation and no
                // click event.
                if (postInfo != null) {
                    val route = RouteBuilder.buildRoute(BaseApplication.instance, "pribelor://community_answer_detail")
                    route.intent.putExtra("post_info", postInfo)
                    // The flag is true only when more than one comment is loaded: a null list
                    // counts as 0, and one comment gives false while two give true.
                    route.intent.putExtra("community_answer_can_change", (activity.comments?.size ?: 0) > 1)
                    route.intent.putExtra("community_comment_id", comment.commentID)
                    route.open()
                    val params = arrayOf(
                        "post_id" to comment.postID,
                        "answer_id" to comment.commentID,
                        "log_id" to LogConstants.logId,
                        "answer_type" to "normal"
                    )
                    val event = TrackEvent.create("pugc_answer_click")
                    // Pairs whose value is null are left out of the event instead of being put as
                    // null.
                    for ((key, value) in params) {
                        if (value != null) {
                            event.params.put(key, value)
                        }
                    }
                    EventLogger.log(activity, event)
                }
            }
            // answer "more" menu
            3 -> {
                val id = comment.commentID
                // If postInfo is null, calling toString on the nullable value produces the text
                // "null" for post_id instead of throwing.
                val params = arrayOf(
                    "post_id" to (activity.postInfo?.postID).toString(),
                    "object" to "answer",
                    "log_id" to LogConstants.logId,
                    "answer_id" to id
                )
                val event = TrackEvent.create("pugc_more_click")
                for ((key, value) in params) {
                    if (value != null) {
                        event.params.put(key, value)
                    }
                }
                EventLogger.log(activity, event)
                // The menu is stored on the activity so that ReportAnswerItemListener can dismiss
                // it later. Each selected option builds a fresh listener bound to this answer's
                // comment id.
                activity.answerMenuDialog =
                    BottomOptionFragment.newInstance(BottomOptionItems.reportAnswerItem)
                activity.answerMenuDialog?.show(activity.supportFragmentManager)
                { optionItem ->
                    ReportAnswerItemListener(
                        activity,
                        id
                    ).invoke(optionItem)
                }
            }
            // reply to a comment
            4 -> {
                val pageName = activity.currentPageInfo?.pageName ?: ""
                // A null result from checkLogin ends the branch before any reply UI or tracking
                // happens.
                if (ClaymoreServiceLoader.loadFirst(IAccountService::class.java).checkLogin(pageName, "pugc") == null) {
                    return
                }
                // p3 must be a map holding a CommentInfo under key_comment_info. Anything else
                // silently ends the branch.
                val map = p3 as? Map<*, *> ?: return
                val info = map["key_comment_info"] as?
                CommunityReplyActivity.CommentInfo ?: return
                val view = map["key_reply_view"] as? View
                // The reply view is optional: without it no reply is opened, but the click event
                // below is still logged.
                if (view != null) {
                    activity.replyScrollHelper.openReplyWithScroll(info, comment, view, false)
                }
                // A comment whose parentId equals its own commentId counts as a top-level comment
                // click and is reported as answer_type comment. Any other pair is reported as
                // comment_reply.
                val isCommentClick = info.parentId() == info.commentId()
                val isPost = info.isPost()
                val isAnswer = info.isAnswer()
                val params = LogParams()
                params.put("post_id", "${comment.postID}")
                    .put("answer_id", "${comment.commentID}")
                    .put("log_id", LogConstants.logId)
                if (isCommentClick) {
                    params.put("answer_type", "comment")
                } else {
                    params.put("answer_type", "comment_reply")
                }
                params.put("is_post", isPost)
                    .put("is_answer", isAnswer)
                val event = TrackEvent.create("comment_reply_click")
                event.params.putAllIfNotExit(params)
                EventLogger.log(activity, event)
            }
            5 -> {
                // Image preview is handed entirely to the activity, and this branch logs nothing.
                activity.previewCommentImage(comment)
            }
            // comment content "more"
            6 -> {
                // Actions 6 and 7 log the same comment_more_click event and differ only in the
                // type parameter, content versus reply.
                val params = LogParams()
                params.put("post_id", "${comment.postID}")
                    .put("answer_id", "${comment.commentID}")
                    .put("log_id", LogConstants.logId)
                    .put("type", "content")
                val event = TrackEvent.create("comment_more_click")
                event.params.putAllIfNotExit(params)
                EventLogger.log(activity, event)
            }
            // comment reply "more"
            7 -> {
                val params = LogParams()
                params.put("post_id", "${comment.postID}")
                    .put("answer_id", "${comment.commentID}")
                    .put("log_id", LogConstants.logId)
                    .put("type", "reply")
                val event = TrackEvent.create("comment_more_click")
                event.params.putAllIfNotExit(params)
                EventLogger.log(activity, event)
            }
            // subscription entry click
            8 -> {
                val params = arrayOf(
                    "type" to "badge"
                )
                val event = TrackEvent.create("subscribe_page_entry_click")
                for ((key, value) in params) {
                    if (value != null) {
                        event.params.put(key, value)
                    }
                }
                EventLogger.log(activity, event)
                // The event is logged before the membership page is launched, and the page name
                // passed along is null when currentPageInfo is missing.
                ClaymoreServiceLoader.loadFirst(IMembershipService::class.java).launchForPlusClick(object : MembershipPage {}, activity.currentPageInfo
                    ?.pageName)
            }
            // badge icon click
            9 -> {
                val params = arrayOf(
                    "from_source" to "ugc_detail_ui"
                )
                val event = TrackEvent.create("badge_entry_click")
                for ((key, value) in params) {
                    if (value != null) {
                        event.params.put(key, value)
                    }
                }
                EventLogger.log(activity, event)
                // The badge page is opened for the userID of the comment's author.
                ClaymoreServiceLoader.loadFirst(ICommunityService::class.java).jumpBadgePage(
                    activity, userId =
                    comment.userID
                )
            }
            // subscription entry impression
            10 -> {
                // This branch only records an impression: it logs the same badge-type parameter as
                // action 8 but launches nothing.
                val params = arrayOf(
                    "type" to "badge"
                )
                val event = TrackEvent.create("subscribe_page_entry_impression")
                for ((key, value) in params) {
                    if (value != null) {
                        event.params.put(key, value)
                    }
                }
                EventLogger.log(activity, event)
            }
        }
    }
}
