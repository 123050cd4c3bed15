/*
 * Binds a freshly loaded post to the community detail screen: it ends the pull-to-refresh, stores
 * the post, picks the empty-answer tip, wires the answer button and sets the toolbar to a deadline
 * countdown or a closed title. When a best answer exists, it also fills the best-answer card with
 * the author's name, avatar, plus mark, badge, grade, time, content, comments, image and approval
 * state. Because it suspends in withContext for user lookups, it must run in a coroutine, and
 * views bound after a lookup are only updated once that lookup returns. Tracking calls go through
 * logEvent, which drops any null parameter.
 */
package com.ss.android.business.community.detail

import android.os.Build
import android.os.SystemClock
import android.view.View
import androidx.core.content.ContextCompat
import com.facebook.drawee.backends.pipeline.Fresco
import com.welsato.common.track.EventLogger
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY.PostInfo
import com.ss.android.business.community.AnswerCommentsHelper
import com.ss.android.business.community.R
import com.ss.android.business.community.image.CommentImageSizer
import com.ss.android.business.community.settings.CommunitySettings
import com.ss.android.common.ext.hide
import com.ss.android.common.ext.isDisplayed
import com.ss.android.common.ext.onClick
import com.ss.android.common.ext.requireLogin
import com.ss.android.common.ext.show
import com.ss.android.common.ext.showIf
import com.ss.android.common.ext.toTosImage
import com.ss.android.common.log.LogIdStore
import com.ss.android.common.utility.time.TimeFormatUtils
import com.ss.android.common.utility.utils.TimeTickHelper
import com.ss.android.image.DraweeHelper
import com.ss.android.image.FrescoRequests
import com.ss.android.service.account.AccountService
import com.ss.android.service.model.TosImage
import com.ss.android.service.points.PointsService
import com.ss.android.service.subscribe.SubscribeParams
import com.ss.android.service.subscribe.SubscribeService
import com.ss.android.track.TrackEvent
import com.ss.android.ui_standard.textview.CommonTextView
import com.ss.android.ui_standard.toolbar.CommonToolBar
import com.ss.common.ehiaccount.provider.relations.UserInfoRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import l.n.k_2

