/*
 * Bubble view on a shimmer layout that shows either a long text or a short text and animates the
 * change between them. The enter sequence waits for a non-zero width, then shimmers, fades and
 * collapses the long text into the short one, and finally shakes. After the first full run,
 * fullTextMode is false, so later entries only shake. setShowFullTextMode switches the texts
 * instantly. setAdaptiveText picks a 12 or 14 text size for both long text views.
 */
package com.ss.android.business.widgets

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Paint
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView

import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.ui_standard.shimmerlayout.ShimmerLayout

import d.d.j.i.DimenUtils
import d.y.b.g.ViewUtils
import d.y.b.i.g.f.ContinuationPreDrawListener
import d.y.b.i.g.l.CubicBezierInterpolator

import kotlin.coroutines.resume
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/**
 * Bubble marking the Plus free trial.
 */
class PlusFreeTrailBubble(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : ShimmerLayout(context, attrs, defStyleAttr) {
    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet? = null): this(context, attrs, 0)

    /**
     * Set and cleared only by startEnterAnimation, but public so callers can check it.
     */
    var isEntering = false

    private var longStyleText: TextView? = null
    /**
     * Copy of the long text that fades out while the real long text shrinks in width.
     */
    private var animationLongStyleText: TextView? = null
    private var shortText: TextView? = null

    /**
     * Chooses the full sequence or shake only. It becomes false only after a full sequence
     * finishes, or through setShowFullTextMode.
     */
    private var fullTextMode = true

    /**
     * Used only to measure text in setAdaptiveText, never to draw.
     */
    private val textPaintLazy = lazy { Paint() }

    init {
        LayoutInflater.from(context)
            .inflate(R.layout.take_photo_plus_free_trail_bubble, this, true)
        this.clipChildren = false

        longStyleText = findViewById(R.id.longStyleGroup) as TextView?
        animationLongStyleText = findViewById(R.id.animationLongStyleGroup) as TextView?
        shortText = findViewById(R.id.textShort) as TextView?
    }

    private fun getCalculateTextPaint(): Paint {
        return textPaintLazy.value
    }

    /**
     * Replaces the base class's easing with a symmetric ease-in-out curve.
     */
    override fun getInterceptor(): TimeInterpolator {
        return CubicBezierInterpolator(0.5f, 0f, 0.5f, 1f)
    }

    suspend fun startShimmerAndShakeAnimation(listener: Runnable?) {
        coroutineScope {
            // wait until the bubble has a width
            suspendCancellableCoroutine<Unit> { continuation ->
                if (width > 0) {
                    continuation.resume(Unit)
                } else {
                    // Before layout the width is 0, so the continuation goes to a pre-draw
                    // listener instead of resuming now.
                    viewTreeObserver.addOnPreDrawListener(ContinuationPreDrawListener(continuation, this@PlusFreeTrailBubble))
                }
            }
            // The base call may return null; then there is nothing to await.
            startShimmerAnimation(false, true)?.let { ViewUtils.awaitEnd(it) }
            // Timeline: shimmer ends, 1000 ms pause, style change (about 540 ms), 1200 ms pause,
            // 320 ms shake.
            delay(1000)
            startChangeStyleAnimation()
            delay(1200)
            startShakeAnimation(listener)
            // If the coroutine is cancelled before this line, the flag stays true, so the next
            // entry replays the whole sequence.
            fullTextMode = false
        }
    }

    /**
     * Shake animation.
     *
     * @param listener called before the animation starts
     */
    suspend fun startShakeAnimation(listener: Runnable?) {
        listener?.run()
        // Four 80 ms steps, 320 ms in total, swing the rotation 0 → 8 → -4 → 8 → 0 degrees.
        val shakeAnimator0_80 = ObjectAnimator.ofFloat(this, "rotation", 0F, 8F)
            .apply { duration = 80 }
        val shakeAnimator80_160 = ObjectAnimator.ofFloat(this, "rotation", 8F, -4F)
            .apply { duration = 80 }
        val shakeAnimator160_240 = ObjectAnimator.ofFloat(this, "rotation", -4F, 8F)
            .apply { duration = 80 }
        val shakeAnimator240_320 = ObjectAnimator.ofFloat(this, "rotation", 8F, 0F)
            .apply { duration = 80 }

        val shakeAnimator = AnimatorSet()
            .apply {
                playSequentially(
                    shakeAnimator0_80,
                    shakeAnimator80_160,
                    shakeAnimator160_240,
                    shakeAnimator240_320
                )
            }
        shakeAnimator.start()
        ViewUtils.awaitEnd(shakeAnimator)
    }

    /**
     * Switch between the long text and the short text directly. Without animation.
     *
     */
    fun setShowFullTextMode(full: Boolean) {
        fullTextMode = full
        if (full) {
            longStyleText?.let { ViewUtils.visible(it) }
            // Invisible keeps the short text's space in the layout, while gone below removes the
            // long text's space.
            shortText?.let { ViewUtils.invisible(it) }
        } else {
            longStyleText?.let { ViewUtils.gone(it) }
            shortText?.let { ViewUtils.visible(it) }
        }
    }

    suspend fun startEnterAnimation(listener: Runnable?) {
        // Overlapping calls return immediately; the flag clears once the sequence has run or been
        // cancelled.
        if (isEntering) {
            return
        } else {
            isEntering = true
        }

        try {
            if (fullTextMode) {
                startShimmerAndShakeAnimation(listener)
            } else {
                startShakeAnimation(listener)
            }
        } finally {
            isEntering = false
        }

    }

    /**
     *  change from long style to short style.
     */
    suspend fun startChangeStyleAnimation() {
        // Captured before the animation, because each frame overwrites the layout width.
        val longWidth = longStyleText?.measuredWidth ?: 0
        // The copy takes over the text. The real long text is hidden but keeps its width, which
        // then shrinks.
        animationLongStyleText?.let {
            it.text = longStyleText?.text
            ViewUtils.visible(it)
            longStyleText?.let { it1 -> ViewUtils.invisible(it1) }
        }
        val longStyleTextAnimator = ValueAnimator.ofFloat(1f, 0f)
            .apply {
                // 300 ms fade. It is not awaited and finishes inside the 540 ms fade-in below.
                duration = (200 * 1.5f).toLong()
                addUpdateListener {
                    animationLongStyleText?.alpha = it.animatedValue as Float
                }
                start()
            }

        shortText?.let { ViewUtils.visible(it) }
        val shortTextAnimator = ValueAnimator.ofFloat(0f, 1f)
            .apply {
                duration = (360 * 1.5f).toLong()
                addUpdateListener {
                    shortText?.alpha = it.animatedValue as Float
                    val newWidth =
                        (longWidth * (1 - (it.animatedValue as Float))).toInt()
                    longStyleText?.layoutParams?.width =
                        newWidth
                    // Parent relayout lets sibling views reflow as the width shrinks.
                    longStyleText?.parent?.requestLayout()
                }
            }
        shortTextAnimator.start()
        ViewUtils.awaitEnd(shortTextAnimator)

        // The long text's layout width stays at 0 afterwards.
        longStyleText?.let { ViewUtils.gone(it) }
        animationLongStyleText?.let { ViewUtils.gone(it) }
    }

    /**
     * set the longStyle text, adapted the text size.
     *
     * @param measuredWidth width the text has to fit in at the larger text size.
     */
    fun setAdaptiveText(measuredWidth: Int, text: CharSequence?) {
        // The paint measures the text at the larger size, 14 converted to pixels.
        getCalculateTextPaint().textSize =
            DimenUtils.toPx(
                BaseApplication.Companion.getApplication(),
                14
            ).toFloat()

        var currentLongStyleTextSize = 12

        // Without the animation copy, the size stays 12 and nothing is measured.
        if (animationLongStyleText != null && animationLongStyleText!!.paint != null) {
            // If the text measures 180 px, a width of 200 gives 14 and a width of 170 gives 12.
            // Null text measures as empty, so any non-negative width gives 14.
            if (measuredWidth >= getCalculateTextPaint().measureText(text?.toString() ?: "")
            ) {
                currentLongStyleTextSize = 14
            } else {
                currentLongStyleTextSize = 12
            }
        }

        listOf(longStyleText, animationLongStyleText)
            .forEach {
                // TextView.setTextSize(float) takes sp units.
                it?.textSize = currentLongStyleTextSize.toFloat()
            }

        // Only the visible long text gets the text here; startChangeStyleAnimation copies it into
        // the animation view.
        longStyleText?.text = text
    }
}
