/*
 * Renders one answer comment in a community post's answer list and routes its user interactions
 * back to the host. Before binding, the item must have its comment, detail view model, user-info
 * helper, config and action callback set. The companion's creator builds an AnswerViewHolder over
 * a fixed layout. On bind, the holder fills author info, time, text, like state and an optional
 * image, and wires clicks that mostly forward the comment and a numeric action code to the
 * callback. Avatar and name clicks first log a tracking event and then open the author's profile
 * route.
 */
package com.ss.android.business.community

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.annotation.Keep
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.common.track.EventLogger
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.Comment
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import com.ss.android.business.community.detail.CommunityReplyActivity
import com.ss.android.business.community.settings.CommunitySettings
import com.ss.android.business.community.utils.UserInfoUtils
import com.ss.android.business.community.viewmodel.CommunityDetailViewModel
import com.ss.android.business.community.widget.AnswerCommentsLayout
import com.ss.android.business.community.widget.LikeGroupView
import com.ss.android.infrastructure.utils.TimeTickHelper
import com.ss.android.ui_standard.textview.MoreTextLayout
import com.ss.commonbusiness.context.BaseActivity
import shared.core.common.track.session.LogConstants
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.ss.android.service.account.IAccountService
import com.ss.android.common.utility.utils.findActivity
import com.ss.android.common.utility.view.click
import com.ss.android.common.utility.view.gone
import app.core.base.common.view.ext.getTosImage as toTosImage
import com.ss.android.common.ext.show as visible
import com.ss.android.common.ext.showIf as visibleIf
import lib.core.ui.business.community.AnswerUserInfoCallback
import app.core.business.community.main.ItemHelper as CommentConfig
import com.renvenia.android.h.intelligence.R
import app.core.business.community.main.helper.AspectRatioPlaceHolderHelper
import app.core.business.common.time.TimeFormatter
import com.welsato.common.track.TrackEvent as EventBuilder
import feed.list.FeedItem as BaseItem
import feed.holder.BaseViewHolder
import router.RouteBuilder

class AnswerContentSpecialItem : BaseItem() {

