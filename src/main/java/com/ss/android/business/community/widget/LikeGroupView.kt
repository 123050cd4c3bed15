/*
 * Shows a like icon and count for a community comment and animates the change when a vote
 * succeeds. Two entry points send requests through RewardRulesDialog: `showRewardRulesDialog` and
 * `toggleVote`. Each callback treats a count of 0 or more as success, then calls `formatLikeCount`
 * to build the count suffix and `updateLikeView` to play the animation. `voteJob` is shared state
 * that blocks a second toggle while one is still waiting. `resetVoteState` redraws the view
 * without animation and clears that guard.
 */
package com.ss.android.business.community.widget

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.lifecycle.LifecycleCoroutineScope
import com.ss.android.common.utility.utils.ViewContextUtils as ViewUtils
import com.ss.android.common.utility.extension.getString
import com.renvenia.android.h.intelligence.R
import app.shared.core.business.community.event.CommunityVoteEvent
import logging.AppLogger
import com.ss.android.ui_standard.animate.CubicBezierInterpolator as BezierInterpolator
import com.ss.android.ui_standard.floattoast.EHIFloatDialog
import com.welsato.h.ei.community.proto.PB_H_EI_COMMUNITY
import com.ss.android.business.community.dialog.RewardRulesDialog
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.ui_standard.floattoast.DialogStyle
import com.ss.android.ui_standard.textview.CommonTextView
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import org.greenrobot.eventbus.EventBus

