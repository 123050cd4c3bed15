/*
 * Spawns floating like icons above a bottom-centre origin. Each popLike call adds three image
 * views that share one randomly chosen drawable. Each view gets a fade-in, a scale-up, a path
 * driven by a CurveEvaluator and a delayed fade-out, all played together in one AnimatorSet. Each
 * set is recorded in runningAnimators and given a LikeAnimatorListener. On detach the remaining
 * sets are cancelled, the children removed and the evaluator cache reset.
 */
package com.ss.android.ui_standard.likePopView

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PointF
import android.util.AttributeSet
import android.view.Gravity
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import androidx.appcompat.widget.AppCompatImageView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.loadDrawable as getDrawable
import com.widget.view.ext.safeRun as runWhenReady
import kotlin.random.Random

class LikePopView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    /**
     * Milliseconds; with both defaults the fade-out lasts 4500 - 1500 = 3000.
     */
    private var enterDuration = 1500L

    private var curveDuration = 4500L

    /**
     * Drawable resource ids to pick from; while empty, popLike does nothing.
     */
    val likeResIds = mutableListOf<Int>()

    /**
     * Empty means no tint; any other value must be parseable by Color.parseColor.
     */
    var tintColor: String = ""

    private val evaluatorCache = EvaluatorCache()

    //维护正在运行的动画，回调removeView时删除记录，View被系统销毁时取消剩余动画释放资源
    val runningAnimators = mutableSetOf<AnimatorSet>()

    init {
        val ta = context.obtainStyledAttributes(
            attrs,
            intArrayOf(R.attr.curve_duration, R.attr.enter_duration)
        )
        // Indices follow the order of the attribute array: 1 is enter_duration and 0
        // (DEFAULT_FLAG) is curve_duration.
        enterDuration = ta.getInteger(1, 1500).toLong()
        curveDuration = ta.getInteger(DEFAULT_FLAG, 4500).toLong()
        ta.recycle()
    }

    fun popLike() {
        if (likeResIds.isEmpty()) return
        val resId = likeResIds.random()
        // One drawable instance is set on all three image views, so a tint applies to every icon
        // of this call.
        val drawable = getDrawable(resId)

        drawable?.run {
            if (tintColor != "") runWhenReady {
                setTint(Color.parseColor(tintColor))
            }
        }

        var options: BitmapFactory.Options

        for (i in 0..2) {
            val imageView = AppCompatImageView(context)
            imageView.setImageDrawable(drawable)
            // inJustDecodeBounds yields only the resource's pixel size, which is used as the
            // child's layout size.
            options = BitmapFactory.Options()
            options.inJustDecodeBounds = true
            BitmapFactory.decodeResource(context.resources, resId, options)
            val width = options.outWidth
            val height = options.outHeight
            addView(imageView, LayoutParams(width, height, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL))
            val fadeInAnimator = ObjectAnimator.ofFloat(imageView, ALPHA, 0.2f, 1.0f).apply {
                interpolator = LinearInterpolator()
                duration = enterDuration
            }
            val enterScaleAnimator = AnimatorSet().apply {
                playTogether(
                    ObjectAnimator.ofFloat(imageView, SCALE_X, 0.2f, 2.0f),
                    ObjectAnimator.ofFloat(imageView, SCALE_Y, 0.2f, 2.0f)
                )
                interpolator = LinearInterpolator()
                duration = curveDuration
            }
            // Needs a measured view with measuredHeight - height of at least 2, or Random.nextInt
            // gets a non-positive bound. Example: a 300x600 view and a 60x60 icon give start (120,
            // 540), end x 120 ± 0..99 at y 0, midV1 y in [270, 540) and midV2 y in [0, 270).
            val startV = PointF((measuredWidth - width) / 2f, (measuredHeight - height).toFloat())
            val endV = PointF(
                (measuredWidth - width) / 2f + (if (Random.nextBoolean()) 1 else -1) * Random.nextInt(
                    100
                ), 0f
            )
            val midV1 = PointF(
                Random.nextInt(measuredWidth).toFloat(),
                (measuredHeight - height) / 2f + Random.nextInt((measuredHeight - height) / 2)
            )
            val midV2 = PointF(
                Random.nextInt(measuredWidth).toFloat(),
                Random.nextInt((measuredHeight - height) / 2).toFloat()
            )
            // Past 100 created evaluators, reuse a cached one
            val evaluator = if (++evaluatorCache.count > 100) evaluatorCache.evaluators.random()
            else {
                // Until the count passes 100, each icon adds a fresh evaluator. After that, a
                // reused evaluator keeps its earlier control points, and midV1 and midV2 go
                // unused.
                val new = CurveEvaluator(midV1, midV2)
                evaluatorCache.evaluators.add(new)
                new
            }
            val curveAnimator =
                ValueAnimator.ofObject(evaluator, startV, endV).apply {
                    addUpdateListener(LikeUpdateListener(imageView))
                    interpolator = LinearInterpolator()
                    duration = curveDuration
                }

            // Starts when the fade-in ends and lasts exitDuration, so the icon reaches zero alpha
            // at curveDuration.
            val fadeOutAnimator =
                ObjectAnimator.ofFloat(imageView, ALPHA, 1.0f, 0.0f).apply {
                    interpolator = LinearInterpolator()
                    duration = exitDuration
                    startDelay = enterDuration
                }
            // Recorded before start so that onDetachedFromWindow can cancel it.
            val likeAnimation = AnimatorSet().also {
                runningAnimators += it
            }
            likeAnimation.run {
                playTogether(fadeInAnimator, enterScaleAnimator, curveAnimator, fadeOutAnimator)
                addListener(LikeAnimatorListener(this@LikePopView, imageView, likeAnimation))
                start()
            }
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        if (runningAnimators.isNotEmpty()) {
            runningAnimators.forEach {
                // AnimatorSet.cancel notifies listeners; clearing them first keeps those callbacks
                // from running during this teardown loop.
                it.listeners.clear()
                it.cancel()
            }
        }
        removeAllViews()
        evaluatorCache.run {
            evaluators.clear()
            count = 0
        }
    }

    /**
     * Requires enterDuration not above curveDuration, since animator durations cannot be negative.
     */
    private val exitDuration: Long
        get() = curveDuration - enterDuration

    companion object {

        const val DEFAULT_FLAG = 0
    }
}
