/*
 * Shows one answer (a community comment) in a post's detail list and sends every tap on it to a
 * single callback. AnswerContentItem holds the comment proto and its collaborators.
 * PRESENTER_CREATOR supplies the layout and builds an AnswerViewHolder, which reads those
 * collaborators through the item's getters. bind sets the vote row right away. It then runs the
 * rest in a coroutine in the view model's scope: it sets up the buttons from view-model state,
 * loads the author on the IO dispatcher, and then fills in author, time, text, best-answer tag and
 * image. Each bind cancels the coroutine left by the previous one.
 */
package com.ss.android.business.community

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.Keep
import androidx.lifecycle.viewModelScope
import app.core.business.common.time.TimeFormatter
import app.common.ui.setOnClick
import com.ss.android.common.utility.utils.findActivity as getActivity
import com.ss.android.common.utility.view.gone
import com.ss.android.common.ext.isDisplayed
import com.ss.android.common.ext.show
import com.ss.android.common.ext.showIf
import app.core.base.common.view.ext.getTosImage as toTosImage
import app.core.business.community.main.ItemHelper
import app.core.business.community.main.helper.ActionHandler
import app.core.business.community.main.helper.AspectRatioPlaceHolderHelper
import app.core.business.guide.bubble.ApproveBubbleHelper
import shared.core.common.track.session.LogConstants as LogIdHolder
import feed.list.FeedItem as BaseItem
import feed.holder.BaseViewHolder as BaseItemViewHolder
import router.RouteBuilder
import app.main.core.image.fresco.FrescoLoader.BadgeImageRequest
import app.support.image.drawee.helper.FragmentViewModelBridge
import com.welsato.common.track.TrackEvent
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.service.account.IAccountService
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.view.SimpleDraweeView
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.EventLogger
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import com.ss.android.business.community.detail.CommunityReplyActivity
import com.ss.android.business.community.settings.CommunitySettings
import com.ss.android.business.community.settings.CommunitySp
import com.ss.android.business.community.utils.UserInfoUtils
import com.ss.android.business.community.viewmodel.CommunityDetailViewModel
import com.ss.android.business.community.widget.AnswerCommentsLayout
import com.ss.android.business.community.widget.LikeGroupView
import com.ss.android.infrastructure.utils.TimeTickHelper
import com.ss.android.service.model.TosImage
import com.ss.android.ui_standard.textview.MoreTextLayout
import com.ss.commonbusiness.context.BaseActivity
import com.ss.common.ehiaccount.provider.UserInfo
import com.ss.common.ehiaccount.provider.relations.UserInfoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlin.Pair

/**
 * The view holder reads everything through the getters below, so these constructor values are the
 * only data a bind uses besides the view model's live state.
 */
