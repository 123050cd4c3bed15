package app.core.business.community.main

import androidx.lifecycle.viewModelScope
import app.core.business.community.main.helper.ActionHandler
import com.ss.android.business.community.AnswerCommentItem
import com.ss.android.business.community.utils.UserInfoUtils
import com.ss.android.business.community.viewmodel.CommunityDetailViewModel
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.Comment

/**
 * The replies under one answer: the rows shown, the reply count the server gave, and the next
 * reply page to ask for. Replies the user posts here are added at once, marked as cached.
 */
class ItemHelper(
    val actionHandler: ActionHandler?,
    val comment: Comment,
    val userInfoUtils: UserInfoUtils,
    val viewModel: CommunityDetailViewModel,
    val onCommentClick: (Comment, Int, Any?) -> Unit
) {
    var totalCount = 0L
    var replyPage = 1L
    var hasMore = false
    val comments = ArrayList<AnswerCommentItem>()
    val pendingComments = ArrayList<AnswerCommentItem>()

    val scopeOwner get() = this
    val coroutineScope get() = viewModel.viewModelScope

    /** The replies the server holds beyond the rows shown. */
    fun remainingCount(): Int = (totalCount - comments.size).coerceAtLeast(0).toInt()

    /** The answer the replies hang under, which the reply page request names. */
    fun lastComment(): Comment = comment

    /** A reply posted to [commentId] under this answer is shown at once; others are not ours. */
    fun updateReply(postId: Long, commentId: Long, reply: Comment): Boolean {
        if (postId != comment.postID || commentId != comment.commentID) return false
        comments.add(AnswerCommentItem(comment, reply, userInfoUtils, viewModel, onCommentClick, true))
        totalCount++
        return true
    }

    /** Before a later page is appended, the cached rows go: the server's pages hold them. */
    fun prepareAppend() {
        comments.removeAll { it.cache }
    }

    fun appendReplies(replies: List<Comment>?) {
        replies?.forEach { reply ->
            if (comments.none { it.comment.commentID == reply.commentID }) {
                comments.add(AnswerCommentItem(comment, reply, userInfoUtils, viewModel, onCommentClick, false))
            }
        }
    }
}
