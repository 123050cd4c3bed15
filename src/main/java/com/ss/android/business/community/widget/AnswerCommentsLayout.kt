/*
 * Shows the replies under a comment in a RecyclerView, built from a CommentController: the
 * controller's loaded comments, followed by an AnswerCommentMore footer while replies remain. Each
 * updateComments call cancels any pending page load and registers a view-model callback that
 * re-renders when updateReply reports a change. It hides the whole layout when totalCount is zero.
 * Tapping the footer launches a main-thread coroutine that loads the next reply page into the
 * controller and re-renders in every case. onFinishInflate must bind the RecyclerView first; until
 * then updateComments only toggles visibility.
 */
package com.ss.android.business.community.widget

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.business.community.AnswerCommentMore
import com.ss.android.infrastructure.network.ErrorCodeUtils
import com.ss.android.common.utility.extension.getString
import com.ss.android.common.utility.view.gone
import netutil.isSuccess
import com.ss.android.common.ext.show as visible
import app.core.business.community.main.ItemHelper as CommentController
import com.renvenia.android.h.intelligence.R
import feed.list.FeedAdapter as ChatAdapter
import feed.list.FeedItem
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers

/**
 * 回复列表布局
 */
class AnswerCommentsLayout : LinearLayout {

    private var recyclerView: RecyclerView? = null

    private val adapter = ChatAdapter()
    private var updateJob: Job? = null

    fun updateComments(controller: CommentController) {
        // Cancelling here stops a page load started by an earlier bind from re-rendering this
        // layout with results after it is rebound.
        updateJob?.cancel()
        // The callback re-renders only when updateReply returns true, so unrelated reply changes
        // leave the list untouched.
        controller.viewModel.registerCommentCallback(this) { firstId, secondId, comment -> if (controller.updateReply(firstId, secondId, comment)) updateComments(controller) }
        if (controller.totalCount == 0L) {
            this.gone()
        } else {
            this.visible()
            recyclerView?.let {
                // 1. 回复列表
                val items = ArrayList<FeedItem>()
                items.addAll(controller.comments)
                // 2. footer更多项
                val more = controller.remainingCount()
                // The footer is added only for a positive remaining count, so zero or negative
                // counts show the plain list.
                if (more > 0) ( items.add(
                        AnswerCommentMore(controller.lastComment(), more) {
                            controller.onCommentClick(it, 7, null)
                            updateJob = controller.scopeOwner.coroutineScope.launch(Dispatchers.Main) {
                                // The page is captured before the suspending load, so the check
                                // below can tell whether another load already advanced replyPage.
                                val page = controller.replyPage
                                val reply = controller.viewModel.loadReplyComments(it, page)
                                if (reply != null && reply.baseResp?.isSuccess() == true) {
                                    // A response is applied only if replyPage is still the
                                    // requested page; stale or duplicate responses are dropped,
                                    // and the list is still re-rendered below.
                                    if (controller.replyPage == page) {
                                        controller.totalCount = reply.totalCount
                                        controller.replyPage = page + 1
                                        // Page 1 replaces the list while later pages append, so
                                        // with replyPage 1 the list is cleared and replyPage
                                        // becomes 2.
                                        if (page > 1) controller.prepareAppend()
                                        else controller.comments.clear()
                                        // Pending comments are moved into the list before the
                                        // fetched replies are appended, then emptied so they are
                                        // not added twice.
                                        controller.comments.addAll(controller.pendingComments)
                                        controller.pendingComments.clear()
                                        controller.hasMore = reply.hasMore
                                        controller.appendReplies(reply.replyList)
                                    }
                                } else {
                                    // A null reply or a failed base response reports an error and
                                    // leaves the controller unchanged.
                                    ErrorCodeUtils.handleError(reply?.baseResp, getString(R.string.ui_standard_network_exception))
                                }
                                updateComments(controller)
                            }
                        }))
                // 3. 设置
                adapter.updateItems(items, UpdateDataMode.FullUpdate)
            }
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()

        recyclerView = findViewById(R.id.comment_recyclerview)
        recyclerView?.let {
            it.layoutManager= LinearLayoutManager(context, RecyclerView.VERTICAL, false)
            it.adapter = adapter
        }

    }

    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs,0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr)
}