class AnswerContentItem(
    private val comment: PB_H_EI_COMMUNITY.Comment,
    private val actionHandler: ActionHandler?,
    private val viewModel: CommunityDetailViewModel,
    private val userInfoUtils: UserInfoUtils,
    private val onCommentItemClickCall: (PB_H_EI_COMMUNITY.Comment, Int, Any?) -> Unit
) : BaseItem() {

    /**
     * Starts at 0 until setIndex is called, and is only read back as the "index" parameter of the
     * icon-click log event.
     */
    private var index: Int = 0

    /**
     * Built once per item with a null first argument, and handed to the nested comments layout on
     * every bind.
     */
    private val itemHelper = ItemHelper(null, comment, userInfoUtils, viewModel, onCommentItemClickCall)

    fun setIndex(index: Int) {
        this.index = index
    }

    fun getComment() = comment

    fun getItemHelper(): ItemHelper = itemHelper

    fun getIndex() = index

    fun getCommentClickCallback(): (PB_H_EI_COMMUNITY.Comment, Int, Any?) -> Unit = onCommentItemClickCall

    fun getUserInfoUtils() = userInfoUtils

    fun getViewModel() = viewModel

    fun getActionHandler(): ActionHandler? = actionHandler

    /**
     * Returns false for any argument, itself included, so every comparison through this method
     * reports the content as different.
     */
    override fun contentSameWith(other: Any?): Boolean {
        return false
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : AllPresenterCreator<AnswerContentItem> {
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                return null
            }

            override fun layoutId(): Int {
                return R.layout.community_answer_list_item_view
            }

            // Wraps the inflated view in a new holder; no item is bound yet at this point.
            override fun create(view: View): BaseItemViewHolder<AnswerContentItem> {
                return AnswerViewHolder(view)
            }
        }
    }

    /**
     * Looks up its child views once, at construction, and rewires listeners and visibility in
     * bind; most conditional views get an explicit show or gone in both branches.
     */
    class AnswerViewHolder(item: View) : BaseItemViewHolder<AnswerContentItem>(item) {
        private val avatar: SimpleDraweeView = item.findViewById(R.id.author_avatar)
        private val answerImage: SimpleDraweeView = item.findViewById(R.id.answer_image)
        private val name: TextView = item.findViewById(R.id.author_name)

        private val authorPlus: ImageView = item.findViewById(R.id.author_plus)

        private val authorBadge: SimpleDraweeView = item.findViewById(R.id.author_badge)

        private val authorGrade: TextView = item.findViewById(R.id.author_grade)
        private val postTime: TextView = item.findViewById(R.id.post_time)
        private val moreLayout: MoreTextLayout = item.findViewById(R.id.moreTextLayout)
        private val contentText: TextView = item.findViewById(R.id.content)
        private val moreButton: View = item.findViewById(R.id.fl_more)
        private val ivMore: View = item.findViewById(R.id.iv_answer_more)

        init {
            item.findViewById<View>(R.id.cl_answer_root)
        }

        private val ivBestTag: View = item.findViewById(R.id.iv_best_tag)
        private val tvDivideDot: View = item.findViewById(R.id.divider_dot)

        private val approveBtn: View = item.findViewById(R.id.approve_btn)
        private val approveBubble: View = item.findViewById(R.id.approve_bubble)
        private val llLikeRoot: LikeGroupView = item.findViewById(R.id.ll_thump_root)
        private val replyLayout: View = item.findViewById(R.id.ll_replay)
        /**
         * Nullable, so the comments layout is updated only through a safe call.
         */
        private var commentLayout: AnswerCommentsLayout? = item.findViewById(R.id.comment_layout)
        /**
         * Holds the coroutine started by the latest bind, so the next bind can cancel it before an
         * earlier item's author lookup writes into these views.
         */
        private var bindJob: Job? = null

        /**
         * The settings line limit for comment lists is applied once per holder, not per bind.
         */
        init {
            CommunitySettings.getShowLineLimit().let {
                moreLayout.setCurrentMaxLineCount(it.commentList)
            }
        }

        /**
         * A null item returns at once and leaves the views as they were.
         */
        override fun bind(item: AnswerContentItem?) {
            if (item == null) return
            val comment = item.getComment() ?: return
            val model = item.getViewModel()
            llLikeRoot.show()
            val isUpVoted = comment.isHasVote
            // Voting counts as allowed only when post info has loaded and reports isCanVote;
            // otherwise it is passed as false.
            llLikeRoot.resetVoteState(
                isUpVoted,
                model.postInfoLiveData.value?.isCanVote ?: false,
                comment.voteCount.toLong(),
                model.isPostClosed()
            )
            // The tap does nothing if the account service's checkLogin returns null or post info
            // has not loaded yet; otherwise the view toggles the vote in the user-info lifecycle
            // scope.
            llLikeRoot.setOnClick {
                val pageInfo = (it.getActivity() as? BaseActivity)?.currentPageInfo
                val source = pageInfo?.pageName ?: ""
                if (ClaymoreServiceLoader.loadFirst(IAccountService::class.java).checkLogin(source, "pugc") == null) {
                    return@setOnClick
                }
                if (model.postInfoLiveData.value == null) {
                    return@setOnClick
                }
                (it as LikeGroupView).toggleVote(
                    comment, item.getUserInfoUtils().lifecycleScope,
                    model.isPostClosed()
                )
            }

            bindJob?.cancel()
            // Runs on Main because it touches views; only the author lookup below switches to IO.
            bindJob = model.viewModelScope.launch(Dispatchers.Main) {
                val isPostAuthor = model.isCurrentUser(comment.userID)

                // The approve button and its first-time bubble appear only while the view model's
                // loadingMore flag is true.
                if (model.loadingMore) {
                    approveBtn.show()
                    approveBtn.setOnClick {
                        item.getCommentClickCallback().invoke(comment, 1, null)
                    }
                    if (!CommunitySp.approveBubbleShowed) {
                        // The persisted flag is checked again inside the login callback, so a
                        // bubble already marked as shown by then is not shown a second time.
                        item.getActionHandler()?.requireLogin(approveBtn) {
                            // Shows the approve bubble once and hides it again after three seconds
                            if (!CommunitySp.approveBubbleShowed) {
                                (approveBtn.getActivity() as? BaseActivity)?.let { activity ->
                                    ApproveBubbleHelper.onBubbleShown(activity)
                                }
                                approveBubble.show()
                                // The hide is launched in the view model's scope rather than as
                                // part of bindJob, so rebinding the holder does not cancel it
                                // within the 3000 ms window.
                                model.viewModelScope.launch(Dispatchers.Main) {
                                    delay(3000)
                                    approveBubble.gone()
                                }
                                // Set right after the hide is scheduled, so the bubble appears at
                                // most once while this flag stays true.
                                CommunitySp.approveBubbleShowed = true
                            }
                        }
                    }
                } else {
                    approveBtn.gone()
                }
                // When canDeletePost allows it, the reply tap passes code 4 with a map holding the
                // reply view and a CommentInfo that uses the comment ID for both of its ID
                // arguments.
                if(model.canDeletePost(comment.userID)){
                    replyLayout.show()
                    replyLayout.setOnClick {
                        item.getCommentClickCallback().invoke(
                            comment,
                            4,
                            mapOf(
                                "key_reply_view" to replyLayout,
                                "key_comment_info" to CommunityReplyActivity.CommentInfo(
                                    name.text?.toString(),
                                    comment.commentID,
                                    comment.commentID,
                                    comment.userID,
                                    "comment",
                                    model.isPostValid(),
                                    model.isCurrentUser(comment.userID)
                                )
                            )
                        )
                    }
                }else{
                    replyLayout.gone()
                }
                commentLayout?.updateComments(item.getItemHelper())
                // When isCurrentUser matches the comment's user, the more button keeps its current
                // visibility, but its icon is unselected and an empty listener replaces any
                // earlier one.
                if (isPostAuthor) {
                    ivMore.isSelected = false
                    moreButton.setOnClick { }
                } else {
                    ivMore.isSelected = true
                    moreButton.show()
                    moreButton.setOnClick {
                        item.getCommentClickCallback().invoke(comment, 3, null)
                    }
                }

                moreLayout.setMoreClickListener {
                    item.getCommentClickCallback().invoke(comment, 6, null)
                    // Returning false from the listener after invoking code 6 is the value
                    // MoreTextLayout receives for this tap.
                    return@setMoreClickListener false
                }
                // The coroutine suspends here; a null result leaves the name text null, hides the
                // plus icon and the badge, and hides the divider dot.
                val authorInfo: UserInfo? = withContext(Dispatchers.IO) {
                    UserInfoRepository.getUserInfo(comment.userID)
                }

                authorPlus.showIf(authorInfo != null && authorInfo.isVip)
                // Code 10 is invoked during bind, each time the plus icon ends up visible, not in
                // response to a tap.
                if (authorPlus.isDisplayed()) {
                    item.getCommentClickCallback().invoke(comment, 10, null)
                }
                authorPlus.setOnClick {
                    item.getCommentClickCallback().invoke(comment, 8, null)
                }
                // The badge shows only on a post that is not closed, for an author whose
                // isHasBadge is true; its controller loads the badge icon's full URL through
                // BadgeImageRequest, reusing the controller that FragmentViewModelBridge prepares
                // for that view.
                if (!model.isPostClosed() && authorInfo != null && authorInfo.isHasBadge) {
                    authorBadge.show()
                    val badgeImage = TosImage(authorInfo.badgeIcon)
                    val badgeUrl = badgeImage.getFullUrl()
                    authorInfo.badgeLevel
                    val placeholderRes = R.drawable.community_default_small
                    val controllerBuilder = Fresco.newDraweeControllerBuilder()
                    controllerBuilder.setImageRequest(BadgeImageRequest(badgeUrl, null))
                    if (placeholderRes != 0) {
                        authorBadge.hierarchy.setPlaceholderImage(placeholderRes)
                    }
                    controllerBuilder.setOldController(FragmentViewModelBridge.prepareController(badgeUrl, controllerBuilder, authorBadge))
                    controllerBuilder.setAutoPlayAnimations(false)
                    authorBadge.controller = controllerBuilder.build()
                } else {
                    authorBadge.gone()
                }
                // Wired even when the badge is hidden, so the listener is ready for a later bind
                // that shows it.
                authorBadge.setOnClick {
                    item.getCommentClickCallback().invoke(comment, 9, null)
                }

                name.text = authorInfo?.nickName
                // A missing author or an empty grade hides the divider dot.
                if (authorInfo?.gradeString().isNullOrEmpty()) {
                    tvDivideDot.gone()
                } else {
                    tvDivideDot.show()
                    authorGrade.text = authorGrade.context.getString(
                        R.string.community_author_grade,
                        authorInfo?.gradeString()
                    )
                }
                avatar.setImageURI(authorInfo?.avatar)
                // createTime is converted with TimeTickHelper.toLocalTime before TimeFormatter
                // renders it in the text view's context.
                val commentDate = TimeTickHelper.toLocalTime(comment.createTime)
                postTime.text = TimeFormatter.format(postTime.context, commentDate)
                // A null or empty comment text hides the expandable text layout, while contentText
                // still receives the value.
                moreLayout.showIf(!comment.commentText.isNullOrEmpty())
                contentText.text = comment.commentText

                // 判断是否是最佳回答
                val hasBestAnswer =
                    model.postInfoLiveData.value?.bestAnswerStatus == 2
                // A comment with no commentExtra counts as not best.
                val tagComment = comment.commentExtra?.isBestAnswer ?: false
                val isTextBestAnswer =
                    model.postInfoLiveData.value?.bestAnswer?.answerType == 1
                // Example: bestAnswerStatus 2 with the comment flagged and answerType 2 shows the
                // tag but disabled; any status other than 2 hides it whatever the flag says.
                if (hasBestAnswer && tagComment) {
                    ivBestTag.show()
                    ivBestTag.isEnabled = isTextBestAnswer
                } else {
                    ivBestTag.gone()
                }
                // Only the first image in the list is shown, and a null or empty list hides the
                // image view.
                val firstImage = comment.commentImgList?.getOrNull(0)
                if (firstImage != null) {
                    answerImage.show()
                    // The placeholder is sized from the image and the view model's maximum image
                    // width, so the view's size is set before the bitmap arrives.
                    AspectRatioPlaceHolderHelper.instance.applyPlaceholder(
                        firstImage,
                        context.resources,
                        item.getViewModel().getMaxImageWidth(),
                        answerImage
                    )
                    // The URL is set inside post, so it runs from the view's message queue after
                    // the placeholder is applied.
                    answerImage.post {
                        answerImage.setImageURI(firstImage.toTosImage().getFullUrl())
                    }
                    answerImage.setOnClick {
                        item.getCommentClickCallback().invoke(comment, 5, null)
                    }
                } else {
                    answerImage.gone()
                }

                // The avatar and the name both log the same icon-click event and then open the
                // author's profile.
                avatar.setOnClick {
                    logIconClick(it, comment, item)
                    openProfile(comment.userID, it.context)
                }
                name.setOnClick {
                    logIconClick(it, comment, item)
                    openProfile(comment.userID, it.context)
                }
            }
        }

        /**
         * Logs only when the view's activity is a BaseActivity; otherwise the tap is not tracked.
         */
        private fun logIconClick(context: View, comment: PB_H_EI_COMMUNITY.Comment, item: AnswerContentItem){
            val activity = context.getActivity() as? BaseActivity
            if (activity != null) {
                // True only when the post's postVisibilityStatus is exactly 1; a missing post info
                // gives false, which is logged as "0".
                val post_visibility_status =
                    item.getViewModel().postInfoLiveData.value?.postVisibilityStatus == 1
                // Example: a valid post at index 2 with status 1 logs is_self_post 1, index 2 and
                // is_private "1".
                val pairs = arrayOf<Pair<String, Any?>>(
                    Pair("post_id", comment.postID),
                    Pair("log_id", LogIdHolder.logId),
                    Pair("is_self_post", if (item.getViewModel().isPostValid()) 1 else 0),
                    Pair("index", item.getIndex()),
                    Pair("is_private", if (post_visibility_status) "1" else "0"),
                    Pair("scene", "answer")
                )
                val event = TrackEvent.create("pugc_icon_click")
                // Pairs whose value is null, such as a missing log ID, are left out of the event
                // params instead of being sent as null.
                for (pair in pairs) {
                    val value = pair.second
                    if (value != null) {
                        event.params.put(pair.first, value)
                    }
                }
                if (activity != null) {
                    EventLogger.trackEvent(activity, event)
                } else {
                    EventLogger.reportEvent(event)
                }
            }
        }

        /**
         * Adds the user ID to the route's intent as "key_user_id" before opening, so the profile
         * screen receives whose profile to show.
         */
        fun openProfile(userId: Long, context: Context) {
            val route = RouteBuilder.buildRoute(context, "pribelor://community_profile")
            route.intent.putExtra("key_user_id", userId)
            route.open()
        }
    }
}
