/*
 * Draws a rounded card behind its ConstraintLayout children. init reads the fill, stroke, shadow
 * and per-corner radius attributes into two paints and four radius fields. onLayout then sizes
 * contentRect and rebuilds clipPath from those values, and onDraw fills and strokes a rounded path
 * built over contentRect. When the clip attribute is on, drawChild clips each child to clipPath.
 * On layout the view also turns off clipChildren on the nearest larger ancestor, so the shadow
 * drawn by fillPaint outside the view's own bounds is not cut off.
 */
package com.ss.android.ui_standard.card

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Path
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.ViewParent
import androidx.constraintlayout.widget.ConstraintLayout
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.colorOf

open class ShadowCardView constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    ConstraintLayout(context, attrs, defStyleAttr) {

    /**
     * fillPaint carries both the fill color and the shadow layer, so the shadow appears only where
     * the fill path is drawn; it is public, so outside code can change it directly.
     */
    val fillPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
    }

    /**
     * Set to the view's measured bounds in onLayout; until then it is empty, so paths built from
     * it have no area.
     */
    private val contentRect: RectF = RectF()
    /**
     * Becomes true once an ancestor's clipChildren has been turned off, so onLayout does this at
     * most once per view instance.
     */
    private var clipChildrenDisabled = false
    private val clipOuterParent = true
    /**
     * Rebuilt only in onLayout, from contentRect and the four radii, and read by drawChild.
     */
    private val clipPath: Path = Path()

    /**
     * Hold the shadow color and blur read from attributes; fillPaint's shadow layer is set from
     * the same values in init.
     */
    var shadowColor: Int = 0
    var shadowBlur: Float = 0f

    private var radiusTopLeft: Int = 0
    private var radiusTopRight: Int = 0
    private var radiusBottomRight: Int = 0
    private var radiusBottomLeft: Int = 0

    /**
     * Read once from the attributes, defaulting to true, and decides whether drawChild clips
     * children to clipPath.
     */
    private val clipChildren : Boolean

    init {
        // ViewGroups skip onDraw by default; without this the card background would never be
        // painted.
        setWillNotDraw(false)
        context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.ShadowCardView,
            0,
            0
        ).apply {
            // 填充色
            fillPaint.color = getColor(
                R.styleable.ShadowCardView_card_fillColor,
                colorOf(R.color.ui_standard_color_white)
            )
            // 描边
            val strokeColor = getColor(
                R.styleable.ShadowCardView_card_strokeColor,
                colorOf(R.color.ui_standard_color_grey_line)
            )
            val strokeWidth = getDimension(
                R.styleable.ShadowCardView_card_strokeWidth,
                0f
            )
            strokePaint.color = strokeColor
            strokePaint.strokeWidth = strokeWidth
            // 阴影颜色，模糊度，偏移量
            shadowColor = getColor(
                R.styleable.ShadowCardView_card_shadow_color,
                colorOf(R.color.ui_standard_color_1A000000)
            )
            // Pixel offsets are truncated to whole pixels, so the blur and y offset are integers
            // even when the attribute gives a fractional size.
            val shadowRadius =
                getDimensionPixelOffset(
                    R.styleable.ShadowCardView_card_shadow_blur,
                    0
                )
            shadowBlur = shadowRadius.toFloat()
            val shadowOffsetY =
                getDimensionPixelOffset(
                    R.styleable.ShadowCardView_card_shadow_y,
                    0
                )
            // The shadow has no x offset, only a vertical one; for example, blur 8 and y 4 places
            // the shadow 4px below the card, spread by 8px.
            fillPaint.setShadowLayer(
                shadowRadius.toFloat(),
                0f,
                shadowOffsetY.toFloat(),
                shadowColor
            )
            // 圆角
            val radius = getDimensionPixelOffset(
                R.styleable.ShadowCardView_card_radius,
                0
            )
            radiusTopLeft = getDimensionPixelOffset(
                R.styleable.ShadowCardView_card_radius_LT,
                0
            )
            radiusTopRight = getDimensionPixelOffset(
                R.styleable.ShadowCardView_card_radius_RT,
                0
            )
            radiusBottomRight = getDimensionPixelOffset(
                R.styleable.ShadowCardView_card_radius_RB,
                0
            )
            radiusBottomLeft = getDimensionPixelOffset(
                R.styleable.ShadowCardView_card_radius_LB,
                0
            )
            // A corner left at 0 falls back to card_radius; for example, card_radius 8 with
            // radius_LT 16 gives the top-left corner 16 and the other three 8. A corner cannot be
            // forced to 0 while card_radius is nonzero.
            if (radiusTopLeft == 0) {
                radiusTopLeft = radius
            }
            if (radiusTopRight == 0) {
                radiusTopRight = radius
            }
            if (radiusBottomRight == 0) {
                radiusBottomRight = radius
            }
            if (radiusBottomLeft == 0) {
                radiusBottomLeft = radius
            }

            // 是否clipChildren
            clipChildren = getBoolean(R.styleable.ShadowCardView_crad_clip_child, true)
        }.recycle()
    }

    constructor(context: Context, attrs: AttributeSet?): this(context, attrs, 0)

    constructor(context: Context): this(context, null)

    final override fun onDraw(canvas: Canvas) {
        canvas.save()
        // 填充色
        canvas.drawPath(buildRoundRectPath(0f), fillPaint)
        // 描边
        if (strokePaint.strokeWidth > 0) {
            // Insetting by half the stroke width keeps the whole stroke inside contentRect; with
            // width 4 the path is inset 2px, so the stroke covers 0 to 4px from each edge.
            canvas.drawPath(
                buildRoundRectPath(strokePaint.strokeWidth / 2),
                strokePaint
            )
        }
        canvas.restore()
    }

    /**
     * Walks up from the direct parent and returns the first View ancestor measured wider or taller
     * than this view, passing over same-size wrappers; it returns null when none is found before
     * the root. For example, a 100x100 parent inside a 300x100 grandparent yields the grandparent.
     */
    private fun getOuterParent(): ViewParent?{
        var result: ViewParent?
        result = parent
        do {
            if (result is View){
                if (result.measuredWidth > this.measuredWidth ||
                    result.measuredHeight > this.measuredHeight ){
                    break
                }
            }
            result = result!!.parent
        } while (result != null)
        return result
    }

    /**
     * Builds a new rounded rectangle over contentRect shrunk by inset on every side. The radii are
     * not reduced by the inset, and each corner uses the same x and y radius, in the clockwise
     * order top-left, top-right, bottom-right, bottom-left.
     */
    fun buildRoundRectPath(inset: Float): Path {
        val path = Path()
        path.addRoundRect(
            RectF(
                contentRect.left + inset, contentRect.top + inset,
                contentRect.right - inset, contentRect.bottom - inset
            ),
            floatArrayOf(
                radiusTopLeft.toFloat(), radiusTopLeft.toFloat(),
                radiusTopRight.toFloat(), radiusTopRight.toFloat(),
                radiusBottomRight.toFloat(), radiusBottomRight.toFloat(),
                radiusBottomLeft.toFloat(), radiusBottomLeft.toFloat()
            ),
            Path.Direction.CW
        )
        return path
    }

    final override fun drawChild(canvas: Canvas, child: View?, drawingTime: Long): Boolean {
        return if (clipChildren) {
            // The clip is applied per child between save and restore, so it does not carry over
            // into the next child or into later drawing on the same canvas.
            canvas.save()
            canvas.clipPath(clipPath)
            val r = super.drawChild(canvas, child, drawingTime)
            canvas.restore()
            r
        } else {
            super.drawChild(canvas, child, drawingTime)
        }

    }

    final override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        // By the time super returns, measuredWidth and measuredHeight are final for this pass, so
        // the bounds and clip path below match the laid-out size.
        super.onLayout(changed, left, top, right, bottom)
        // 更新边界
        contentRect.set(0f, 0f, measuredWidth.toFloat(), measuredHeight.toFloat())
        // 更新裁剪路径
        clipPath.reset()
        clipPath.addRoundRect(
            contentRect,
            floatArrayOf(
                radiusTopLeft.toFloat(), radiusTopLeft.toFloat(),
                radiusTopRight.toFloat(), radiusTopRight.toFloat(),
                radiusBottomRight.toFloat(), radiusBottomRight.toFloat(),
                radiusBottomLeft.toFloat(), radiusBottomLeft.toFloat()
            ),
            Path.Direction.CW
        )

        // Turning off the ancestor's clipping lets the shadow, which spreads past this view's
        // bounds, stay visible; if no larger ancestor is found, the flag stays false and the
        // search repeats on the next layout.
        if (clipOuterParent && !clipChildrenDisabled) {
            getOuterParent()?.apply {
                if (this is ViewGroup) {
                    this.clipChildren = false
                    clipChildrenDisabled = true
                }
            }
        }

    }

    fun setFillColor(fillColor: Int) {
        fillPaint.color = fillColor
        invalidate()
    }

    /**
     * The new radius reaches onDraw on the next redraw, but clipPath is rebuilt from it only on
     * the next onLayout.
     */
    fun setRadius(radius: Int) {
        radiusTopLeft = radius
        radiusTopRight = radius
        radiusBottomRight = radius
        radiusBottomLeft = radius
        invalidate()
    }

    fun setStrokeColor(strokeColor: Int) {
        strokePaint.color = strokeColor
        invalidate()
    }

    fun setStrokeWidth(strokeWidth: Float) {
        strokePaint.strokeWidth = strokeWidth
        invalidate()
    }
}
