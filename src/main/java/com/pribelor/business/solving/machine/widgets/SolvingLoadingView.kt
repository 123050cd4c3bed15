/*
 * A full overlay that shows a Lottie loading animation and a tips card, and fades itself out when
 * asked. show makes it visible and opaque, starts the animation and logs a show event.
 * startHideAnimation fades alpha to zero, then hides the view, stops the animation and runs the
 * callback stored by show. The tips card is chosen lazily once per instance. Binding on attach,
 * the show log and the like listener all read that same card. onAttachedToWindow also wires the
 * heart button to TipsLikeClickListener with an action that plays the button-background and like
 * animations.
 */
package com.pribelor.business.solving.machine.widgets

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ValueAnimator
import android.content.Context
import android.net.Uri
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import com.app.business.base.image.listener.ImageControllerListener
import com.app.business.base.settings.LoadingTipsSettings
import com.ss.commonbusiness.context.BaseActivity as TrackedActivity
import com.ss.android.common.utility.extension.findActivity as getActivity
import com.common.ui.ext.getString
import base.core.app.ui.view.ext.ViewUtils.lazyValue
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.controller.AbstractDraweeController
import com.pribelor.business.solving.machine.MachineSolvingActivity
import com.google.gson.Gson
import com.welsato.h.question.proto.PB_QUESTION.SolvingCard
import com.ss.android.ui_standard.animate.SafeLottieView
import com.ss.android.ui_standard.imageview.AutoSizeDraweeView
import com.ss.commonbusiness.context.track.EventTracker

/**
 * 查答案时的loading布局
 */
class SolvingLoadingView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : ConstraintLayout(context, attrs, defStyle) {
    /**
     * Runs after the fade-out finishes. Each show call replaces it, and passing null clears it.
     */
    var onAnimationEnd: (() -> Unit)? = null

    /**
     * Must be set before tips is first read, because the choice is lazy and fixed afterwards.
     */
    private var useRandomTips = true

    init {
        // attachToRoot is true, so the layout's children become children of this view, which every
        // findViewById here relies on.
        LayoutInflater.from(context).inflate(R.layout.solving_loading_view, this, true)

        val typedArray = context.obtainStyledAttributes(
            attrs, intArrayOf(R.attr.random_tips)
        )
        // Index 0 matches the single attribute requested. It defaults to true when the XML omits
        // it.
        useRandomTips = typedArray.getBoolean(0, true)

        typedArray.recycle()

        // Registering any listener makes the overlay clickable, so taps stop here instead of
        // reaching views behind it.
        setOnClickListener(EmptyClickListener)
        setBackgroundColor(context.getColor(R.color.ui_standard_color_00FFFFFF))
    }

    fun show(onAnimationEnd: (() -> Unit)? = null) {
        // Cancelling a running fade fires its end listener first: the view is hidden and the
        // previous callback runs before the new callback and visibility are set below. If no fade
        // is running, this does nothing.
        hideAnimator.cancel()
        this.onAnimationEnd = onAnimationEnd
        isVisible = true
        // A cancelled fade leaves alpha at its partial value, so it is reset to fully opaque.
        alpha = 1f
        // 播放动画
        findViewById<SafeLottieView>(R.id.loadingView)?.apply {
            speed = 0.6f
            playAnimation()
        }
        // Reading tips here triggers the one-time card choice if it has not happened yet. Question
        // and trace ids are null unless the host is MachineSolvingActivity.
        EventTracker.logShowEvent(
            context.getActivity() as? TrackedActivity,
            params = mapOf(
                "item_type" to "tips_cards",
                "question_id" to (context.getActivity() as? MachineSolvingActivity)?.questionId,
                "trace_id" to (context.getActivity() as? MachineSolvingActivity)?.machineTraceID,
                "tips_id" to tips.cardID.toString()
            )
        )
    }

