/*
 * Shows a post's comments in a RecyclerView, fed by the activity-scoped CommunityDetailViewModel.
 * onViewCreated sets up the views, then observes four LiveData streams, then starts impression
 * tracking. Each incoming comment page is wrapped as an AnswerContentItem with a running 1-based
 * index and sent to the adapter as a full update, but only while the view model's comment count is
 * positive. A footer empty view and its tip text reflect the list contents and the post info.
 * Timed impressions are sent as tracking events through the host activity when it is an
 * ITrackHandler, and reported directly otherwise.
 */
package com.ss.android.business.community.detail

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.SimpleItemAnimator
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.Comment
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.ss.android.business.community.AnswerContentItem
import com.ss.android.business.community.utils.UserInfoUtils
import com.ss.android.business.community.viewmodel.CommunityDetailViewModel
import com.ss.android.common.utility.utils.TimeTickHelper
import com.ss.android.ui_standard.widgets.FootRecyclerView
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.track.ImpressionHelper
import logging.AppLogger
import com.renvenia.android.h.intelligence.R
import app.common.core.ui.base.view.ViewUtils
import com.ss.commonbusiness.context.BaseFragment
import shared.core.common.track.session.LogConstants
import feed.list.FeedAdapter as ChatAdapter
import com.welsato.common.track.TrackEvent as EventBuilder

@Keep
class CommunityCommentsFragment : BaseFragment() {

    /**
     * Scoped to the host activity through activityViewModels, so this fragment shares the same
     * view model instance with the activity and its other fragments.
     */
    private val communityDetailViewModel by activityViewModels<CommunityDetailViewModel>()

    /**
     * Holds the accumulated items: a refresh clears it, and later pages append to it with indices
     * that continue from the last item.
     */
    private val answerContentList = ArrayList<AnswerContentItem>()

    var mAnswerEmptyView: View? = null

    var mEmptyAnswerListTips: TextView? = null

    private val answerAdapter by lazy {
        ChatAdapter()
    }

    private lateinit var rootRecyclerView: FootRecyclerView

    private var impressionHelper: ImpressionHelper<AnswerContentItem>? = null

    private val userInfoUtils: UserInfoUtils = UserInfoUtils(lifecycle)

    override fun fragmentLayoutId(): Int {
        return R.layout.community_detail_comments_list
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops impression tracking along with the view, because the helper was built on this
        // view's RecyclerView.
        impressionHelper?.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initViews must run first: initVisibleLogEvent reads the lateinit rootRecyclerView, and
        // the observers write into the footer views.
        initViews(view)
        observeViewModels()
        initVisibleLogEvent()
    }

    private fun bindCommentList(commentList: List<Comment>?, isRefresh: Boolean) {
        if (isRefresh) {
            answerContentList.clear()
        }
        // Indices continue across pages. If the list holds items 1 to 10, a next page of 5
        // comments gets 11 to 15. An empty or just-cleared list starts at 1.
        val startIndex = if (answerContentList.isEmpty()) 1 else answerContentList.last().getIndex() + 1

        if (!commentList.isNullOrEmpty()) {
            commentList.forEachIndexed { index, comment ->
                val commentItem = generateAnswerItem(comment)
                commentItem.setIndex(index + startIndex)
                answerContentList.add(commentItem)
            }
        }

        // The empty view follows the whole accumulated list, not just the new page. A refresh with
        // a null or empty page therefore shows it.
        if (answerContentList.isNotEmpty()) {
            mAnswerEmptyView?.let { ViewUtils.hide(it) }
        } else {
            mAnswerEmptyView?.let { ViewUtils.show(it) }
        }
        bindRecyclerView()
    }

    private fun bindRecyclerView() {
        // While the count is zero or less, items only gather in answerContentList. They reach the
        // adapter later, when commentCountLiveData turns positive.
        if(communityDetailViewModel.commentCount > 0){
            answerAdapter.updateItems(answerContentList, UpdateDataMode.FullUpdate)
        }
    }

