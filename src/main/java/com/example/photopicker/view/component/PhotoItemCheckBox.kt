/*
 * Round photo check box that draws its own circles and shows a centered number when checked.
 * Setting state updates the label's visibility and text, then requests a redraw. onDraw fills a
 * circle for Checked, or strokes a ring over a tinted disc for Unchecked. Colors are resolved
 * lazily, on first draw.
 */
package com.example.photopicker.view.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.util.AttributeSet
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.getColor

internal class PhotoItemCheckBox(
    context: Context,
    attrs: AttributeSet?,
) : ConstraintLayout(context, attrs, 0) {

    private val uncheckOuterCircleColor by lazy {
        // Keeps white's RGB but sets alpha to 204 of 255, which is the 80 % noted below.
        getColor(R.color.ui_standard_color_white).run {
            Color.argb(
                204,
                Color.red(this),
                Color.green(this),
                Color.blue(this)
            )
        } // 80 % opacity
    }

    private val uncheckOuterCircleBgColor by lazy {
        getColor(R.color.ui_standard_color_trans_mask5)
    }

    private val checkBg by lazy {
        getColor(R.color.ui_standard_color_primary_main)
    }

    private val paint = Paint().apply {
        isAntiAlias = true
    }

    /**
     * Ring width in whole pixels, truncated. It also sets both radii in onDraw.
     */
    private val strokeWidth = UIUtils.dp2px(
        BaseApplication.getAppContext(), 1.5f
    ).toInt()

    /**
     * Assigning Checked(3) shows the label with text 3, while Unchecked hides it with GONE. Either
     * way the view is invalidated to repaint the circle.
     */
    var state: CheckState = CheckState.Unchecked
        set(value) {
            field = value
            when (value) {
                is CheckState.Checked -> {
                    textView.visibility = View.VISIBLE
                    textView.text = value.number.toString()
                }
                CheckState.Unchecked -> {
                    textView.visibility = View.GONE
                }
            }
            invalidate()
        }

    private val textView = GTextView(context).apply {
        setTextStyle(TextStyle.P1_semi_bold)
        setTextColor(getColor(R.color.ui_standard_color_white))
        // Runs once at construction with the initial state, Unchecked, so no text is set until the
        // setter is used.
        when (val current = state) {
            is CheckState.Checked -> text = "${current.number}"
            CheckState.Unchecked -> {}
        }
        translationY = -UIUtils.dp2px(
            BaseApplication.getAppContext(), 0.5f
        ).toInt().toFloat()
    }

    init {
        // ViewGroups skip onDraw by default; this enables it so the circles get painted.
        setWillNotDraw(false)

        // Pinning the wrap-content label to all four parent edges centers it.
        addView(textView, LayoutParams(-2, -2).apply {
            topToTop = LayoutParams.PARENT_ID
            leftToLeft = LayoutParams.PARENT_ID
            rightToRight = LayoutParams.PARENT_ID
            bottomToBottom = LayoutParams.PARENT_ID
        })

        setBackgroundColor(getColor(R.color.ui_standard_color_transparent))

        invalidate()
    }

    override fun onDraw(canvas: Canvas) {
        val cx = width.toFloat() / 2
        val cy = height.toFloat() / 2
        // Subtracts half the stroke so the ring's outer edge fits the width: width 60 and stroke 4
        // give 28.
        val outerRadius = (width - strokeWidth) / 2f
        // Stops at the ring's inner edge: width 60 and stroke 4 give 26.
        val innerRadius = width.toFloat() / 2 - strokeWidth

        when (state) {
            is CheckState.Checked -> {
                paint.style = Paint.Style.FILL
                paint.color = checkBg
                canvas.drawCircle(
                    cx,
                    cy,
                    outerRadius,
                    paint
                )
            }
            // Style and color are set in each branch because the shared paint keeps whatever the
            // previous draw left.
            CheckState.Unchecked -> {
                paint.style = Paint.Style.STROKE
                paint.strokeWidth = strokeWidth.toFloat()
                paint.color = uncheckOuterCircleColor
                canvas.drawCircle(
                    cx,
                    cy,
                    outerRadius,
                    paint
                )

                paint.style = Paint.Style.FILL
                paint.color = uncheckOuterCircleBgColor
                canvas.drawCircle(
                    cx,
                    cy,
                    innerRadius,
                    paint
                )
            }
        }
    }

    sealed class CheckState {
        object Unchecked : CheckState()
        data class Checked(
            val number: Int
        ) : CheckState()
    }
}
