/*
 * A clickable, centered text button whose background is a StateListDrawable of rounded rectangles,
 * built once in init from XML attributes, with fill and stroke for the pressed, focused, selected,
 * disabled and normal states. Because the background is built only in init, changing the color,
 * stroke or radius fields later does not update it; only drawables made afterwards, such as by
 * createPressedDrawable, pick up new values. Clicks are debounced and the touch area is widened
 * through the shared TouchAreaExpander instance. touchable turns off touch handling entirely, and
 * suggestedMinWidth can override the minimum width.
 */
package com.ss.android.ui_standard.textview

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.ui.TouchAreaExpander
import ui.click.createDebouncedClick

class FlatButton(
        context: Context, attrs: AttributeSet?
) : GTextView(context, attrs, 0) {
    /**
     * color settings
     */
    var colorPressed = 0
    var colorNormal = 0
    var colorDisable = 0

    /**
     * setClickable state
     */
    var touchable = true
    /**
     * -1 keeps the platform minimum width; any other value, in pixels, replaces it.
     */
    var suggestedMinWidth = -1f

    /**
     * setClickable appearance
     */
    var cornerRadius = 0f
    var strokeColor = 0
    var strokeColorPressed = 0
    var strokeColorDisable = 0
    var strokeWidth = 0f

    /**
     * corner's radius
     */
    var radiusTopLeft = 0f
    var radiusTopRight = 0f
    var radiusBottomRight = 0f
    var radiusBottomLeft = 0f

    /**
     * A non-zero cornerRadius wins and the per-corner radii are ignored; otherwise each corner
     * gets its radius for both x and y, in the top-left, top-right, bottom-right, bottom-left
     * order that setCornerRadii expects.
     */
    private fun setCornersRadii(drawable: GradientDrawable) {
        cornerRadius.takeIf { it != 0f }?.let {
            drawable.cornerRadius = cornerRadius
            return
        }
        drawable.setCornerRadii(floatArrayOf(radiusTopLeft, radiusTopLeft,
                radiusTopRight, radiusTopRight,
                radiusBottomRight, radiusBottomRight,
                radiusBottomLeft, radiusBottomLeft))
    }

    override fun setOnClickListener(listener: View.OnClickListener?) {
        // Reuses the single shared expander, pointing it at this view and the view from
        // getParentView, or creates it for this view the first time.
        TouchAreaExpander.instance.let {
            if (null == it) {
                TouchAreaExpander.instance = TouchAreaExpander(this)
            } else {
                it.child = this
                it.ancestor = TouchAreaExpander.getParentView(this)
            }
        }
        // 点击区域向外扩张8
        TouchAreaExpander.instance?.expandTouchArea(8f)
        // The listener is wrapped by createDebouncedClick; with a null listener the wrapper still
        // makes the view clickable but calls nothing.
        super.setOnClickListener(createDebouncedClick { listener?.onClick(it) })
    }

    override fun getSuggestedMinimumWidth(): Int {
        return if (suggestedMinWidth == -1f) super.getSuggestedMinimumWidth() else suggestedMinWidth.toInt()
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        // Returning false drops the whole gesture, so while touchable is false there is neither a
        // pressed state nor a click.
        if (!touchable) {
            return false
        }
        return super.onTouchEvent(event)
    }

    fun createPressedDrawable(): Drawable {
        val drawable = GradientDrawable()
        setCornersRadii(drawable)
        drawable.setColor(colorPressed)
        drawable.setStroke(strokeWidth.toInt(), strokeColorPressed)
        return drawable
    }

    init {
        if (attrs != null) {
            // Values below are read by index into this array, so each index must match the listed
            // order, for example 4 for cornerRadius and 13 for suggestedMinimumWidth.
            val a = context.obtainStyledAttributes(attrs, intArrayOf(
                    R.attr.antiShakeEnable,
                    R.attr.colorDisable,
                    R.attr.colorNormal,
                    R.attr.colorPressed,
                    R.attr.cornerRadius,
                    R.attr.radius_BL,
                    R.attr.radius_BR,
                    R.attr.radius_TL,
                    R.attr.radius_TR,
                    R.attr.strokeColor,
                    R.attr.strokeColorDisable,
                    R.attr.strokeColorPressed,
                    R.attr.strokeWidth,
                    R.attr.suggestedMinimumWidth
            ))
            if (a != null) {
                try {

                    // Stroke and disabled colors fall back to the current field values, which are
                    // 0 at this point, as normal and pressed colors do directly.
                    cornerRadius = a.getDimension(4, 0f)
                    strokeColor = a.getColor(9, strokeColor)
                    strokeColorPressed = a.getColor(11, strokeColorPressed)
                    strokeColorDisable = a.getColor(10, strokeColorDisable)
                    colorDisable = a.getColor(1, colorDisable)
                    strokeWidth = a.getDimension(12, strokeWidth)
                    colorNormal = a.getColor(2, 0)
                    colorPressed = a.getColor(3, 0)
                    radiusTopLeft = a.getDimension(7, 0f)
                    radiusTopRight = a.getDimension(8, 0f)
                    radiusBottomRight = a.getDimension(6, 0f)
                    radiusBottomLeft = a.getDimension(5, 0f)
                    suggestedMinWidth = a.getDimension(13, -1f)
                } finally {
                    a.recycle()
                }
            }
        }

        isClickable = true
        gravity = Gravity.CENTER

        val background = StateListDrawable()

        // A StateListDrawable uses the first state that matches, so pressed and focused take
        // priority over disabled and selected, and the empty normal state, which matches anything,
        // has to be added last.
        background.addState(intArrayOf(android.R.attr.state_pressed), createPressedDrawable())
        background.addState(intArrayOf(android.R.attr.state_focused), createPressedDrawable())

        /**
         * disable state
         */
        val disable = intArrayOf(-android.R.attr.state_enabled)
        val colorDisableBg = GradientDrawable()
        setCornersRadii(colorDisableBg)
        colorDisableBg.setColor(colorDisable)
        colorDisableBg.setStroke(strokeWidth.toInt(), strokeColorDisable)
        background.addState(disable, colorDisableBg)

        /**
         * selected stat
         */
        background.addState(intArrayOf(android.R.attr.state_selected), createPressedDrawable())

        /**
         * normal stat
         */
        val normal = intArrayOf()
        // With no normal color the pressed color becomes transparent; the pressed drawables
        // already exist at this point, so only the lower layer of the normal drawable uses the new
        // value.
        if (0 == colorNormal) {
            colorPressed = Color.TRANSPARENT
        }
        // The normal background stacks a fill in colorPressed under a stroked fill in colorNormal;
        // the upper layer's insets are 0 dp, so it covers the lower layer fully.
        val firDrawable = GradientDrawable()
        setCornersRadii(firDrawable)
        firDrawable.shape = GradientDrawable.RECTANGLE
        firDrawable.setColor(colorPressed)

        val secDrawable = GradientDrawable()
        setCornersRadii(secDrawable)
        secDrawable.shape = GradientDrawable.RECTANGLE
        secDrawable.setStroke(strokeWidth.toInt(), strokeColor)
        secDrawable.setColor(colorNormal)

        val drawable = LayerDrawable(arrayOf(firDrawable, secDrawable))
        drawable.setLayerInset(1, 0, 0, TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0f,
                context.resources.displayMetrics
        ).toInt(), TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP, 0f,
                context.resources.displayMetrics
        ).toInt())

        background.addState(normal, drawable)

        // Padding is saved before and restored after setBackground, which can change the view's
        // padding to match the drawable's.
        val paddingLeft = paddingLeft
        val paddingTop = paddingTop
        val paddingRight = paddingRight
        val paddingBottom = paddingBottom
        setBackground(background)
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }
}