internal suspend fun CommunityDetailActivity2.applyPostInfo(info: PostInfo) {
    refreshContainer.finishRefresh()
    // Stored before the first suspension, so code that reads postInfo while the lookups run
    // already sees the new post.
    postInfo = info
    withContext(Dispatchers.b) {
        viewModel.updatePostUserId(info.postUserID)
        UserInfoRepository.getUserInfo(info.postUserID)
    }
    // expireTime is scaled by 1000 before the remaining-time check, e.g. 1700000000 becomes
    // 1700000000000; a remaining time of exactly 0 selects the second tip.
    val isNoOneAnswered = TimeTickHelper.getRemainTime(info.expireTime * 1000) == 0L
    // Order matters: a best answer wins over an elapsed deadline, so an expired post with a best
    // answer still gets the first string.
    val noAnswerTips = when {
        viewModel.hasBestAnswer() -> {
            resources.getString(R.string.solving_no_answer_title)
        }
        isNoOneAnswered -> {
            resources.getString(R.string.solving_no_one_has_answer_title)
        }
        else -> {
            resources.getString(R.string.community_no_answers_yet_others)
        }
    }
    // noAnswerTipsView is nullable, so the tip is silently skipped when that view is absent.
    noAnswerTipsView?.setText(noAnswerTips)
    bindPostMenu(info)
    if (info.isCanComment) {
        answerQuestionLayout.show()
        answerPostButton.onClick {
            val pageName = pageInfo?.pageName ?: ""
            // A null result from requireLogin ends the click, so neither the answer page nor the
            // click event happens without a login.
            if (AccountService.requireLogin(pageName, "pugc") == null) return@onClick
            AnswerQuestionActivity.start(
                this,
                postId,
                info.content,
                info.images?.let { k_2.b(it) },
                30)
            logEvent(
                "pugc_answer_question_click",
                this,
                "post_id" to postId,
                "coins_left" to (PointsService.getPointsAccountInfoLiveData().value?.accountBalance ?: ""),
                "log_id" to LogIdStore.logId,
            )
        }
    } else {
        answerQuestionLayout.hide()
    }
    val bestAnswer = info.bestAnswer
    // The post counts as closed once its best answer is approved by the asker or is a real answer.
    val isClose = bestAnswer != null &&
            (bestAnswer.answerType == 2 || !bestAnswer.isFake)
    // Both a best answer and isClose are needed for the closed title. For example, a fake best
    // answer with answerType 1 leaves isClose false, so the countdown runs.
    if (viewModel.extractBestAnswer(info) != null && isClose) {
        findViewById<CommonToolBar>(R.id.community_toolbar).setTitle(
            resources.getString(R.string.community_detail_post_deadline_close)
        )
        findViewById<CommonToolBar>(R.id.community_toolbar).cancelCountdown()
    } else {
        // Without a closing best answer, the toolbar counts down to expireTime and is given both
        // the closed and active strings for its states.
        findViewById<CommonToolBar>(R.id.community_toolbar).startCountdown(
            info.expireTime,
            R.string.community_group_deadline,
            R.string.community_detail_post_deadline_close,
            resources.getString(R.string.community_detail_post_deadline_close),
            resources.getString(R.string.community_detail_post_active))
    }
    val best = viewModel.extractBestAnswer(info)
    if (best != null) {
        answerItemsLayout?.show()
        bestRootLayout.show()
        // The author lookup suspends here, so the card is shown at once but its name and avatar
        // fill in only after the lookup returns; a null result leaves them empty.
        val bestUserInfo = withContext(Dispatchers.b) {
            UserInfoRepository.getUserInfo(best.userID)
        }
        bindBestAnswer(best)
        bestNameView.setText(bestUserInfo?.nickName)
        bestAvatarView.setImageURI(bestUserInfo?.avatar)
        bestNameView.onClick {
            reportBestAnswerClick()
        }
        bestAvatarView.onClick {
            reportBestAnswerClick()
        }
        // The plus mark shows only for a known VIP author, and its impression is logged only when
        // it actually ends up displayed.
        bestPlusView.showIf(bestUserInfo != null && bestUserInfo.isVip)
        if (bestPlusView.isDisplayed()) {
            logEvent("subscribe_page_entry_impression", this, "type" to "badge")
        }
        bestBadgeView.showIf(
            bestUserInfo != null && bestUserInfo.isHasBadge
        )
        if (bestBadgeView.isDisplayed()) {
            // Loads the badge icon with a placeholder.
            val badgeImage = TosImage(bestUserInfo?.badgeIcon ?: "")
            val targetView = bestBadgeView
            val url = badgeImage.toUrl()
            bestUserInfo?.badgeLevel
            val placeholderRes = R.drawable.community_default_small
            val controllerBuilder = Fresco.newDraweeControllerBuilder()
            // The request and controller are built by hand with the placeholder set on the
            // target's hierarchy before the controller is attached.
            controllerBuilder.i = FrescoRequests.UrlRequest(url, null)
            if (placeholderRes != 0) {
                targetView.hierarchy.setPlaceholderImage(placeholderRes)
            }
            controllerBuilder.p = DraweeHelper.controllerFor(url, controllerBuilder, targetView)
            controllerBuilder.m = false
            targetView.controller = controllerBuilder.build()
        }
        bestPlusView.onClick {
            logEvent("subscribe_page_entry_click", this, "type" to "badge")
            SubscribeService.launchForPlusClick(SubscribeParams(), pageInfo?.pageName)
        }
        bestBadgeView.onClick {
            openBadgeDetail(best)
        }
        val gradeString: CharSequence? = bestUserInfo?.gradeString()
        // The divider dot is hidden only when the author is known and the grade string is empty;
        // in every other case, including an unknown author, the dot is shown and the grade text is
        // formatted with whatever gradeString returns.
        if (bestUserInfo != null && gradeString != null && gradeString.isEmpty()) {
            findViewById<CommonTextView>(R.id.best_divider_dot).hide()
        } else {
            findViewById<CommonTextView>(R.id.best_divider_dot).show()
            bestGradeView.text = bestGradeView.context.getString(
                R.string.community_author_grade,
                bestUserInfo?.gradeString())
        }
        // createTime is converted to local time before formatting, so the label follows the
        // device's time zone.
        bestTimeView.setText(TimeFormatUtils.formatTime(this, TimeTickHelper.toLocalTime(best.createTime)))
        bestContentView.setText(best.answerInfo)
        // One helper instance is shared by the more button, the comments list, the expand-text
        // click and the image click, so all of them act on the same comment state.
        val comments =
            AnswerCommentsHelper(
                best,
                null,
                userInfoUtils,
                viewModel,
                commentItemClickListener)
        // The more button is offered only when the best answer belongs to the current user.
        if (viewModel.isCurrentUser(best.userID)) {
            bestMoreButton.show()
            bestMoreButton.onClick {
                onBestAnswerMoreClick(comments, bestUserInfo, best)
            }
        } else {
            bestMoreButton.hide()
        }
        answerCommentsLayout?.updateComments(comments)
        bestMoreTextLayout?.let {
            val moreLayout = View.inflate(this, R.layout.community_text_more_layout, null)
            it.setMoreView(moreLayout)
            // A configured line limit of 0 leaves the layout's own maximum line count unchanged.
            if (CommunitySettings.getLineLimitConfig().commentList != 0) {
                it.setCurrentMaxLineCount(CommunitySettings.getLineLimitConfig().commentList)
            }
        }
        bestMoreTextLayout?.setMoreClickListener {
            commentsReply(comments)
        }
        val bestImage = best.commentImg
        // The thumbnail is shown only when the image has a non-empty webUri. It is resized against
        // the current comment count before the URL is set.
        if (bestImage != null && bestImage.webUri?.isNotEmpty() == true) {
            CommentImageSizer.resize(
                best.commentImg,
                resources,
                viewModel.getCommentCount(),
                bestTitleThumb)
            bestTitleThumb.show()
            bestTitleThumb.setImageURI(best.commentImg?.toTosImage()?.toUrl())
            bestTitleThumb.onClick {
                lookCommentImage(comments)
            }
        } else {
            bestTitleThumb.hide()
        }
        viewModel.hasBestAnswer()
        // The card's show time uses elapsedRealtime, so later durations measured from it are
        // unaffected by wall-clock changes.
        bestAnswerShowTime = SystemClock.elapsedRealtime()
        // Fake answers hide the divider and skip the approval styling. Type 1 enables the icon
        // with the approved text, and type 2 disables it with the asker-approved text. Any other
        // type shows the divider and leaves the icon and text as they were.
        if (best.isFake) {
            bestAnswerDivider.hide()
        } else {
            bestAnswerDivider.show()
            when (best.answerType) {
                1 -> {
                    bestApproveIcon.isEnabled = true
                    bestAnswerDivider.isSelected = true
                    bestApproveText.setText(resources.getString(R.string.community_approved))
                    bestApproveText.setTextColor(ContextCompat.getColor(this, R.color.green_00C495))
                }
                2 -> {
                    bestApproveIcon.isEnabled = false
                    bestAnswerDivider.isSelected = true
                    bestApproveText.setText(resources.getString(R.string.community_questioner_approved))
                    bestApproveText.setTextColor(ContextCompat.getColor(this, R.color.green_00C495))
                }
                else -> {
                }
            }
        }
        // View.setOnScrollChangeListener exists only from API 23, so older devices get no scroll
        // callback.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            bestContentScroller().setOnScrollChangeListener(View.OnScrollChangeListener { _, _, _, _, _ ->
                onBestContentScrolled(best)
            })
        }
    }
    // The detail impression is logged only for a known source, and a null logId is dropped from
    // it.
    if (source != null) {
        logEvent(
            "pugc_detail_show",
            this,
            "post_id" to postId,
            "source" to source,
            "log_id" to logId,
        )
    }
}

// Builds a track event from the non-null pairs and reports it for the given page.
private fun logEvent(
    eventName: String,
    activity: CommunityDetailActivity2?,
    vararg pairs: Pair<String, Any?>,
) {
    val event = TrackEvent.create(eventName)
    for (pair in pairs) {
        val key = pair.first
        val value = pair.second
        // Null values are skipped rather than stored, so a missing parameter is left out of the
        // event instead of being sent as null.
        if (value != null) {
            event.params[key] = value
        }
    }
    // With an activity, the event is logged against that page; without one, it is logged with no
    // page.
    if (activity != null) {
        EventLogger.log(activity, event)
    } else {
        EventLogger.log(event)
    }
}
