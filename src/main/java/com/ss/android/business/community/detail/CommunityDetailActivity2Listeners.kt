package com.ss.android.business.community.detail

import android.view.ViewTreeObserver
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.renvenia.android.h.intelligence.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.business.community.AnswerContentItem
import com.ss.android.service.account.IAccountService
import com.ss.android.common.utility.view.click
import com.ss.android.ui_standard.widgets.FootRecyclerView
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.Comment
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.GetCommentListResp
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostInfo
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostVisibilityStatus
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PreLoadCommentList
import com.ss.android.ui_standard.dialog.AlertCenterDialog
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/** Pulling the page down loads the post and its first answers again. */
class RefreshListener(private val activity: CommunityDetailActivity2) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) = activity.loadContent(false)
}

/**
 * Each layout hands the list's width to the view model (its commentCount, which the answer rows
 * size their images by) and rechecks whether the best answer is on screen.
 */
class GlobalLayoutListener(
    private val recyclerView: FootRecyclerView,
    private val activity: CommunityDetailActivity2
) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        if (recyclerView.width != activity.viewModel.commentCount) activity.viewModel.commentCount = recyclerView.width
        activity.checkBestAnswerVisibility()
    }
}

/**
 * Binds a post that arrived: the no-answer tip, the toolbar's option sheet, the answer bar (shown
 * while the post takes answers) and the best answer with its option icon.
 */
class PostInfoObserver(private val activity: CommunityDetailActivity2) : Observer<PostInfo> {
    override fun onChanged(value: PostInfo) {
        activity.postInfo = value
        activity.mRefresh.finishRefresh()
        activity.noAnswerTipsView?.setText(R.string.community_no_answers_yet_others)
        activity.initReportDialog(value)
        activity.mClAnswerQuestion.isVisible = value.isCanComment
        activity.mBtnAnswerQuestion.click {
            val pageName = activity.currentPageInfo?.pageName.orEmpty()
            if (ClaymoreServiceLoader.loadFirst(IAccountService::class.java).checkLogin(pageName, "pugc") != null) {
                activity.replyScrollHelper.openReplyPage(value.postID)
            }
        }
        val best = activity.viewModel.extractBestAnswer(value)
        activity.mClBestRoot.isVisible = best != null
        activity.mBestAnswerDivide.isVisible = best != null
        if (best != null) {
            activity.mTvBestContent.text = best.answerInfo
            activity.initBestAnswerReportDialog(best)
        }
    }
}

/** Answers handed in by the feed show until the first page of the answer list arrives. */
class CommentsObserver(private val activity: CommunityDetailActivity2) : Observer<PreLoadCommentList> {
    override fun onChanged(value: PreLoadCommentList) {
        if (activity.comments == null) activity.showAnswers(value.commentList.orEmpty(), true)
    }
}

/** A page of answers: the first page replaces the list, later pages are appended. */
class ItemsObserver(private val activity: CommunityDetailActivity2) : Observer<GetCommentListResp?> {
    override fun onChanged(value: GetCommentListResp?) {
        // A fresh load restarts at page 1 and leaves pageNum at 1, or at 2 while more follow; a
        // later page leaves it higher, or at 2 with nothing more.
        val model = activity.viewModel
        val isFirstPage = model.pageNum == 1 || model.pageNum == 2 && model.isPaging
        activity.mRefresh.finishRefresh()
        activity.mRefresh.finishLoadMore()
        activity.showAnswers(value?.comment.orEmpty().filterNotNull(), isFirstPage)
        activity.showContent()
    }
}

/** Load-more stays on only while the server says more answers follow. */
class HasMoreObserver(private val activity: CommunityDetailActivity2) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        activity.mRefresh.setEnableLoadMore(value == true)
    }
}

/** The confirm button of the visibility dialog sends the new status. */
class UpdateStatusConfirm(
    private val activity: CommunityDetailActivity2,
    private val status: PostVisibilityStatus,
    private val title: String
) : (AlertCenterDialog) -> Unit {
    override fun invoke(dialog: AlertCenterDialog) {
        dialog.dismiss()
        activity.lifecycleScope.launch { PostStatusUpdateTask(activity, status, title).run() }
    }
}

/** Fills the answer list; the empty tip shows while no answer is listed. */
internal fun CommunityDetailActivity2.showAnswers(list: List<Comment>, replace: Boolean) {
    val items = if (replace) ArrayList() else ArrayList(comments.orEmpty())
    items.addAll(list)
    comments = items
    // Only the post's author may pick a best answer among the listed answers.
    postInfo?.let { updateBestAnswerSelectable(viewModel.isCurrentUser(it.postUserID), it) }
    val rows = items.map {
        AnswerContentItem(it, null, viewModel, userInfoUtils, onCommentItemClick)
    }
    rows.forEachIndexed { index, item -> item.setIndex(index + 1) }
    answerAdapter.updateItems(rows, UpdateDataMode.FullUpdate)
    mAnswerEmptyView?.isVisible = items.isEmpty()
}