class LikeGroupView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    lateinit var mRoot: LinearLayout
    lateinit var mIvLike: ImageView
    lateinit var mTvLikeCount: CommonTextView
    /**
     * Non-null from launch until the vote callback runs or `resetVoteState` is called; while set,
     * `toggleVote` returns immediately.
     */
    var voteJob: Job? = null

    init {
        inflate(context, R.layout.community_like_view, this)
        mRoot = findViewById(R.id.ll_like_root)
        mIvLike = findViewById(R.id.iv_like)
        mTvLikeCount = findViewById(R.id.tv_answer_like_count)
    }

    fun showRewardRulesDialog(postId: Long, commentId: Long, voteCount: Int): Unit? {
        // Returns null when the view is not attached to a BaseActivity, and then no dialog is
        // created.
        return (ViewUtils.findActivity(this) as? BaseActivity)?.let {
            RewardRulesDialog.create(it, postId, commentId, voteCount) { likeCount ->
                if (likeCount >= 0) {
                    // A result from this dialog always shows as voted and not voting, so the count
                    // is shown and the views stay enabled.
                    updateLikeView(
                        true,
                        false,
                        formatLikeCount(true, false, likeCount, false),
                        true
                    )
                    EventBus.getDefault().post(CommunityVoteEvent(0, 1))
                }
            }
        }
    }
    fun toggleVote(comment: PB_H_EI_COMMUNITY.Comment, lifeScope: LifecycleCoroutineScope, specialPost : Boolean) {
        // A tap while a request is pending is dropped, not queued.
        if (voteJob != null) {
            return
        }
        voteJob = lifeScope.launch(Dispatchers.Main) {
            (ViewUtils.findActivity(this@LikeGroupView) as? BaseActivity).also { if (it == null) voteJob = null }?.let {
                // The target state is the opposite of the comment's current flag, but it is only
                // written back if the request reports a count of 0 or more.
                val vote = !comment.isHasVote
                val postId = comment.postID
                val commentId = comment.commentID

                RewardRulesDialog.voteAnswer(
                    it,
                    postId,
                    commentId,
                    0,
                    comment.voteCount,
                    false
                ) { likeCount ->
                    if (likeCount >= 0) {
                        comment.isHasVote = vote
                        comment.voteCount = likeCount.toInt()
                        updateLikeView(
                            vote,
                            true,
                            formatLikeCount(vote, true, likeCount, specialPost),
                            true
                        )
                    }
                    // The guard is cleared even when the count is negative, so a failed request
                    // still allows a retry.
                    voteJob = null
                }
            }
        }
    }

    fun showVoteTip(result:Int):Any{
        // Results 1 and 4 show a float dialog on the top activity, or on this view's context if
        // there is none. Results 2 and 3 do nothing, and any other value is only logged.
        return when(result){
            1 -> {
                EHIFloatDialog(
                    ActivityStack.getTopActivity() ?: context,
                    resources.getString(R.string.community_post_by_owner),
                    DialogStyle.COMMON
                ).show()
            }
            2, 3 -> {
                // No tip for these results
            }
            4 -> {
                EHIFloatDialog(
                    ActivityStack.getTopActivity() ?: context,
                    resources.getString(R.string.community_choice_once_every_answer),
                    DialogStyle.COMMON
                ).show()
            }
            else -> {
                AppLogger.d("LikeGroupView", "nothing..")
            }
        }
    }

    
    /**
     * Returns the suffix added after the like label. While voting on a normal post, the count is
     * shown only after a successful like. For example, vote=false, voting=true and likeCount=5
     * gives "". vote=true and likeCount=1200 gives " · 999+". A count of 0 always gives "".
     */
    private fun formatLikeCount(
        vote: Boolean,
        voting: Boolean,
        likeCount: Long,
        specialPost: Boolean = false
    ) : String{
        var likeCountText = ""
        if (specialPost || !voting || (likeCount != 0L && vote)) {
            likeCountText = if (likeCount > 999) {
                " · 999+"
            } else if (likeCount != 0L) {
                " · $likeCount"
            } else {
                ""
            }
        }
        return likeCountText
    }

    private fun updateLikeView(
        vote: Boolean,
        voting: Boolean,
        likeCountText: String,
        anim: Boolean
    ) {
        // The three animators run in one set, each offset by its start delay. The icon shrinks
        // from 0 to 160 ms, grows to 1.1 from 160 to 320 ms, and settles back to 1.0 from 320 to
        // 440 ms.
        if (anim) {
            // 缩小
            val valueAnimator1 = ValueAnimator.ofFloat(1f, 0f)
            valueAnimator1.setInterpolator(BezierInterpolator(0.5f, 0f, 0.5f, 1f))
            valueAnimator1.addUpdateListener {
                mIvLike.scaleX = it.animatedValue as Float
                mIvLike.scaleY = it.animatedValue as Float
            }
            valueAnimator1.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {}

                // The new state is applied while the icon is at scale 0, so the selected look
                // switches while it is invisible. The recursive call passes anim=false so it does
                // not loop.
                override fun onAnimationEnd(animation: Animator) {
                    updateLikeView(vote, voting, likeCountText, false)
                }
            })
            valueAnimator1.duration = 160L

            // 第一次放大
            val valueAnimator2 = ValueAnimator.ofFloat(0f, 1.1f)
            valueAnimator2.setInterpolator(BezierInterpolator(0.5f, 0f, 0.5f, 1f))
            valueAnimator2.addUpdateListener {
                mIvLike.scaleX = it.animatedValue as Float
                mIvLike.scaleY = it.animatedValue as Float
            }
            valueAnimator2.duration = 160L
            valueAnimator2.startDelay = 160L

            // 回正
            val valueAnimator3 = ValueAnimator.ofFloat(1.1f, 1.0f)
            valueAnimator3.setInterpolator(BezierInterpolator(0.5f, 0f, 0.5f, 1f))
            valueAnimator3.addUpdateListener {
                mIvLike.scaleX = it.animatedValue as Float
                mIvLike.scaleY = it.animatedValue as Float
            }
            valueAnimator3.duration = 120L
            valueAnimator3.startDelay = 320L

            val set = AnimatorSet()
            set.playTogether(valueAnimator1, valueAnimator2, valueAnimator3)
            set.start()
        } else {
            mTvLikeCount.text = getString(
                R.string.community_like_comment, likeCountText
            )
            mIvLike.isSelected = vote
            mTvLikeCount.isSelected = vote
            // The icon and text stay enabled while voting or when already voted. Otherwise they
            // are disabled, which stops taps on a view that shows a count only.
            if (vote || voting) {
                mIvLike.isEnabled = true
                mTvLikeCount.isEnabled = true
            } else {
                mIvLike.isEnabled = false
                mTvLikeCount.isEnabled = false
            }
            // Sets the pressed text color to the color now in use, so pressing does not visibly
            // change the text color.
            mTvLikeCount.setPressedTextColor(mTvLikeCount.currentTextColor)
        }
    }

    fun resetVoteState(
        vote: Boolean, voting: Boolean, likeCount: Long,specialPost : Boolean = false){
        // Applies the state at once with no animation, then cancels any pending vote so a later
        // `toggleVote` is not blocked.
        updateLikeView(vote, voting, formatLikeCount(vote, voting, likeCount, specialPost), false)
        voteJob?.cancel()
        voteJob = null
    }

}