    // 渐隐效果
    private val hideAnimator =
        ValueAnimator.ofFloat(1f, 0f).apply {
            duration = 500L
            addUpdateListener {
                // Values run from 1f down to 0f over 500 ms. A non-Float value falls back to fully
                // opaque.
                alpha = it.animatedValue as? Float ?: 1f
            }
            addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    isVisible = false
                    // 结束动画
                    findViewById<SafeLottieView>(R.id.loadingView)?.apply {
                        cancelAnimation()
                    }
                    // This is the callback stored by show, not the listener method of the same
                    // name.
                    onAnimationEnd?.invoke()
                }
            })
        }

    fun startHideAnimation() {
        // Prevents a second call from restarting the fade at 1f while one is already running.
        if (hideAnimator.isStarted) {
            return
        }
        hideAnimator.start()
    }

    // tips文案：随机获取或使用本地兜底
    val tips: SolvingCard by lazyValue {
        // The card is chosen once per view, so the show log, the bound card and like clicks all
        // report the same cardID.
        if (useRandomTips) getRandomTips() else SolvingCard().apply {
            cardType = R.string.Answer_Loading_Title_1_app.getString()
            description = R.string.Answer_Loading_desc_1_app.getString()
        }
    }

    /**
     * Parses the settings JSON on every call. randomOrNull picks uniformly, so with three cards
     * each has a one-in-three chance.
     */
    fun getRandomTips(): SolvingCard {
        val list: List<SolvingCard>? =
            Gson().fromJson(LoadingTipsSettings.getTipsJson(), SolvingCardListToken().type)
        // Falls back to the local card if the configured list is missing or empty.
        return list?.randomOrNull() ?: SolvingCard().apply {
            cardType = R.string.Answer_Loading_Title_1_app.getString()
            description = R.string.Answer_Loading_desc_1_app.getString()
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        findViewById<LoadingTipsCard>(R.id.solvingLoadingTipsCard).bindTips(tips)

        val tipsBtnBgUri =
            Uri.parse("res://${findViewById<AutoSizeDraweeView>(R.id.tipsBtnBg).context.packageName}/" + R.drawable.loading_tips_btn_bg).toString()
        val tipsBtnBgListener = ImageControllerListener()
        findViewById<AutoSizeDraweeView>(R.id.tipsBtnBg).setController(
            Fresco.newDraweeControllerBuilder()
                .setAutoPlayAnimations(false)
                .setUri(tipsBtnBgUri)
                .setControllerListener(tipsBtnBgListener)
                .build()
        )

        // Starts the background animation only when it is not already running, so rapid taps do
        // not restart it. The card's like animation plays on every tap.
        val action = {
            (findViewById<AutoSizeDraweeView>(R.id.tipsBtnBg).controller as AbstractDraweeController<*, *>?)
                ?.animatable?.takeIf { !it.isRunning }?.start()
            findViewById<LoadingTipsCard>(R.id.solvingLoadingTipsCard).playLikeAnimation()
        }

        // Runs on every attach, so the controller and click listener are rebuilt each time the
        // view returns to a window.
        findViewById<LoadingTipsCard>(R.id.solvingLoadingTipsCard).getHeartBtn().setOnClickListener(
            TipsLikeClickListener(
                findViewById<LoadingTipsCard>(R.id.solvingLoadingTipsCard).getHeartBtn(),
                this@SolvingLoadingView,
                action
            )
        )

    }

    /**
     * Toggles only these three children. The overlay itself stays visible and keeps blocking taps.
     */
    fun setContentVisible(visible: Boolean) {
        if (visible) {
            findViewById<SafeLottieView>(R.id.loadingView).isVisible = true
            findViewById<LoadingTipsCard>(R.id.solvingLoadingTipsCard).isVisible = true
            findViewById<View>(R.id.loadingBackground).isVisible = true
        } else {
            findViewById<SafeLottieView>(R.id.loadingView).isVisible = false
            findViewById<LoadingTipsCard>(R.id.solvingLoadingTipsCard).isVisible = false
            findViewById<View>(R.id.loadingBackground).isVisible = false
        }
    }
}
