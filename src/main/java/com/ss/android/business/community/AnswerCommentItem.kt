/*
 * Turns one reply under a root comment into a feed list item and binds it into a row with the
 * author, an optional reply target, the post time, collapsible text and the first attached image.
 * The companion's PRESENTER_CREATOR gives the feed framework the row layout and wraps each
 * inflated view in AnswerCommentViewHolder. On each bind, the holder reads the comment and the
 * shared CommunityDetailViewModel to decide which controls appear. Every user action goes back
 * through onCommentItemClickCall as the comment, an integer action code and an optional payload.
 * Nicknames arrive later through UserInfoUtils callbacks, which write into the holder's text
 * views.
 */
package com.ss.android.business.community

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.Keep

import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.Comment
import com.fenrozo.commonbusiness.feed.allfeed.AllPresenterCreator
import com.ss.android.business.community.detail.CommunityReplyActivity
import com.ss.android.business.community.settings.CommunitySettings
import com.ss.android.business.community.utils.UserInfoUtils
import com.ss.android.business.community.viewmodel.CommunityDetailViewModel
import com.ss.android.infrastructure.utils.TimeTickHelper
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.utils.UserCallback
import com.ss.common.ehiaccount.provider.UserInfo
import com.ss.android.ui_standard.textview.MoreTextLayout
import com.ss.common.ehiaccount.provider.AccountProvider

import com.ss.android.common.utility.view.click
import com.ss.android.common.utility.view.gone
import com.ss.android.common.ext.show
import app.core.base.common.view.ext.getTosImage as toTosImage
import com.ss.android.common.ext.showIf as visiable
import app.core.business.community.main.helper.AspectRatioPlaceHolderHelper
import app.core.business.common.time.TimeFormatter
import feed.list.FeedItem as BaseItem
import feed.holder.BaseViewHolder
import router.RouteBuilder

/**
 * Holds the reply in comment and its thread's top comment in rootComment; the root comment's id
 * and author feed the reply permission check and the click payloads.
 */
