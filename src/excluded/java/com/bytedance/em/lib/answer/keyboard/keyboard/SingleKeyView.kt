/*
 * Draws one keyboard key as a standalone view, sized to the key plus padding and painted as a
 * background with either a centered icon or a centered text label. Assigning key triggers a new
 * layout pass, since onMeasure takes its size from the key's width and height. At draw time the
 * pressed flag chooses between the key's pressed and normal color, background and icon. A non-null
 * popupBackground replaces whichever key background was chosen. Label size comes from
 * key.textSize, scaled by scaledDensity each time the view draws.
 */
package com.bytedance.em.lib.answer.keyboard.keyboard

import app.lib.answer.input.formula.board.keys.Key
import app.lib.answer.input.formula.board.keys.KeyboardSettings
import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View

class SingleKeyView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    private val textSize: Int

    private lateinit var paint: Paint

    /**
     * Setting a key re-measures the view because onMeasure derives the size from key.width and
     * key.height.
     */
    var key: Key? = null
        set(value) {
            field = value
            requestLayout()
        }

    private var pressed = false

    var popupBackground: Drawable? = null

    init {
        // This settings size is only the starting paint size; onDraw overwrites it through
        // setPaintTextSize before drawing any label.
        textSize = KeyboardSettings.instance().textSize(false)
        paint = Paint().apply {
            isAntiAlias = true
            this.textSize = this@SingleKeyView.textSize.toFloat()
            typeface = Typeface.createFromAsset(getContext().assets, "fonts/ping_fang_simplified.ttf")
        }
    }

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        if (canvas == null) return
        val key = key ?: return
        val w = 0 + key.width
        val h = 0 + key.height
        val label = key.label
        key.icon
        val textColor: Int
        var bgDrawable: Drawable?
        var iconDrawable: Drawable?
        if (pressed) {
            textColor = key.pressedTextColor
            bgDrawable = key.pressedBackground
            iconDrawable = key.pressedIcon
        } else {
            textColor = key.textColor
            bgDrawable = key.background
            iconDrawable = key.icon
        }
        // The popup background wins over both the pressed and normal key backgrounds.
        popupBackground?.let { bgDrawable = it }
        bgDrawable?.run {
            setBounds(0, 0, w, h)
            draw(canvas)
        }
        iconDrawable?.let {
            // center the icon inside the key
            val left = (key.width - it.intrinsicWidth) / 2
            // Right is taken as the remainder so the bounds keep the icon's exact width: key width
            // 101 and icon 40 give left 30, right 31, and bounds 30..70.
            val right = key.width - it.intrinsicWidth - left
            val top = (key.height - it.intrinsicHeight) / 2
            val bottom = key.height - it.intrinsicHeight - top
            it.setBounds(0 + left, 0 + top, w - right, h - bottom)
            it.draw(canvas)
        } ?: label?.run {
            paint.color = textColor
            setPaintTextSize(key.textSize.toFloat())
            // The label is centered horizontally by subtracting its measured width from the key
            // width and halving.
            val x0 = 0 + (key.width - paint.measureText(label)) / 2
            val text = paint.fontMetricsInt.let {
                it.descent - it.ascent
            }
            val y0 = 0 + key.height / 2f
            // This places the baseline so the ascent-to-descent box is centered on half the key
            // height: ascent -30, descent 8 and y0 50 give text 38 and y 61, so the glyphs span
            // 31..69.
            val y = text / 2f - paint.fontMetricsInt.descent + y0
            canvas.drawText(this, x0, y + 1, paint)
        }
    }

    private fun setPaintTextSize(textSize: Float) {
        // key.textSize is treated as scaled pixels and converted with scaledDensity.
        paint.textSize = textSize * context.resources.displayMetrics.scaledDensity
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val key = key
        if (key == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        } else {
            key.run {
                // Measure specs from the parent are ignored; the size is always padding plus the
                // key's own width and height.
                val totalWidth = 0 + paddingLeft + paddingRight + width
                val totalHeight = 0 + paddingTop + paddingBottom + height
                setMeasuredDimension(totalWidth, totalHeight)
            }
        }
    }

}
