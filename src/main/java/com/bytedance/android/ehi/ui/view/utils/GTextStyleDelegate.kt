/*
 * Styles a wrapped TextView from XML attributes or from code. readAttributes fills the state
 * colours, the gradient flags and the line-height flag. applyTextColors then paints the text with
 * either a horizontal LinearGradient shader or a pressed/selected/disabled ColorStateList, and
 * applyTextStyle sets size, font, line height and letter spacing from styleSpecs. animateGradient
 * slides the gradient sideways by re-posting itself through GradientStepTask every frameDelay ms
 * and moving the shared Matrix by translateX. The gradient width is measured from the text as it
 * stands when applyTextColors runs, so a later change of text or size keeps the old width until it
 * runs again.
 */
package com.bytedance.android.ehi.ui.view.utils

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.LinearGradient
import android.graphics.Matrix
import android.graphics.Shader
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.core.widget.TextViewCompat
import com.bytedance.android.ehi.ui.view.DimenUtils
import com.renvenia.android.h.intelligence.R

class GTextStyleDelegate(val textView: TextView) {

    /**
     * A value of 0 counts as unset: applyTextColors then falls back to normal, or for normalColor
     * to the view's current colour, so fully transparent black cannot be chosen for a state.
     */
    var pressedColor = 0
    var normalColor = 0
    var disabledColor = 0
    var selectedColor = 0
    var gradientStartColor = 0
    /**
     * A value of 0 here selects a two-colour gradient instead of three.
     */
    var gradientCenterColor = 0
    var gradientEndColor = 0

    /**
     * Changed only through setGradientEnabled or readAttributes; animateGradient and playShimmer
     * do nothing while it is false.
     */
    private var gradientEnabled = false
    /**
     * readAttributes sets it true only when the gradient is on; both flags must be true for any
     * animation frame to draw.
     */
    var gradientAnimEnabled = false
    var lineHeightDisabled = false

    /**
     * Horizontal shift of the gradient in pixels; it is never reset here, so each new animation
     * continues from where the last one stopped.
     */
    var translateX: Float = 0f
    /**
     * One Matrix per delegate, created on first use and shared by the three-colour shader and
     * every animation frame.
     */
    val matrixLazy = lazy { Matrix() }

    /**
     * Milliseconds of the current run counted in frameDelay steps; set back to 0 when a run ends.
     */
    var elapsed: Long = 0L
    /**
     * Milliseconds between animation frames.
     */
    val frameDelay: Long = 64L

    /** The text's pressed look, kept on the wrapped TextView's pressed state. */
    var isPressed: Boolean
        get() = textView.isPressed
        set(value) { textView.isPressed = value }

    /** The text's active look, kept on the wrapped TextView's selected state. */
    var isActive: Boolean
        get() = textView.isSelected
        set(value) { textView.isSelected = value }

