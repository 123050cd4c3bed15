/*
 * Shows two equity counts in a profile header, each in a TextSwitcher, and plays a "+delta" badge
 * animation when one of them grows. An update call checks that the switcher still shows the
 * pre-update number, fills in and anchors the badge, then on the next frame animateDelta raises it
 * and fades it in. The end action of that animation, DeltaFadeRunnable, fades the badge out, and
 * the fade's start and end actions swap in the new count and reset the badge. The isAnimating flag
 * lets only one badge animation run at a time. bindEquityState writes state straight into the
 * visible switcher views without animating.
 */
package com.ss.android.business.ui

import android.annotation.SuppressLint
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.Animation
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.core.base.anim.interpolator.CubicBezierInterpolator
import app.core.base.profile.model.EquityState
import app.core.base.util.ResourceTool
import app.core.base.util.alpha
import app.core.base.util.invisible
import app.core.base.util.setTextColor
import app.device.display.util.DimenUtils
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.TextStyle
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.common.ehiaccount.provider.ActivePlusLevel

class ProfileHeadEquityLayout(context: Context) : ConstraintLayout(context, null, 0) {
    /**
     * 记录当前是否正在播放动画，
     * 动画未播放完时不触发下一个动画
     */
    private var isAnimating = false

    /**
     * Computes the new count from the text the switcher shows, not from the caller's newCount:
     * showing "10" with delta 2 yields "12", and missing text counts as 0. The listener is
     * attached before setText, so the end of the switch's in-animation releases the flag and fires
     * onDone.
     */
    public class CountUpdateRunnable(private val fade: DeltaFadeRunnable) : Runnable {
        override fun run() {
            val currentCount =
                (fade.switcher?.currentView as? TextView)?.text?.toString()?.toInt() ?: 0
            val nextCount = currentCount + fade.delta
            // 当数字变化动效完成后，才允许下一个动效出现
            fade.switcher?.inAnimation?.setAnimationListener(object : Animation.AnimationListener {
                override fun onAnimationStart(animation: Animation?) {

                }

                override fun onAnimationEnd(animation: Animation?) {
                    fade.layout.isAnimating = false
                    fade.onDone?.invoke()
                }

                override fun onAnimationRepeat(animation: Animation?) {
                }

            })
            fade.switcher?.setText(nextCount.toString())
        }

    }

    /**
     * Runs as the fade's end action and returns the badge to its resting offset, hidden, so the
     * next showDeltaCount starts from the same place.
     */
    public class DeltaResetRunnable(private val fade: DeltaFadeRunnable) : Runnable {
        override fun run() {
            // 恢复到原始位置并隐藏，用于下次动画
            fade.layout.deltaDotContainer?.translationY = 0F
            fade.layout.deltaDotContainer?.invisible()
        }

    }

    /**
     * Second stage, run when the rise animation ends: after a 400 ms delay it fades the badge to
     * transparent, using the same duration and curve as the rise. The count switch starts with the
     * fade, and the reset runs after the fade ends.
     */
    public class DeltaFadeRunnable(
        val layout: ProfileHeadEquityLayout,
        private val duration: Long,
        private val interpolator: CubicBezierInterpolator,
        val switcher: TextSwitcher?,
        val delta: Int,
        val onDone: (() -> Unit)?
    ) : Runnable {
        override fun run() {
            val update = CountUpdateRunnable(this)
            val reset = DeltaResetRunnable(this)
            layout.deltaDotContainer?.animate()
                ?.setDuration(duration)
                ?.setInterpolator(interpolator)
                ?.alpha(0f)
                ?.setStartDelay(400)
                ?.withStartAction(update)
                ?.withEndAction(reset)
                ?.start()
        }

    }

    /**
     * These views are looked up once in init and stay null if the inflated layout lacks the id, so
     * every use goes through a safe call.
     */
    internal var ticketCountSwitcher: TextSwitcher? = null
    internal var answerCardImage: ImageView? = null
    internal var answerCardCountSwitcher: TextSwitcher? = null
    internal var splitView: View? = null
    internal var deltaDotContainer: View? = null
    internal var deltaCountText: TextView? = null

    init {
        // Inflating with attachToRoot set to true makes the layout's views children of this view,
        // so the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.flutter_header_asset_container, this, true)
        clipChildren = false
        val ticketImage = this.findViewById<ImageView>(R.id.ticketImage)
        ticketCountSwitcher = this.findViewById<TextSwitcher>(R.id.ticketCount)?.apply {
            // The switcher calls this factory for each of its child views, so both children share
            // one style.
            setFactory { createTextView(context) }
        }

        answerCardImage = this.findViewById(R.id.answerCardImage)
        answerCardCountSwitcher = this.findViewById<TextSwitcher>(R.id.answerCardCount)?.apply {
            setFactory { createTextView(context) }
        }

        splitView = this.findViewById(R.id.split)
        deltaDotContainer = this.findViewById(R.id.deltaDotContainer)
        deltaCountText = this.findViewById(R.id.deltaCountText)
        val assetContainer = this.findViewById<GradientConstraintLayout>(R.id.container)
    }


