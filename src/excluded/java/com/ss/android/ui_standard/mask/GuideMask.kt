/*
 * Dims the whole view with a flat color or a top-to-bottom gradient, erases a rounded hole over
 * each guide target, and draws an inflated hint layout beside it. setGuideParams must run before
 * the view is sized, drawn or touched, because each of those paths reads the lateinit params.
 * onDraw refreshes every step's rect from its target's screen position whenever needsLayout is set
 * by onLayout or invalidateGuide, then paints inside an offscreen layer. In single-step mode only
 * params.steps[currentStep] is drawn, and an ACTION_DOWN that the step's consume flags accept
 * moves on through next(), which reports progress to the GuideListener.
 */
package com.ss.android.ui_standard.mask

import app.core.display.util.DensityUtils
import app.base.lib.widget.guide.GuideConfig.GuideParams
import app.base.lib.widget.guide.GuideConfig.GuideStep
import app.base.lib.widget.guide.GuideDrawer
import logging.Logger
import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.Shader
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.FrameLayout
import com.ss.android.common.utility.context.BaseApplication

class GuideMask(context: Context) : View(context) {
    private val paint = Paint()
    /**
     * Alpha applied to every hint bitmap; nothing in this class changes it from fully opaque.
     */
    private var imageAlpha = 255
    /**
     * Holds the alpha of params.maskColor, set in setGuideParams, and is reapplied after the mask
     * color on each draw.
     */
    private var maskAlpha = 255
    /**
     * When true, the next onDraw recomputes every step rect; set by onLayout and invalidateGuide,
     * cleared by onDraw.
     */
    private var needsLayout = true
    private var guideListener: GuideListener? = null
    private lateinit var params: GuideParams
    private var shader: Shader? = null
    private var guideDrawer: GuideDrawer? = null
    /**
     * Index into params.steps of the step shown in single-step mode; reset to 0 by setGuideParams
     * and advanced only by next().
     */
    private var currentStep = 0

    interface GuideListener {
        fun onFinish()

        fun onStepChanged(index: Int)

        fun onCancel()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The gradient spans the view's current height, so it is rebuilt on each size change;
        // onDraw then uses it instead of the flat mask color.
        if (params.gradient != null) {
            shader = LinearGradient(0f, 0f, 0f, h.toFloat(), params.gradient!!.startColor, params.gradient!!.endColor, Shader.TileMode.CLAMP)
        }
    }

    private fun drawGuide(step: GuideStep, canvas: Canvas) {
        val rect = step.rect
        // CLEAR wipes the mask pixels that the highlight shape covers inside onDraw's layer, which
        // is what makes the hole.
        paint.xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        // without a drawer that handles the highlight, cut out a rounded rectangle
        if (guideDrawer?.drawHighlight(canvas, rect, step.layoutId, paint) != true) {
            // The hole is inset 10dp on the left and right of the target, with 12dp corner radii;
            // each dp value is truncated to whole pixels.
            canvas.drawRoundRect(
                    rect.left.toFloat() + DensityUtils.dp2px(BaseApplication.getInstance(), 10f).toInt(),
                    rect.top.toFloat(),
                    rect.right.toFloat() - DensityUtils.dp2px(BaseApplication.getInstance(), 10f).toInt(),
                    rect.bottom.toFloat(),
                    DensityUtils.dp2px(BaseApplication.getInstance(), 12f).toInt().toFloat(),
                    DensityUtils.dp2px(BaseApplication.getInstance(), 12f).toInt().toFloat(),
                    paint)
        }
        // Reset so the hint bitmap below is painted normally instead of erasing more of the mask.
        paint.xfermode = null
        if (step.layoutId != 0) {
            if (!step.inflated) {
                val inflater = context
                        .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val mLayout = inflater.inflate(step.layoutId, null)
                // The hint is measured at most as large as the canvas, laid out at its own
                // measured size and rendered into a bitmap of that size.
                mLayout.measure(View.MeasureSpec.makeMeasureSpec(canvas.width, View.MeasureSpec.AT_MOST),
                        View.MeasureSpec.makeMeasureSpec(canvas.height, View.MeasureSpec.AT_MOST))
                mLayout.layout(0, 0, mLayout.measuredWidth, mLayout.measuredHeight)
                val helpBit = Bitmap.createBitmap(mLayout.width, mLayout.height,
                        Bitmap.Config.ARGB_8888)
                val mCanvas = Canvas(helpBit)
                mLayout.draw(mCanvas)
                // x comes straight from offsetX. Example for the default case: a rect with top 300
                // and bottom 400 on a 2000px canvas has 300px above and 1600px below, so the hint
                // goes at y = 400 + margin.
                val x = step.offsetX
                // 1: above the target, 2: below it, otherwise on the side with more room
                val y = when (step.position) {
                    2 -> step.rect.bottom + step.margin
                    1 -> step.rect.top - helpBit.height - step.margin
                    else -> if (step.rect.top > canvas.height - step.rect.bottom) step.rect.top -
                            helpBit.height - step.margin else step.rect.bottom + step.margin
                }
                val paint = Paint()
                paint.alpha = imageAlpha
                paint.isAntiAlias = true
                canvas.drawBitmap(helpBit, x.toFloat(), y.toFloat(), paint)
                // The bitmap is created anew on each call and is not needed once drawn, so it is
                // recycled at once.
                helpBit.recycle()
            }
        }
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Any layout pass may move the targets, so their rects are refreshed on the next draw.
        needsLayout = true
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        if (needsLayout) {
            paint.isAntiAlias = true
            needsLayout = false
            if (params.steps.isNotEmpty()) {
                for (step in params.steps) {
                    val loc = IntArray(2)
                    // Rects hold screen coordinates but are drawn as canvas coordinates, so they
                    // line up with the targets when this view's origin sits at the screen origin.
                    step.targetView.getLocationOnScreen(loc)
                    val width = step.targetView.measuredWidth
                    val height = step.targetView.measuredHeight
                    // The rect is sized from the measured size, so a target not yet measured
                    // yields a zero-sized rect.
                    step.rect = Rect(loc[0], loc[1], loc[0] + width, loc[1] + height)
                }
            }
        }

        val width = width
        val height = height
        // The offscreen layer lets CLEAR erase only the mask; restoreToCount then composites the
        // layer, so the content under this view shows through the holes.
        val saveLayer = canvas.saveLayer(0f, 0f, width.toFloat(), height.toFloat(), null,
                Canvas.ALL_SAVE_FLAG)
        // A shader, once built, stays on the shared paint across draws; without one the mask color
        // and its alpha are applied instead.
        if (shader != null) {
            paint.shader = shader
        } else {
            paint.color = params.maskColor
            paint.alpha = maskAlpha
        }
        canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)