    companion object {
        // Text size (dp), font and line height (dp) for each text style
        val styleSpecs: LinkedHashMap<TextStyle, TextStyleData> = linkedMapOf(
            TextStyle.Extra_large_title1_heavy to TextStyleData(48f, R.font.ehi_ui_roboto_black, 62),
            TextStyle.Extra_large_title1_bold to TextStyleData(48f, R.font.ehi_ui_roboto_bold, 62),
            TextStyle.Extra_large_title1_regular to TextStyleData(48f, R.font.ehi_ui_roboto_regular, 62),
            TextStyle.Extra_large_title2_bold to TextStyleData(36f, R.font.ehi_ui_roboto_bold, 46),
            TextStyle.Extra_large_title2_semi_bold to TextStyleData(36f, R.font.ehi_ui_roboto_medium, 46),
            TextStyle.Extra_large_title2_regular to TextStyleData(36f, R.font.ehi_ui_roboto_regular, 46),
            TextStyle.Large_title1_bold to TextStyleData(32f, R.font.ehi_ui_roboto_bold, 41),
            TextStyle.Large_title1_semi_bold to TextStyleData(32f, R.font.ehi_ui_roboto_medium, 41),
            TextStyle.Large_title1_regular to TextStyleData(32f, R.font.ehi_ui_roboto_regular, 41),
            TextStyle.Large_title2_bold to TextStyleData(28f, R.font.ehi_ui_roboto_bold, 36),
            TextStyle.Large_title2_semi_bold to TextStyleData(28f, R.font.ehi_ui_roboto_medium, 36),
            TextStyle.Large_title2_regular to TextStyleData(28f, R.font.ehi_ui_roboto_regular, 36),
            TextStyle.H1_bold to TextStyleData(24f, R.font.ehi_ui_roboto_bold, 31),
            TextStyle.H1_semi_bold to TextStyleData(24f, R.font.ehi_ui_roboto_medium, 31),
            TextStyle.H1_regular to TextStyleData(24f, R.font.ehi_ui_roboto_regular, 31),
            TextStyle.H2_bold to TextStyleData(22f, R.font.ehi_ui_roboto_bold, 28),
            TextStyle.H2_semi_bold to TextStyleData(22f, R.font.ehi_ui_roboto_medium, 28),
            TextStyle.H2_regular to TextStyleData(22f, R.font.ehi_ui_roboto_regular, 28),
            TextStyle.H3_bold to TextStyleData(20f, R.font.ehi_ui_roboto_bold, 26),
            TextStyle.H3_semi_bold to TextStyleData(20f, R.font.ehi_ui_roboto_medium, 26),
            TextStyle.H3_regular to TextStyleData(20f, R.font.ehi_ui_roboto_regular, 26),
            TextStyle.H4_bold to TextStyleData(18f, R.font.ehi_ui_roboto_bold, 25),
            TextStyle.H4_semi_bold to TextStyleData(18f, R.font.ehi_ui_roboto_medium, 25),
            TextStyle.H4_regular to TextStyleData(18f, R.font.ehi_ui_roboto_regular, 25),
            TextStyle.H5_bold to TextStyleData(17f, R.font.ehi_ui_roboto_bold, 24),
            TextStyle.H5_semi_bold to TextStyleData(17f, R.font.ehi_ui_roboto_medium, 24),
            TextStyle.H5_regular to TextStyleData(17f, R.font.ehi_ui_roboto_regular, 24),
            TextStyle.H6_bold to TextStyleData(16f, R.font.ehi_ui_roboto_bold, 23),
            TextStyle.H6_semi_bold to TextStyleData(16f, R.font.ehi_ui_roboto_medium, 23),
            TextStyle.H6_regular to TextStyleData(16f, R.font.ehi_ui_roboto_regular, 23),
            TextStyle.H7_bold to TextStyleData(15f, R.font.ehi_ui_roboto_bold, 21),
            TextStyle.H7_semi_bold to TextStyleData(15f, R.font.ehi_ui_roboto_medium, 21),
            TextStyle.H7_regular to TextStyleData(15f, R.font.ehi_ui_roboto_regular, 21),
            TextStyle.P1_bold to TextStyleData(14f, R.font.ehi_ui_roboto_bold, 21),
            TextStyle.P1_semi_bold to TextStyleData(14f, R.font.ehi_ui_roboto_medium, 21),
            TextStyle.P1_regular to TextStyleData(14f, R.font.ehi_ui_roboto_regular, 21),
            TextStyle.P1_medium to TextStyleData(14f, R.font.ehi_ui_roboto_medium, 21),
            TextStyle.P2_bold to TextStyleData(12f, R.font.ehi_ui_roboto_bold, 18),
            TextStyle.P2_semi_bold to TextStyleData(12f, R.font.ehi_ui_roboto_medium, 18),
            TextStyle.P2_regular to TextStyleData(12f, R.font.ehi_ui_roboto_regular, 18),
            TextStyle.Small_bold to TextStyleData(10f, R.font.ehi_ui_roboto_bold, 15),
            TextStyle.Small_semi_bold to TextStyleData(10f, R.font.ehi_ui_roboto_medium, 15),
            TextStyle.Small_regular to TextStyleData(10f, R.font.ehi_ui_roboto_regular, 15)
        )

        /**
         * Draws one frame and schedules the next until elapsed reaches duration, then resets
         * elapsed and runs onEnd. With the defaults, elapsed goes 0, 64, … 7936 with each of those
         * frames posting another, so the frame seeing 8000 is the 126th; it ends the run after
         * translateX has grown by 126 × 25 = 3150. If either flag is off when a frame runs,
         * nothing is drawn or posted and onEnd is not called.
         */
        fun animateGradient(
            delegate: GTextStyleDelegate,
            duration: Long = 8000L,
            step: Float = 25f,
            onEnd: Runnable
        ) {
            if (delegate.gradientEnabled && delegate.gradientAnimEnabled) {
                val matrix = delegate.matrixLazy.value
                // The matrix takes translateX before it is advanced, so the first frame draws at
                // the starting offset.
                matrix.setTranslate(delegate.translateX, 0f)
                delegate.translateX += step
                (delegate.textView.paint.shader as? LinearGradient)?.setLocalMatrix(matrix)
                // Changing the shader's matrix does not redraw by itself; invalidate makes the new
                // offset show.
                delegate.textView.invalidate()

                if (delegate.elapsed < duration) {
                    // The frame is posted to the view's queue, so every frame runs on the thread
                    // that handles this view.
                    delegate.textView.postDelayed(
                        GradientStepTask(delegate, duration, step, onEnd),
                        delegate.frameDelay
                    )
                    // elapsed is advanced after posting, but the posted frame reads it only when
                    // it runs, so it sees the new value.
                    delegate.elapsed += delegate.frameDelay
                } else {
                    delegate.elapsed = 0
                    onEnd.run()
                }
            }
        }

        /**
         * Runs animateGradient [repeat] times one after another, then onEnd. Text with no animated
         * gradient has no sweep to show, so onEnd runs at once.
         */
        fun playShimmer(delegate: GTextStyleDelegate, duration: Long, step: Float, onEnd: Runnable, repeat: Int) {
            if (!delegate.gradientEnabled || !delegate.gradientAnimEnabled) {
                onEnd.run()
                return
            }
            // For repeat 3 the chain runs with 3, 2, then 1, where next becomes onEnd itself; a
            // repeat of 1, 0 or less plays a single sweep.
            val next = if (repeat > 1) Runnable { playShimmer(delegate, duration, step, onEnd, repeat - 1) } else onEnd
            animateGradient(delegate, duration, step, next)
        }
    }