    /**
     * FrameLayout params are used because TextSwitcher is a FrameLayout subclass.
     */
    internal fun createTextView(context: Context): TextView = GTextView(context).apply {
        gravity = Gravity.CENTER
        setTextStyle(TextStyle.P1_medium)
        includeFontPadding = false
        layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }

    // 动画可能不播放，增加一个onDone回调用于刷新UI
    internal fun updateTicketCount(delta: Int, newTicket: Int, onDone: (() -> Unit)?) {
        // When the ticket switcher was not found, nothing runs and onDone is not called.
        ticketCountSwitcher?.run {
            showDeltaCount(delta, newTicket, R.id.ticketCount, this, onDone)
        }
    }

    internal fun updateAnswerCardCount(delta: Int, newAnswerCardCount: Int, onDone: (() -> Unit)?) {
        answerCardCountSwitcher?.run {
            showDeltaCount(delta, newAnswerCardCount, R.id.answerCardCount, this, onDone)
        }
    }

    @SuppressLint("SetTextI18n")
    private fun showDeltaCount(delta: Int, newCount: Int, anchorStart: Int, switcher: TextSwitcher, onDone: (() -> Unit)?) {
        // The delta animation runs only when the switcher still shows newCount - delta. Any other
        // text skips straight to onDone, with no badge.
        if ((newCount - delta).toString() != (switcher.currentView as? TextView)?.text?.toString()) {
            // 当前显示的数字与更新前数字不一致时，不播放动画，直接回调
            onDone?.invoke()
            return
        }

        // This line is reached only when the shown text matches. For example, with newCount 12 and
        // delta 2 the switcher must show "10", and the badge then reads "+2".
        deltaCountText?.text = "+$delta"
        // Without a badge container nothing animates and onDone is never called.
        deltaDotContainer?.let {
            val lp = (it.layoutParams as? ConstraintLayout.LayoutParams)?.apply {
                e = anchorStart
                h = anchorStart
            }
            // Assigning the params again asks for a new layout with the changed anchoring before
            // the badge is shown.
            it.setLayoutParams(lp)
            it.visibility = View.VISIBLE

            // post 到下一帧再播放动画
            it.post {
                animateDelta(delta, switcher, onDone)
            }
        }
    }

    // 属性动画效果
    private fun animateDelta(delta: Int, switcher: TextSwitcher?, onDone: (() -> Unit)?) {
        // While a delta animation is in flight, further calls invoke onDone and return here.
        if (isAnimating) {
            onDone?.invoke()
            return
        }
        isAnimating = true
        deltaDotContainer?.animate()?.apply {
            // The same curve and the 200 ms duration are passed on to DeltaFadeRunnable for the
            // fade-out.
            val een = CubicBezierInterpolator(0.5, 0.0, 0.5, 1.0)
            val duration = 200L
            setDuration(duration)
            setInterpolator(een)
            this.alphaBy(0F)
                .alpha(1F)
                .translationYBy(0F)
                .translationY(DimenUtils.dpToPx(BaseApplication.getApp(), -16))
                .withEndAction(DeltaFadeRunnable(this@ProfileHeadEquityLayout, duration, een, switcher, delta, onDone))
                .start()
        }
    }

    internal fun bindEquityState(equityState: EquityState?) {
        // A null state leaves every view as it was.
        if (equityState == null) return
        val enabled = equityState.enabled
        arrayOf<View?>(
            answerCardImage,
            answerCardCountSwitcher,
            splitView
        ).forEach {
            it?.alpha(enabled)
        }
        // This writes to the current child directly instead of calling setText, so no switch
        // animation plays and the hidden child keeps its old text.
        val tickText = (ticketCountSwitcher?.currentView as? TextView)
        tickText?.text = equityState.ticketText
        val answerText = (answerCardCountSwitcher?.currentView as? TextView)
        when (equityState.level) {
            // Levels BASIC and PREMIUM show the unlimited icon with empty text instead of a
            // number. Any other level shows answerText and removes the icon.
            ActivePlusLevel.BASIC, ActivePlusLevel.PREMIUM -> {
                answerText?.apply {
                    text = ""
                    // setCompoundDrawables draws the drawable at its own bounds, which the lazy
                    // initializer below sets.
                    setCompoundDrawables(unlimitedDrawable, null, null, null)
                }
            }
            else -> {
                answerText?.apply {
                    text = equityState.answerText
                    setCompoundDrawables(null, null, null, null)
                }
            }
        }

        // The grey tint is applied to both switchers on every bind, after their text is set.
        val tintColor = ResourceTool.getColorSkin(R.color.ui_standard_color_grey_text4)
        ticketCountSwitcher?.setTextColor(tintColor)
        answerCardCountSwitcher?.setTextColor(tintColor)
    }

    /**
     * The drawable is built on first access and reused on later binds. If the resource lookup
     * returns null, no icon is drawn.
     */
    private val unlimitedDrawableLazy = lazy {
        ResourceTool.getDrawable(R.drawable.ui_standard_plus_ic_unlimited)?.apply {
            setTint(ResourceTool.getColorSkin(R.color.ui_standard_color_grey_text4))
            setBounds(0, 0, this.minimumWidth, this.minimumHeight)
        }
    }

    private val unlimitedDrawable by unlimitedDrawableLazy
}