        // With no steps, or after the last step, only the plain mask is drawn.
        if (params.steps.isNullOrEmpty() || currentStep >= params.steps.size) {
            canvas.restoreToCount(saveLayer)
            return
        }
        val step = params.steps[currentStep]
        // Single-step mode draws just the current step; otherwise every step's hole and hint are
        // drawn at once.
        if (params.singleStep) {
            drawGuide(step, canvas)
        } else {
            for (s in params.steps) {
                drawGuide(s, canvas)
            }
        }
        canvas.restoreToCount(saveLayer)
    }

    fun setGuideParams(params: GuideParams) {
        this.params = params
        maskAlpha = Color.alpha(params.maskColor)
        // A width or height of 0 means MATCH_PARENT.
        layoutParams = FrameLayout.LayoutParams(if (params.width == 0) FrameLayout.LayoutParams.MATCH_PARENT
        else params.width, if (params.height == 0) FrameLayout.LayoutParams.MATCH_PARENT
        else params.height)
        currentStep = 0
    }

    fun invalidateGuide() {
        // Use after targets move without a layout pass here, so the rects are recomputed on the
        // next draw.
        needsLayout = true
        invalidate()
    }

    fun setGuideDrawer(drawer: GuideDrawer?) {
        guideDrawer = drawer
    }

    fun setGuideListener(listener: GuideListener?) {
        guideListener = listener
    }

    /**
     * A touch inside a non-null area from rectProvider returns false, leaving the event for views
     * behind the mask; every other path returns true, so nothing behind it receives the event.
     */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        var consumed = false
        Logger.e("GuideMask", "dispatchTouchEvent: ${ev.action == MotionEvent.ACTION_DOWN}")
        if (params.singleStep) {
            if (params.steps.isNotEmpty() && currentStep < params.steps.size) {
                val step = params.steps[currentStep]
                if (step.rectProvider != null) {
                    val rect = step.rectProvider!!.invoke(step.rect)
                    // touches inside the provided area pass through
                    if (rect != null && isInside(ev, rect)) {
                        return false
                    }
                }
                // The step's consume flags decide whether this touch counts as an answer to the
                // step.
                consumed = handleTouch(ev, step)
            }
        } else if (!params.steps.isNullOrEmpty()) {
            for (step in params.steps) {
                if (step.rectProvider != null) {
                    val rect = step.rectProvider!!.invoke(step.rect)
                    if (rect != null) {
                        return !isInside(ev, rect)
                    }
                }
            }
            // Otherwise the first step whose consume rules accept the touch ends the search.
            for (step in params.steps) {
                consumed = handleTouch(ev, step)
                if (consumed) {
                    break
                }
            }
        }
        // Only ACTION_DOWN advances, so the MOVE and UP events of the same gesture do not skip
        // further steps.
        if (ev.action == MotionEvent.ACTION_DOWN && consumed) {
            next()
        }
        return true
    }

    private fun handleTouch(event: MotionEvent, step: GuideStep): Boolean {
        // Both flags: any touch counts; one flag: only touches inside, or only outside, the step
        // rect; neither flag: the touch never counts.
        if (step.consumeInside && step.consumeOutside) return true

        if (step.consumeInside || step.consumeOutside) {
            val isInside = isInside(event, step.rect)
            return if (step.consumeInside) {
                isInside
            } else {
                !isInside
            }
        }
        return false
    }

    /**
     * Multi-step mode finishes on the first accepted touch. Example with three single steps: at
     * currentStep 1 it moves to 2, redraws and reports 2; at 2 it calls onFinish and leaves
     * currentStep at 2.
     */
    private fun next() {
        if (!params.singleStep) {
            guideListener?.onFinish()
        } else if (currentStep < params.steps.size - 1) {
            currentStep++
            invalidate()
            guideListener?.onStepChanged(currentStep)
        } else {
            guideListener?.onFinish()
        }
    }

    private fun isInside(event: MotionEvent, rect: Rect): Boolean {
        // Strict comparisons exclude the edges; event coordinates are relative to this view while
        // the rect comes from screen positions.
        return event.x > rect.left && event.x < rect.right && event.y > rect.top && event.y < rect.bottom
    }
}