    /**
     * Rebuilds the text colouring from the current fields; setting a colour field alone has no
     * visible effect until this runs.
     */
    fun applyTextColors() {
        if (gradientEnabled) {
            // 渐变模式
            val paint = textView.paint
            // The gradient spans from x 0 to the measured width of the current text, for example 0
            // to 120 px for text 120 px wide. Two colours use CLAMP, so the end colours hold
            // beyond the span. Three colours use MIRROR, so the pattern reflects as the matrix
            // slides, and that shader starts at the shared matrix's current offset.
            val shader = if (gradientCenterColor == 0) {
                // 两色渐变
                LinearGradient(
                    0f, 0f,
                    textView.paint.measureText(textView.text.toString()), 0f,
                    gradientStartColor,
                    gradientEndColor,
                    Shader.TileMode.CLAMP
                )
            } else {
                // 三色渐变
                LinearGradient(
                    0f,
                    0f,
                    textView.paint.measureText(textView.text.toString()),
                    0f,
                    intArrayOf(
                        gradientStartColor,
                        gradientCenterColor,
                        gradientEndColor
                    ),
                    null,
                    Shader.TileMode.MIRROR
                ).also { localShader ->
                    localShader.setLocalMatrix(matrixLazy.value)
                }
            }
            // In gradient mode the view's colour list is left as it was, and the shader on its
            // paint decides the glyph colour.
            paint.shader = shader

        } else {
            // 普通文字渲染模式
            textView.paint.shader = null

            // currentTextColor is the colour for the view's current state, so after an earlier
            // call it may already be a state colour rather than the normal one.
            val normal = if (this.normalColor == 0) this.textView.currentTextColor else this.normalColor
            // Unset state colours fall back to normal, so a state with no colour of its own looks
            // unchanged.
            val pressed = if (this.pressedColor == 0) normal else this.pressedColor
            val disabled = if (this.disabledColor == 0) normal else this.disabledColor
            val selected = if (this.selectedColor == 0) normal else this.selectedColor

            // ColorStateList takes the first state set that matches, so order counts: pressed wins
            // over selected, both need enabled so a disabled view shows disabled even while
            // pressed, and the empty last set matches everything else.
            val colors = intArrayOf(pressed, selected, disabled, normal)
            val states = arrayOf(
                intArrayOf(android.R.attr.state_pressed, android.R.attr.state_enabled),  // pressed
                intArrayOf(android.R.attr.state_selected, android.R.attr.state_enabled), // selected
                intArrayOf(-android.R.attr.state_enabled),                               // disabled
                intArrayOf()                                                             // default
            )

            this.textView.setTextColor(ColorStateList(states, colors))
        }
    }