    companion object {

        /**
         * JvmField exposes the creator to Java as a plain static field, and Keep stops code
         * shrinking from removing it.
         */
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : AllPresenterCreator<AnswerContentSpecialItem> {
            override fun create(view: View): BaseViewHolder<AnswerContentSpecialItem> {
                return AnswerViewHolder(view)
            }

            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                return null
            }

            override fun layoutId(): Int {
                return R.layout.community_answer_list_special_item_view
            }
        }
    }

    /**
     * Reported as the "index" parameter when the avatar or name is clicked.
     */
    var index = 0

    /**
     * Handed to the nested comments layout on every bind.
     */
    lateinit var commentConfig: CommentConfig

    /**
     * When this is null, bind returns early and touches no view.
     */
    var comment: Comment? = null

    lateinit var viewModel: CommunityDetailViewModel

    lateinit var userInfoUtils: UserInfoUtils

    /**
     * Called with the comment, an integer action code and an optional payload; this holder sends
     * codes 3, 4, 5 and 6, and only code 4 carries a payload map.
     */
    lateinit var actionCallback: (Comment, Int, Any?) -> Unit

    /**
     * Always reporting different content means any comparison through this method treats the item
     * as changed.
     */
    override fun contentSameWith(other: Any?): Boolean {
        return false
    }

    /**
     * Views are looked up once per holder; commentsLayout is nullable and every use of it is
     * null-safe.
     */
    class AnswerViewHolder(item: View) : BaseViewHolder<AnswerContentSpecialItem>(item) {

        private val avatar = item.findViewById<SimpleDraweeView>(R.id.author_avatar)

        private val answerImage = item.findViewById<SimpleDraweeView>(R.id.answer_image)

        private val name = item.findViewById<TextView>(R.id.author_name)

        private val authorGrade = item.findViewById<TextView>(R.id.author_grade) // 作者等级

        private val postTime = item.findViewById<TextView>(R.id.post_time)

        private val moreLayout = item.findViewById<MoreTextLayout>(R.id.moreTextLayout)

        private val content = item.findViewById<TextView>(R.id.content)

        private val llLikeRoot = item.findViewById<LikeGroupView>(R.id.ll_thump_root)

        private val moreContainer = item.findViewById<View>(R.id.fl_more)

        private val ivMore = item.findViewById<View>(R.id.iv_answer_more)

        private val dividerDot = item.findViewById<View>(R.id.divider_dot)

        private val replyLayout = item.findViewById<View>(R.id.reply_layout)

        private var commentsLayout: AnswerCommentsLayout? = item.findViewById(R.id.comment_layout)

        /**
         * The line limit is read from settings only here, so a settings change reaches only
         * holders created afterwards.
         */
        init {
            moreLayout.setCurrentMaxLineCount(CommunitySettings.getShowLineLimit().commentList)
        }

        override fun bind(model: AnswerContentSpecialItem?) {
            model ?: return
            val comment = model.comment ?: return
            val viewModel = model.viewModel

            // The name text is read at click time, so the CommentInfo carries whatever
            // loadUserInfo has written by then; the comment ID fills both ID slots and the two
            // flags come from the view model.
            replyLayout.click {
                model.actionCallback(
                    comment,
                    4,
                    mapOf(
                        "key_reply_view" to replyLayout,
                        "key_comment_info" to CommunityReplyActivity.CommentInfo(
                            name?.text?.toString(),
                            comment.commentID,
                            comment.commentID,
                            comment.userID,
                            "comment",
                            viewModel.isPostValid(),
                            viewModel.isCurrentUser(comment.userID)
                        )
                    )
                )
            }

            commentsLayout?.updateComments(model.commentConfig)

            // For the current user's own comment, the more icon is left unselected and its
            // container gets an empty handler without being made visible; other users' comments
            // show the container and send code 3.
            if (viewModel.isCurrentUser(comment.userID)) {
                ivMore.isSelected = false
                moreContainer.click { }
            } else {
                ivMore.isSelected = true
                moreContainer.visible()
                moreContainer.click {
                    model.actionCallback(
                        comment, 3, null
                    )
                }
            }

            moreLayout.setMoreClickListener {
                model.actionCallback(comment, 6, null)
                false
            }


            // Fills the name view for the author ID; the callback receives this holder and the
            // model.
            model.userInfoUtils.loadUserInfo(
                name,
                comment.userID,
                AnswerUserInfoCallback(this, model)
            )


            // 设置u文本信息
            postTime.setText(TimeFormatter.format(postTime.context, TimeTickHelper.toLocalTime(comment.createTime)))
            // The text layout is hidden for null or empty text, but the content view is assigned
            // the text either way.
            moreLayout.visibleIf(!comment.commentText.isNullOrEmpty())
            content.setText(comment.commentText)

            // 赞
            val isHasVote = comment.isHasVote
            // If post info has not loaded yet, voting is passed as not allowed.
            val postInfo = viewModel.postInfoLiveData.value
            llLikeRoot.resetVoteState(
                isHasVote,
                postInfo?.isCanVote ?: false,
                comment.voteCount.toLong(),
                viewModel.isPostClosed()
            )
            // Voting toggles only when the login check returns non-null and post info is loaded;
            // without a BaseActivity, the page name falls back to an empty value.
            llLikeRoot.click {
                val activity = it.findActivity() as? BaseActivity
                val login = ClaymoreServiceLoader.loadFirst(IAccountService::class.java).checkLogin(activity?.currentPageInfo?.pageName ?: "", "pugc", 0)
                if (login != null && viewModel.postInfoLiveData.value != null) {
                    (it as LikeGroupView).toggleVote(
                        comment,
                        model.userInfoUtils.lifecycleScope,
                        viewModel.isPostClosed()
                    )
                }
            }

            // Only the first image is shown; a null or empty image list hides the image view.
            val image = comment.commentImgList?.getOrNull(0)
            if (image != null) {
                answerImage.visible()
                // The placeholder is applied before the URL is set, using the image, resources and
                // the view model's comment count.
                AspectRatioPlaceHolderHelper.instance.applyPlaceholder(
                    image,
                    context.resources,
                    model.viewModel.commentCount,
                    answerImage
                )
                // The image URL is requested for the view's layout width.
                val imageUrl = image.toTosImage().getImageUrl(answerImage.layoutParams.width)
                answerImage.setImageURI(imageUrl)
                answerImage.click {
                    model.actionCallback(comment, 5, null)
                }
            } else {
                answerImage.gone()
            }
            // 统计上报
            avatar.click {
                // Avatar and name share the same sequence: log the click, then open the author's
                // profile.
                logIconClick(it, comment, model)
                openUserProfile(comment.userID, it.context)
            }
            name.click {
                logIconClick(it, comment, model)
                openUserProfile(comment.userID, it.context)
            }
        }

        /**
         * Sends "pugc_icon_click" with the post ID, log ID, self-post flag, list index, privacy
         * flag and scene; nothing is sent when the view has no BaseActivity.
         */
        private fun logIconClick(view: View, comment: Comment, data: AnswerContentSpecialItem) {
            val activity = view.findActivity() as? BaseActivity
            // The post counts as private only when its visibility status equals 1; missing post
            // info counts as not private.
            val isPrivate = data.viewModel.postInfoLiveData.value?.postVisibilityStatus == 1
            activity?.let {
                val pairs = arrayOf<Pair<String, Any?>>(
                    "post_id" to comment.postID,
                    "log_id" to LogConstants.logId,
                    "is_self_post" to if (data.viewModel.isPostValid()) 1 else 0,
                    "index" to data.index,
                    "is_private" to if (isPrivate) "1" else "0",
                    "scene" to "answer"
                )
                val event = EventBuilder.create("pugc_icon_click")
                // Only non-null values are reported
                for ((key, value) in pairs) {
                    if (value != null) {
                        event.params.put(key, value)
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
         * Builds the community profile route for the given context and passes the user ID as the
         * "key_user_id" extra before opening it.
         */
        fun openUserProfile(uid: Long, context: Context) {
            val route = RouteBuilder.buildRoute(context, "pribelor://community_profile")
            route.intent.putExtra("key_user_id", uid)
            route.open()
        }
    }
}