class AnswerCommentItem(
    val rootComment: Comment,
    val comment: Comment,
    val userInfoUtils: UserInfoUtils,
    val viewModel: CommunityDetailViewModel,
    val onCommentItemClickCall: (comment: Comment, action: Int, params: Any?) -> Unit,
    val cache: Boolean
) : BaseItem() {
    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : AllPresenterCreator<AnswerCommentItem> {
            // Returns null, so no custom view is built; layoutId() names the layout for this row
            // instead.
            override fun customInflateView(parentViewGroup: ViewGroup): View? {
                return null
            }

            override fun create(view: View): BaseViewHolder<AnswerCommentItem> =
                AnswerCommentViewHolder(view)

            override fun layoutId(): Int = R.layout.community_answer_comment_item_view
        }
    }

    /**
     * Always false, so this item never counts as having the same content as any other object.
     */
    override fun contentSameWith(other: Any?): Boolean {
        return false
    }

    class AnswerCommentViewHolder(
        item: View,
    ) : BaseViewHolder<AnswerCommentItem>(item) {
        companion object {
            /**
             * Builds a route to the community profile screen, puts the user id in the intent under
             * "key_user_id" and opens it; the author's avatar and name and the reply target's name
             * all use it.
             */
            private fun AnswerCommentViewHolder.openProfile(userId: Long, context: Context) {
                val list = RouteBuilder.buildRoute(context, "sampleapp://community_profile")
                list.intent.putExtra("key_user_id", userId)
                list.open()
            }
        }

        val avatar: SimpleDraweeView = item.findViewById(R.id.author_avatar)
        val answerImage: SimpleDraweeView = item.findViewById(R.id.answer_image)
        val name: TextView = item.findViewById(R.id.author_name)
        val authorPlus: ImageView = item.findViewById(R.id.author_plus)
        val questionTag: View = item.findViewById(R.id.questioner_tag)
        val name2: TextView = item.findViewById(R.id.author_name2)
        val authorPlus2: ImageView = item.findViewById(R.id.author_plus2)
        val nameDivider = item.findViewById<View>(R.id.community_name_divider)
        val authorGrade: TextView = item.findViewById(R.id.author_grade)
        val postTime: TextView = item.findViewById(R.id.post_time)
        val moreLayout: MoreTextLayout = item.findViewById(R.id.moreTextLayout)
        val content: TextView = item.findViewById(R.id.content)

        val cLayoutRoot: View = item.findViewById(R.id.cl_answer_root)
        val flMore = item.findViewById<View>(R.id.fl_more)
        val ivMore = item.findViewById<View>(R.id.iv_answer_more)
        val dividerDot = item.findViewById<View>(R.id.divider_dot)
        val replyLayout = item.findViewById<View>(R.id.reply_layout)

        /**
         * A replyList limit of 0 keeps MoreTextLayout's own collapsed line count; any other value
         * replaces it, for example 3 collapses long replies to three lines.
         */
        init {
            if (CommunitySettings.getShowLineLimit().replyList != 0) {
                moreLayout.setCurrentMaxLineCount(CommunitySettings.getShowLineLimit().replyList)
            }
        }

        override fun bind(model: AnswerCommentItem?) {
            // A null model returns at once and leaves the row's views as they were.
            val it = model ?: return
            val answerCommentInfo = it.comment
            // Only the first attached image is shown; a null or empty image list gives null here,
            // and the image view is hidden further down.
            val answerAttachmentsInfo = answerCommentInfo?.commentImgList?.firstOrNull()
            val listener = it.onCommentItemClickCall
            //dot more 与 删除是否展示
            val currentUserId = AccountProvider.getCurrentUser()
            // For the signed-in user's own reply, the more button is deselected and its click does
            // nothing; for anyone else's, it is shown and reports action code 3. With no signed-in
            // user, the ids never match and the else branch runs.
            if (currentUserId?.userId == answerCommentInfo.userID) {
                ivMore.isSelected = false
                flMore.click {}
            } else {
                flMore.show()
                ivMore.isSelected = true
                listener.let { callback ->
                    flMore.click {
                        callback.invoke(answerCommentInfo, 3, null)
                    }
                }
            }
            //inner qa 标签
            if (it.viewModel.isPostOwner(answerCommentInfo.userID) && !it.viewModel.isPostClosed()) {
                questionTag.show()
            } else {
                questionTag.gone()
            }

            //inner qa 回复
            if (it.viewModel.isPostClosed()) {
                authorPlus2.gone()
                authorPlus2.click {
                    listener.let { callback ->
                        callback.invoke(answerCommentInfo, 8, null)
                    }
                }

                // A replyToUserID of 0 means the reply names no target user, so the divider and
                // the second name are hidden.
                if (answerCommentInfo.replyToUserID != 0L) {
                    nameDivider.show()
                    name2.show()
                    it.userInfoUtils.loadUserInfo(name2, answerCommentInfo.replyToUserID, object : UserCallback {
                        override fun onUserGet(user: UserInfo) {
                            // The leading space keeps the fetched nickname apart from the divider
                            // before it.
                            this@AnswerCommentViewHolder.name2.text = " ${user.nickName}"
                        }

                        override fun onUsersGet(users: List<UserInfo>) {}
                    })
                    name2.click {
                        openProfile(answerCommentInfo.replyToUserID, it.context)
                    }
                } else {
                    nameDivider.gone()
                    name2.gone()
                }
            }

            // The reply entry is checked against the root comment's author, not this reply's
            // author.
            if (it.viewModel.canDeletePost(it.rootComment.userID)) {
                replyLayout.show()
                // The payload carries the reply view and a CommentInfo. Its name comes from the
                // holder's name view, read at click time, so it holds whatever text the
                // asynchronous nickname load has written by then.
                replyLayout.click { _ ->
                    listener.let { callback ->
                        callback.invoke(
                            answerCommentInfo,
                            4,
                            mapOf(
                                "key_reply_view" to replyLayout,
                                "key_comment_info" to CommunityReplyActivity.CommentInfo(
                                    this.name?.text?.toString(),
                                    it.rootComment.commentID,
                                    it.comment.commentID,
                                    it.comment.userID,
                                    "comment_reply",
                                    it.viewModel.isPostValid(),
                                    it.viewModel.isCurrentUser(answerCommentInfo.userID)
                                )
                            )
                        )
                    }
                }
            } else {
                replyLayout.gone()
            }

            // authorPlus is hidden, yet its click still reports action 8.
            authorPlus?.gone()
            authorPlus.click {
                listener.let { callback ->
                    callback.invoke(answerCommentInfo, 8, null)
                }
            }
            // The avatar view is passed as the load target, and the callback writes the author's
            // nickname into name.
            it.userInfoUtils.loadUserInfo(avatar, answerCommentInfo.userID, object : UserCallback {
                override fun onUserGet(user: UserInfo) {
                    this@AnswerCommentViewHolder.name.text = user.nickName
                }

                override fun onUsersGet(users: List<UserInfo>) {}
            })
            // TimeTickHelper converts createTime to milliseconds before TimeFormatter turns it
            // into display text, using postTime's context.
            postTime.text = TimeFormatter.format(postTime.context, TimeTickHelper.toMillis(answerCommentInfo.createTime))
            // The collapsible text block is hidden when the comment text is null or empty.
            moreLayout.apply {
                visiable(!answerCommentInfo.commentText.isNullOrEmpty())
            }
            //answer content
            content.text = answerCommentInfo.commentText
            //answer image
            if (answerAttachmentsInfo != null) {
                answerImage.show()
                // The aspect-ratio placeholder is applied before the image URI is set, using the
                // attachment, the resources and the view model's commentCount.
                AspectRatioPlaceHolderHelper.instance.applyPlaceholder(
                    answerAttachmentsInfo,
                    context.resources,
                    it.viewModel.commentCount,
                    answerImage
                )
                answerImage.setImageURI(answerAttachmentsInfo.toTosImage().getFullUrl())
                answerImage.click {
                    listener.let { callback ->
                        callback.invoke(answerCommentInfo, 5, null)
                    }
                }
            } else answerImage.gone()

            // The avatar and the name both open the reply author's profile.
            avatar.click {
                openProfile(answerCommentInfo.userID, it.context)
            }

            name.click {
                openProfile(answerCommentInfo.userID, it.context)
            }
            // Tapping "more" reports action 6 with the root comment as its payload, and the
            // listener returns false.
            moreLayout.setMoreClickListener {
                listener(answerCommentInfo, 6, it.rootComment)
                false
            }
        }
    }
}