    fun applyTextStyle(style: TextStyle) {
        // t3_medium, t4_medium and t4_regular have no entry in styleSpecs, so for them nothing
        // changes.
        val spec = styleSpecs[style] ?: return
        // The size is set before the try, so it stays even if loading the font throws.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, spec.fontSize)
        // An exception while loading the font also skips line height and letter spacing, leaving
        // both as they were.
        try {
            textView.typeface = ResourcesCompat.getFont(textView.context, spec.fontResId)
            // Line height is set only on API 28 or later, only when positive and only if
            // lineHeightDisabled is off; otherwise the view keeps its current line spacing.
            if (!lineHeightDisabled) {
                spec.lineHeight.takeIf { it > 0 }?.let {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                        // DimenUtils turns the dp value into pixels, and the result is truncated
                        // to whole pixels.
                        textView.lineHeight = DimenUtils.dpToPx(textView.context, it.toFloat()).toInt()
                    }
                }
            }
            textView.letterSpacing = spec.letterSpacing
        } catch (_: Exception) {
            // 若字体加载失败，则保持默认字体
        }
    }

    /**
     * Recolours at once; gradientAnimEnabled is left untouched, so it may still be true when the
     * gradient is turned back on.
     */
    fun setGradientEnabled(values: Boolean) {
        gradientEnabled = values
        applyTextColors()
    }

    /**
     * Each colour read uses the field's current value as its default, so attributes that are not
     * given keep what was there. lineHeightDisabled is read before the style is applied because
     * applyTextStyle checks it.
     */
    fun readAttributes(typeArray: TypedArray) {
        // 初始化渐变模式
        gradientEnabled = typeArray.getBoolean(R.styleable.ehi_ui_GTextView_ehi_ui_text_enableColorGradiant, false)
        gradientAnimEnabled = gradientEnabled &&
                typeArray.getBoolean(R.styleable.ehi_ui_GTextView_ehi_ui_text_enableColorGradiantAnim, false)

        // 颜色配置初始化
        pressedColor =
            typeArray.getColor(R.styleable.ehi_ui_GTextView_ehi_ui_text_colorPressedText, pressedColor)
        normalColor =
            typeArray.getColor(R.styleable.ehi_ui_GTextView_ehi_ui_text_colorNormalText, normalColor)
        disabledColor =
            typeArray.getColor(R.styleable.ehi_ui_GTextView_ehi_ui_text_colorDisableText, disabledColor)
        selectedColor =
            typeArray.getColor(R.styleable.ehi_ui_GTextView_ehi_ui_text_colorSelectText, selectedColor)
        gradientStartColor =
            typeArray.getColor(R.styleable.ehi_ui_GTextView_ehi_ui_text_colorGradiantStart, gradientStartColor)
        gradientCenterColor =
            typeArray.getColor(R.styleable.ehi_ui_GTextView_ehi_ui_text_colorGradiantCenter, gradientCenterColor)
        gradientEndColor =
            typeArray.getColor(R.styleable.ehi_ui_GTextView_ehi_ui_text_colorGradiantEnd, gradientEndColor)
        // 行高配置
        lineHeightDisabled = typeArray.getBoolean(R.styleable.ehi_ui_GTextView_ehi_ui_text_disable_lineHeight, lineHeightDisabled)

        // Colours are applied before the style, so a gradient is measured at the text size in
        // effect before the style's size is set.
        applyTextColors()
        // 应用样式
        typeArray.getInt(R.styleable.ehi_ui_GTextView_ehi_ui_text_style, 0)
            .let { value -> TextStyle.values().firstOrNull { it.styleValue == value } }
            ?.let { applyTextStyle(it) }

        // Auto-size runs from 10 dp up to the current text size, in 1 dp steps; the size is read
        // after any style was applied, converted by DimenUtils to dp and truncated.
        if (typeArray.getBoolean(R.styleable.ehi_ui_GTextView_ehi_ui_text_enableAutoSize, false)) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(
                textView,
                10,
                DimenUtils.pxToDp(textView.context, textView.textSize).toInt(),
                1,
                TypedValue.COMPLEX_UNIT_DIP
            )
        }
    }

    /**
     * Meant for a view's constructor; reads the listed attributes with defStyle as the default
     * style attribute and no default style resource.
     */
    fun init(context: Context, attrs: AttributeSet?, defStyle: Int) {
        context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                R.attr.ehi_ui_text_colorDisableText,
                R.attr.ehi_ui_text_colorGradiantCenter,
                R.attr.ehi_ui_text_colorGradiantEnd,
                R.attr.ehi_ui_text_colorGradiantStart,
                R.attr.ehi_ui_text_colorNormalText,
                R.attr.ehi_ui_text_colorPressedText,
                R.attr.ehi_ui_text_colorSelectText,
                R.attr.ehi_ui_text_disable_lineHeight,
                R.attr.ehi_ui_text_enableAutoSize,
                R.attr.ehi_ui_text_enableColorGradiant,
                R.attr.ehi_ui_text_enableColorGradiantAnim,
                R.attr.ehi_ui_text_style,
                ),
            defStyle,
            0
        ).run {
            readAttributes(this)
            // Turns off standard ligatures on the text paint, after readAttributes, so it applies
            // whatever the attributes say.
            textView.paint.fontFeatureSettings = "'liga' off"
            // The TypedArray is released here and must not be read afterwards.
            recycle()
        }
    }
}