    private fun generateAnswerItem(comment: Comment): AnswerContentItem {
        return AnswerContentItem(comment, null, communityDetailViewModel, userInfoUtils, communityDetailViewModel.commentItemClickListener)
    }

    private fun initViews(view: View) {
        rootRecyclerView = view.findViewById(R.id.community_detail_recyclerview)
        mAnswerEmptyView = rootRecyclerView.findFootView(R.id.llAnswerEmpty)
        mEmptyAnswerListTips = rootRecyclerView.findFootView(R.id.tv_no_answer_tips) as TextView?
        (rootRecyclerView.itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
        rootRecyclerView.layoutManager =
            LinearLayoutManager(view.context)
        rootRecyclerView.adapter = answerAdapter
    }

    private fun initVisibleLogEvent() {
        val activity = activity
        // Impression tracking is set up only under a BaseActivity. Otherwise impressionHelper
        // stays null, and the stop call in onDestroyView does nothing.
        if (activity is BaseActivity) {
            impressionHelper = ImpressionHelper(
                rootRecyclerView,
                AnswerContentItem::class.java,
                ImpressionLogger(activity)
            )
        }
    }

    internal class ImpressionLogger constructor(private val activity: FragmentActivity) :
        ImpressionHelper.ImpressionCallback<AnswerContentItem> {
        /**
         * Left empty; only impressions that carry a duration are logged.
         */
        override fun onImpression(item: AnswerContentItem, adapterPosition: Int) {
        }

        override fun onImpressionWithDuration(item: AnswerContentItem, adapterPosition: Int, duration: Long) {
            val comment = item.getComment()
            val trackHandler: ITrackHandler? = activity as? ITrackHandler
            val pairs = arrayOf<Pair<String, Any?>>(
                "post_id" to comment.postID.toString(),
                "answer_id" to comment.commentID,
                "duration" to duration.toString(),
                "answer_type" to "normal",
                "log_id" to LogConstants.logId
            )
            val eventBuilder = EventBuilder.create("pugc_answer_impression")
            // Parameters without a value are left out of the event
            for ((key, value) in pairs) {
                // A null log_id is the only value here that can drop a parameter from the event.
                if (value != null) {
                    eventBuilder.params.put(key, value)
                }
            }
            if (trackHandler != null) {
                EventLogger.trackEvent(trackHandler, eventBuilder)
            } else {
                EventLogger.reportEvent(eventBuilder)
            }

            AppLogger.d("CommunityCommentsFragment",
                "impression content=${item.getComment().commentText}, pos=$adapterPosition, duration=$duration"
            )
        }
    }

    private fun observeViewModels() {
        communityDetailViewModel.preLoadCommentListLiveData.observe(viewLifecycleOwner) {
            // A preloaded list always replaces the current items.
            bindCommentList(it.commentList, true)
        }
        communityDetailViewModel.commentListLiveData.observe(viewLifecycleOwner) {
            // isFirstPage decides whether this page replaces the list or is appended to it.
            bindCommentList(it.comment, communityDetailViewModel.isFirstPage())
        }
        communityDetailViewModel.postInfoLiveData.observe(viewLifecycleOwner) { postInfo ->
            val isExpired = TimeTickHelper.remainingTime(postInfo.expireTime * 1000) == 0L
            // Branches are checked in order: the post owner's tips come first, then a valid post,
            // then an expired one, and any other case gets the generic tip.
            val tips = when {
                ViewUtils.isPostOwner(postInfo) -> {
                    if (ViewUtils.hasComments(postInfo)) {
                        getString(R.string.community_no_comments)
                    } else {
                        getString(R.string.community_add_comment)
                    }
                }
                communityDetailViewModel.isPostValid() -> getString(R.string.solving_no_answer_title)
                isExpired -> getString(R.string.solving_no_one_has_answer_title)
                else -> getString(R.string.community_no_answers_yet_others)
            }
            mEmptyAnswerListTips?.text = tips
        }
        communityDetailViewModel.commentCountLiveData.observe(viewLifecycleOwner) {
            if (it > 0) {
                // Pushes any items gathered while the count was not yet positive.
                bindRecyclerView()
            }
        }
    }
}
