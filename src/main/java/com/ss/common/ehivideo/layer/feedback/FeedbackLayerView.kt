/*
 * Implements the feedback panel view. Three click targets report status 2 (negative icon), 1
 * (positive icon) or 0 (info text) to the callback. bindStatus switches between the initial layout
 * and a result layout showing a positive or negative image. animateIn and animateOut run 200 ms
 * alpha animations on the root and the info text, and track their progress in showStatus, which
 * the layer reads before showing or hiding. The view starts hidden and becomes visible only
 * through animateIn.
 */
package com.ss.common.ehivideo.layer.feedback

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.renvenia.android.h.intelligence.R
import app.common.base.hide
import app.common.base.show
import app.common.ehi.video.layer.feedback.FeedbackCallback
import app.common.ehi.video.layer.feedback.FeedbackView

class FeedbackLayerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr, defStyleRes), FeedbackView {

    override var callback: FeedbackCallback? = null

    // 0：隐藏，1：展示中，2：隐藏中
    override var showStatus = 0

    /**
     * Last known answer, 0, 1 or 2, set both by clicks and by bindStatus. animateIn fades in the
     * info text only while it is 0.
     */
    private var feedbackStatus = 0L

    init {
        inflate(context, R.layout.ehivideo_feedback_layer, this)
        findViewById<ImageView>(R.id.feedback_negative_iv).setOnClickListener {
            feedbackStatus = 2L
            callback?.onFeedbackClick(feedbackStatus)
        }
        findViewById<ImageView>(R.id.feedback_positive_iv).setOnClickListener {
            feedbackStatus = 1L
            callback?.onFeedbackClick(feedbackStatus)
        }
        findViewById<TextView>(R.id.feedback_info).setOnClickListener {
            feedbackStatus = 0L
            callback?.onFeedbackClick(feedbackStatus)
        }
        hide()
    }

    override fun bindStatus(data: Bundle) {
        // The fake-negative flag overrides the stored value, so a bundle with status 1 and the
        // flag set shows the negative result. Values other than 0, 1 and 2 change no layout.
        feedbackStatus = data.getLong("video_feedback_status", 0L)

        val needReportNegative: Boolean =
            data.getBoolean("feedback_negative_fake", false)
        if (needReportNegative) {
            feedbackStatus = 2L
        }

        if (feedbackStatus == 1L) {
            findViewById<RelativeLayout>(R.id.feedback_init_rl).hide()
            findViewById<RelativeLayout>(R.id.feedback_result_rl).show()
            findViewById<ImageView>(R.id.feedback_result_iv).background =
                ContextCompat.getDrawable(context, R.drawable.ehivideo_feedback_result_positive)
        } else if (feedbackStatus == 2L) {
            findViewById<RelativeLayout>(R.id.feedback_init_rl).hide()
            findViewById<RelativeLayout>(R.id.feedback_result_rl).show()
            findViewById<ImageView>(R.id.feedback_result_iv).background =
                ContextCompat.getDrawable(context, R.drawable.ehivideo_feedback_result_negative)
        } else if (feedbackStatus == 0L) {
            findViewById<RelativeLayout>(R.id.feedback_init_rl).show()
            findViewById<RelativeLayout>(R.id.feedback_result_rl).hide()
        }
    }

    override fun animateOut(animate: Boolean) {
        // Only status 1 moves to 2; status 0 stays 0.
        if (showStatus == 1) {
            showStatus = 2
        }
        // The animated path only fades the info text, and only when it is fully opaque. The root
        // stays visible and showStatus stays at 2 until a later non-animated call or reset.
        if (animate) {
            var animSet: AnimatorSet? = null
            if ((findViewById<TextView>(R.id.feedback_info).alpha == 1f)) {
                val textViewAnim =
                    ObjectAnimator.ofFloat(findViewById<TextView>(R.id.feedback_info), "alpha", 1f, 0f)
                textViewAnim.duration = 200
                animSet = AnimatorSet()
                animSet.play(textViewAnim)
            }
            animSet?.start()
        } else {
            // This path still animates. It fades the root over 200 ms, together with the info text
            // when that is opaque, then hides the view and sets showStatus to 0 when the set ends.
            val animSet = AnimatorSet()
            val viewGroupAnim =
                ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.feedback_root), "alpha", 1f, 0f)
            viewGroupAnim.duration = 200
            if ((findViewById<TextView>(R.id.feedback_info).alpha == 1f)) {
                val textViewAnim =
                    ObjectAnimator.ofFloat(findViewById<TextView>(R.id.feedback_info), "alpha", 1f, 0f)
                textViewAnim.duration = 200
                animSet.playTogether(viewGroupAnim, textViewAnim)
            } else {
                animSet.play(viewGroupAnim)
            }
            animSet.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator?) {
                    hide()
                    showStatus = 0
                }
            })
            animSet.start()
        }
    }

    override fun animateIn(animate: Boolean) {
        if (showStatus == 1) return
        // Only an animated call from status 0 marks the panel as showing. A non-animated call
        // leaves showStatus at 0 or 2, so the layer's showing-status checks do not block later
        // shows or hides.
        if (animate && showStatus == 0) {
            showStatus = 1
        }

        show()
        val animSet = AnimatorSet()
        var rootAnim: ObjectAnimator? = null
        var textViewAnim: ObjectAnimator? = null
        // The root fades in only if an earlier animateOut left it transparent. Example: shown from
        // hidden with animation and status 0, the root fades in over 200 ms and the info text over
        // the next 200 ms.
        if (findViewById<RelativeLayout>(R.id.feedback_root).alpha == 0f) {
            rootAnim =
                ObjectAnimator.ofFloat(findViewById<RelativeLayout>(R.id.feedback_root), "alpha", 0f, 1f)
            rootAnim.duration = 200
        }
        if (showStatus == 1 && feedbackStatus == 0L) {
            textViewAnim = ObjectAnimator.ofFloat(findViewById<TextView>(R.id.feedback_info), "alpha", 0f, 1f)
            textViewAnim.duration = 200
        }
        when {
            rootAnim != null && textViewAnim != null -> animSet.playSequentially(
                rootAnim,
                textViewAnim
            )
            rootAnim != null -> {
                animSet.play(rootAnim)
            }
            textViewAnim != null -> {
                animSet.play(textViewAnim)
            }
            else -> {

            }
        }
        // With neither animator, the empty set is started and the view simply becomes visible.
        animSet.start()
    }

    override fun reset() {
        // Only the status is reset. Alpha values and the bound layout stay as they are until the
        // next animate or bindStatus call.
        showStatus = 0
    }
}
