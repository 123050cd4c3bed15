/*
 * Builds a text button whose background is a StateListDrawable of three drawables (normal, pressed
 * and disabled), and whose text is a label with an optional icon carried by an IconSpan. XML
 * attributes, a style resource or the setters fill the color, stroke, radius and icon fields.
 * applyAttributes and setStateColors turn those fields into GradientDrawables, while
 * setStateDrawables takes ready-made drawables. Both paths end in updateBackground, which wraps
 * the three drawables into the state list. The three drawable fields must be assigned before
 * updateBackground or updateCornerRadii run. A disabled alpha in 0..1 makes setEnabled dim the
 * whole view.
 */
package com.bytedance.android.ehi.ui.view.button.common

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.ColorStateList
import android.content.res.TypedArray
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.bytedance.android.ehi.ui.view.GTextView
import com.renvenia.android.h.intelligence.R
import common.ui.widget.text.style.span.image.IconSpan
import ui.color.ColorAlpha

/**
 * 通用Button，支持四态样式
 */
open class GButton : GTextView {

    /**
     * Gap in pixels between the icon and the label, passed to IconSpan; it defaults to 4dp when
     * read from attributes.
     */
    private var iconSpacing = 0
    /**
     * Holds ICON_POSITION_LEFT or ICON_POSITION_RIGHT; any value other than ICON_POSITION_RIGHT
     * puts the icon before the label.
     */
    private var iconPosition = 0
    /**
     * Rebuilt on every updateText call while an icon is set; only the most recent span is kept.
     */
    private var iconSpan: IconSpan? = null

    /**
     * Kept apart from text because text is replaced by the composite of label and icon
     * placeholder, so reading text back would include that placeholder.
     */
    private var label: CharSequence? = null  // 按钮的文字

    /**
     * Stroke width in pixels; every drawable gets it truncated to Int, so 1.7f draws a 1px border.
     */
    private var strokeWidth = 0f  // 边框的线长

    private var strokeColorNormal = 0  //normal状态的边框颜色
    private var strokeColorDisabled = 0 //disabled状态的边框颜色
    /**
     * Sentinel 0 meaning the attribute was not set; since it equals fully transparent black, a
     * color attribute set to #00000000 is treated as unset.
     */
    private var unsetColor = 0
    /**
     * Zero, used only as the starting value of the three background colors, so an unconfigured
     * button has transparent backgrounds.
     */
    val defaultPressedBgColor = 0
    /**
     * Pressed border color; focused and selected states also show it, because they share the
     * pressed drawable.
     */
    private var strokeColorPressed = 0
    /**
     * Stays 0f, so with no corner radius attribute the corners are square unless per-corner
     * attributes are set.
     */
    private var defaultCornerRadius = 0f

    /**
     * Per-corner radii in pixels, written into each GradientDrawable as an x and y pair by
     * setCornersRadii.
     */
    private var radiusTopLeft = 0f
    private var radiusTopRight = 0f
    private var radiusBottomRight = 0f
    private var radiusBottomLeft = 0f

    /**
     * Assigned by applyAttributes, setStateColors or setStateDrawables; updateBackground and
     * updateCornerRadii read all three, so they must run after one of those.
     */
    private lateinit var normalDrawable: Drawable  // normal状态的背景色
    private lateinit var pressedDrawable: Drawable // pressed状态的背景色
    private lateinit var disabledDrawable: Drawable //disabled状态的背景色
    /**
     * A null value means text is just the label.
     */
    private var iconDrawable: Drawable? = null

    /**
     * 按压态的背景色
     */
    private var pressedBgColor: Int = defaultPressedBgColor

    /**
     * normal状态下的背景色
     */
    var colorBgNormal: Int = defaultPressedBgColor

    /**
     * disabled状态的背景色
     */
    private var disabledBgColor: Int = defaultPressedBgColor
    /**
     * Alpha for the whole view while disabled; only values in 0..1 switch this mode on, so the
     * default -1 leaves alpha alone in setEnabled.
     */
    private var disabledAlpha: Float = DEFAULT_DISABLED_ALPHA
    /**
     * Last alpha given to setAlpha, restored when the view is enabled again.
     */
    private var currentAlpha: Float = 1f

    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Runs after GTextView's constructor, so text already set from XML can be taken as the
        // label.
        initAttributes(context, attrs)
    }

    /**
     * With an icon, its bounds are fixed to its intrinsic size, and a single space carrying the
     * span is placed after the label for ICON_POSITION_RIGHT or before it otherwise; the result is
     * copied into an immutable SpannedString. Without an icon, the label itself is returned,
     * possibly null.
     */
    private fun getTextComposite(): CharSequence? {
        return if (iconDrawable != null) {
            iconDrawable?.apply {
                setBounds(0, 0, intrinsicWidth, intrinsicHeight)
            }

            iconSpan =
                if (iconPosition == ICON_POSITION_RIGHT) IconSpan(iconDrawable!!, iconSpacing) else IconSpan(
                    iconDrawable!!, rightMargin = iconSpacing
                )
            if (iconPosition == ICON_POSITION_RIGHT) {
                val builder = SpannableStringBuilder()
                // A null label counts as empty, leaving only the icon's placeholder space.
                builder.append(label ?: "")
                builder.append(" ", iconSpan, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                SpannedString(builder)
            } else {
                val builder = SpannableStringBuilder()
                builder.append(" ", iconSpan, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                builder.append(label ?: "")
                SpannedString(builder)
            }
        } else {
            label
        }
    }

    /**
     * 设置圆角属性
     * @param updateDrawable Drawable
     */
    private fun setCornersRadii(updateDrawable: Drawable) {
        // Recurses into each layer, so GradientDrawables nested in LayerDrawables are rounded too;
        // any other drawable type is left unchanged.
        if (updateDrawable is LayerDrawable) {
            for (i in 0 until updateDrawable.numberOfLayers) {
                setCornersRadii(updateDrawable.getDrawable(i))
            }
        } else if (updateDrawable is GradientDrawable) {
            // Eight values, an x and a y radius per corner, going clockwise from top-left; for
            // example radii 8, 8, 0, 0 give 8,8,8,8,0,0,0,0 and round only the top.
            updateDrawable.cornerRadii = floatArrayOf(
                radiusTopLeft, radiusTopLeft,
                radiusTopRight, radiusTopRight,
                radiusBottomRight, radiusBottomRight,
                radiusBottomLeft, radiusBottomLeft
            )
        }
    }

    /**
     * 初始化属性
     * @param context [@android.annotation.NonNull] Context
     * @param attributeSet [@android.annotation.Nullable] AttributeSet 属性
     */
    fun initAttributes(context: Context, attributeSet: AttributeSet?) {
        // Without an AttributeSet nothing is read, so the three state drawables stay unassigned
        // until a color or drawable setter runs.
        if (attributeSet != null) {
            val textStyle = context.obtainStyledAttributes(attributeSet, R.styleable.GButton)
            // Captures the text the superclass already set, before updateText replaces it with the
            // composite.
            label = text
            // applyAttributes recycles textStyle in its finally block.
            applyAttributes(textStyle)
        }

        // Set after all attributes are read, so this centering always wins over a gravity given in
        // XML.
        gravity = Gravity.CENTER
        includeFontPadding = false // 去除文字 padding
    }

    /**
     * 设置icon
     * @param drawableId Drawable Res
     */
    fun setIconResource(drawableId: Int) {
        // -1 is the no-icon sentinel, the same default applyAttributes uses.
        iconDrawable = if (drawableId != -1) ContextCompat.getDrawable(context, drawableId) else null

        updateText()
    }

    /**
     * 设置disabled态的背景
     * @return GradientDrawable 返回背景色
     */
    fun createDisabledBackground(): GradientDrawable {
        // Each create method builds a fresh GradientDrawable from the current fields, so a color
        // change shows only after the drawables are rebuilt and updateBackground runs.
        val disabledDrawable = GradientDrawable()
        disabledDrawable.setColor(disabledBgColor)
        setCornersRadii(disabledDrawable)
        disabledDrawable.setStroke(strokeWidth.toInt(), strokeColorDisabled)
        return disabledDrawable
    }

    /**
     * 绘制默认的背景
     * @return GradientDrawable 返回背景
     */
    fun createNormalBackground(): GradientDrawable {
        val gradientDrawable = GradientDrawable()
        gradientDrawable.shape = GradientDrawable.RECTANGLE
        gradientDrawable.setColor(colorBgNormal)
        gradientDrawable.setStroke(strokeWidth.toInt(), strokeColorNormal)
        setCornersRadii(gradientDrawable)
        return gradientDrawable
    }

    /**
     * 设置点击态的背景
     * @return GradientDrawable 返回背景
     */
    fun createPressedBackground(): GradientDrawable {
        val gradientCoverState = GradientDrawable()
        gradientCoverState.setColor(pressedBgColor)
        gradientCoverState.setStroke(strokeWidth.toInt(), strokeColorPressed)
        setCornersRadii(gradientCoverState)
        return gradientCoverState
    }

    /**
     * 提供一个用于刷新文字的方法
     */
    fun updateText() {
        // Recomputed from label and iconDrawable each time; call it after changing either one.
        text = getTextComposite()
    }

    /**
     * 更新背景
     */
    fun updateBackground() {
        // StateListDrawable picks the first entry whose states match, in the order added, so the
        // order below is the priority. A disabled, selected view hits the not-enabled entry first
        // and shows disabledDrawable. An enabled, selected view shows pressedDrawable. An enabled
        // view in none of those states shows normalDrawable.
        val backgroundDrawable = StateListDrawable()
        backgroundDrawable.addState(
            intArrayOf(android.R.attr.state_pressed),
            pressedDrawable
        )
        backgroundDrawable.addState(
            intArrayOf(android.R.attr.state_focused),
            pressedDrawable
        )
        backgroundDrawable.addState(
            intArrayOf(-android.R.attr.state_enabled),
            disabledDrawable
        )
        backgroundDrawable.addState(
            intArrayOf(android.R.attr.state_selected),
            pressedDrawable
        )
        backgroundDrawable.addState(
            intArrayOf(android.R.attr.state_enabled),
            normalDrawable
        )
        // Padding is captured first because assigning a background can replace the view's padding
        // with the drawable's padding.
        val originPaddingLeft = paddingLeft
        val originPaddingTop = paddingTop
        val originPaddingRight = paddingRight
        val originPaddingBottom = paddingBottom
        background = backgroundDrawable

        // setBackground方法会重置padding，这里恢复原来的padding。
        setPadding(
            originPaddingLeft,
            originPaddingTop,
            originPaddingRight,
            originPaddingBottom
        )
    }

    /**
     * Reapplies the current four radii to all three drawables in place; only GradientDrawables,
     * directly or inside LayerDrawables, change.
     */
    fun updateCornerRadii() {
        setCornersRadii(normalDrawable)
        setCornersRadii(disabledDrawable)
        setCornersRadii(pressedDrawable)
    }

    /**
     * 在view加载完成后调用
     */
    override fun onFinishInflate() {
        super.onFinishInflate()
        // Rebuilds text after inflation so that the label and icon from XML appear together.
        updateText()
    }

    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        // Recorded only here; setEnabled calls super.setAlpha directly, so the dimmed value never
        // overwrites it.
        currentAlpha = alpha
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        // Example: after setAlpha(0.8f) with disabledAlpha 0.4, disabling shows 0.4 and enabling
        // restores 0.8; outside 0..1 the alpha is not touched.
        if (disabledAlpha >= 0 && disabledAlpha <= 1) {
            super.setAlpha(if (enabled) currentAlpha else disabledAlpha)
        }
    }

    fun setStateDrawable(drawable: Drawable) {
        // One drawable serves all three states; a null radius keeps the current radii, which
        // updateCornerRadii still applies.
        setStateDrawables(drawable, drawable, drawable, null)
    }

    /**
     * 设置style样式
     * @param style Int 样式
     */
    @SuppressLint("CustomViewStyleable")
    fun initStyle(style: Int) {
        // applyAttributes recycles this first array, so only the second is recycled here.
        var typedArray = context.obtainStyledAttributes(style, R.styleable.GButton)
        applyAttributes(typedArray)

        typedArray = context.obtainStyledAttributes(style, R.styleable.ehi_ui_GTextView)
        // delegate comes from GTextView and reads the text attributes of the same style.
        delegate.readAttributes(typedArray)
        typedArray.recycle()
    }

    /**
     * 解析属性值
     * @param typedArray TypedArray 属性
     */
    fun applyAttributes(typedArray: TypedArray) {
        try {
            // -1 marks an absent resource, giving no icon.
            val iconDrawableId = typedArray.getResourceId(R.styleable.GButton_ehi_ui_button_text_icon, -1)
            iconDrawable = if (iconDrawableId != -1) ContextCompat.getDrawable(
                context, iconDrawableId
            ) else null

            // The default is 4dp in pixels, for example 12px at density 3.
            iconSpacing = typedArray.getDimensionPixelOffset(
                R.styleable.GButton_ehi_ui_button_text_icon_h,
                (4 * context.resources.displayMetrics.density).toInt()
            )

            iconPosition =
                typedArray.getInt(R.styleable.GButton_ehi_ui_button_text_icon_side, ICON_POSITION_LEFT)

            // The default of -1 keeps alpha mode off.
            disabledAlpha =
                typedArray.getFloat(R.styleable.GButton_ehi_ui_button_colorDisable_InAlphaMode, DEFAULT_DISABLED_ALPHA)

            // Serves as the fallback for each per-corner radius below; for example, cornerRadius
            // 8dp with only radius_TL set to 0 gives a square top-left corner and 8dp on the
            // others.
            val defaultCornerRadius =
                typedArray.getDimension(R.styleable.GButton_ehi_ui_button_cornerRadius, defaultCornerRadius)

            // Stroke attributes fall back to the current field values, so a style applied later
            // through initStyle keeps earlier values that it does not set.
            strokeColorNormal = typedArray.getColor(R.styleable.GButton_ehi_ui_button_strokeColor, strokeColorNormal)
            strokeColorPressed =
                typedArray.getColor(R.styleable.GButton_ehi_ui_button_strokeColorPressed, strokeColorPressed)
            strokeColorDisabled =
                typedArray.getColor(R.styleable.GButton_ehi_ui_button_strokeColorDisable, strokeColorDisabled)
            strokeWidth = typedArray.getDimension(R.styleable.GButton_ehi_ui_button_strokeWidth, strokeWidth)

            // 如果用户设置了色值，比如为使用时候，直接使用常规色值。否则使用透明度
            colorBgNormal = typedArray.getColor(R.styleable.GButton_ehi_ui_button_colorNormal, unsetColor)
            // Pressed color is resolved in this order. First comes an explicit colorPressed. Next
            // is the normal color blended half and half with the cover color: white 0xFFFFFFFF
            // with a black cover gives 0xFF7F7F7F. Then ColorAlpha.withAlpha is applied to the
            // normal color with the alpha-mode factor. Otherwise it stays unsetColor, so
            // colorBgNormal must be read first.
            pressedBgColor = typedArray.getColor(R.styleable.GButton_ehi_ui_button_colorPressed, unsetColor)
            if (pressedBgColor == unsetColor) {
                val coverColor = typedArray.getColor(R.styleable.GButton_ehi_ui_button_colorPressed_InCoverColor, unsetColor)
                if (coverColor != unsetColor) {
                    pressedBgColor = ColorUtils.blendARGB(colorBgNormal, coverColor, PRESSED_COVER_OPACITY)
                } else {
                    val alpha = typedArray.getFloat(R.styleable.GButton_ehi_ui_button_colorPressed_InAlphaMode, -1f)
                    if (alpha != -1f) {
                        pressedBgColor = ColorAlpha.withAlpha(colorBgNormal, alpha)
                    }
                }
            }
            // Unlike strokes, background colors fall back to unsetColor, so a style that omits one
            // resets it to 0.
            disabledBgColor = typedArray.getColor(R.styleable.GButton_ehi_ui_button_colorDisable, unsetColor)

            // 兼容以alpha模式设置disable态的颜色
            if (disabledAlpha >= 0 && disabledAlpha <= 1) {
                // In alpha mode the view alpha gives the disabled look, so an unset disabled color
                // or stroke copies the normal one.
                if (disabledBgColor == unsetColor && colorBgNormal != unsetColor) {
                    disabledBgColor = colorBgNormal
                }
                if (strokeColorDisabled == unsetColor && strokeColorNormal != unsetColor) {
                    strokeColorDisabled = strokeColorNormal
                }
                // Re-runs setEnabled with the current state so the disabled alpha takes effect
                // right away.
                isEnabled = isEnabled
            }

            radiusTopLeft = typedArray.getDimension(
                R.styleable.GButton_ehi_ui_button_radius_TL,
                defaultCornerRadius
            )
            radiusTopRight = typedArray.getDimension(
                R.styleable.GButton_ehi_ui_button_radius_TR,
                defaultCornerRadius
            )
            radiusBottomRight = typedArray.getDimension(
                R.styleable.GButton_ehi_ui_button_radius_BR,
                defaultCornerRadius
            )
            radiusBottomLeft = typedArray.getDimension(
                R.styleable.GButton_ehi_ui_button_radius_BL,
                defaultCornerRadius
            )
            // A drawable attribute takes precedence over the colors. A GradientDrawable gets the
            // stroke and radii; other types, a LayerDrawable included, are used as loaded. Without
            // the attribute, the drawable is built from the colors.
            loadDrawable(
                typedArray, R.styleable.GButton_ehi_ui_button_drawableNormal
            )?.also {
                normalDrawable = it
                (normalDrawable as? GradientDrawable)?.run {
                    setStroke(
                        strokeWidth.toInt(),
                        strokeColorNormal
                    )
                    setCornersRadii(normalDrawable)
                }
            } ?: run {
                normalDrawable = createNormalBackground()
            }

            loadDrawable(
                typedArray, R.styleable.GButton_ehi_ui_button_drawablePressed
            )?.also {
                pressedDrawable = it
                (pressedDrawable as? GradientDrawable)?.run {
                    setStroke(
                        strokeWidth.toInt(),
                        strokeColorPressed
                    )
                    setCornersRadii(pressedDrawable)
                }
            } ?: run {
                pressedDrawable = createPressedBackground()
            }

            loadDrawable(
                typedArray, R.styleable.GButton_ehi_ui_button_drawableDisable
            )?.also {
                disabledDrawable = it
                (disabledDrawable as? GradientDrawable)?.run {
                    setCornersRadii(disabledDrawable)
                    setStroke(
                        strokeWidth.toInt(),
                        strokeColorDisabled
                    )
                }
            } ?: run {
                disabledDrawable = createDisabledBackground()
            }
        } finally {
            // Recycled even when reading throws, so callers must not use typedArray after this
            // call.
            typedArray.recycle()
        }
        // Text and background are rebuilt only once every field is set.
        updateText()
        updateBackground()
    }

    /**
     * 获取具体的drawable
     * @param typedArray TypedArray Array类型
     * @param index Int 角标
     * @return Drawable?
     */
    fun loadDrawable(typedArray: TypedArray, index: Int): Drawable? {
        // getResourceId returns the default -1 when the attribute is missing or is not a resource
        // reference.
        val resId = typedArray.getResourceId(index, -1)
        return if (resId != -1) AppCompatResources.getDrawable(
            context, resId
        ) else null
    }

    /**
     * Set different colors for different states.
     * @param normalColor 正常颜色
     * @param pressedColor 点击颜色
     * @param pressedStrokeColor 点击border颜色
     * @param disabledColor disabled颜色
     * @param disabledStrokeColor disabled border颜色
     * @param normalStrokeColor normal border颜色
     * @param strokeWidth_ border宽度
     * @param uniformRadius 统一圆角
     */
    fun setStateColors(
        normalColor: Int = colorBgNormal,
        pressedColor: Int = pressedBgColor,
        pressedStrokeColor: Int = strokeColorPressed,
        disabledColor: Int = disabledBgColor,
        disabledStrokeColor: Int = strokeColorDisabled,
        normalStrokeColor: Int = strokeColorNormal,
        strokeWidth_: Float = strokeWidth,
        uniformRadius: Float? = null
    ) {
        // Defaults are the current fields, so a named call such as setStateColors(pressedColor =
        // x) changes only that value.
        colorBgNormal = normalColor
        pressedBgColor = pressedColor
        disabledBgColor = disabledColor

        strokeColorPressed = pressedStrokeColor
        strokeColorDisabled = disabledStrokeColor
        strokeColorNormal = normalStrokeColor

        strokeWidth = strokeWidth_

        // Rebuilding discards any drawables set through setStateDrawables or drawable attributes.
        normalDrawable = createNormalBackground()
        pressedDrawable = createPressedBackground()
        disabledDrawable = createDisabledBackground()

        // Applied after the rebuild because the create methods used the old radii; setUniformRadii
        // then reshapes the new drawables.
        uniformRadius?.let { setUniformRadii(it) }

        updateBackground()
    }

    /**
     * 设置不同状态下的drawable，设置了同时，上述多色设置不生效
     * @param drawableNormal normal状态下的drawable
     * @param drawablePressed pressed状态下的drawable
     * @param drawableDisabled disabled状态下的drawable
     * @param uniformRadius 统一圆角
     */
    fun setStateDrawables(
        drawableNormal: Drawable,
        drawablePressed: Drawable,
        drawableDisabled: Drawable,
        uniformRadius: Float?
    ) {
        // Replaces all three; colors set earlier have no effect until setStateColors rebuilds.
        normalDrawable = drawableNormal
        pressedDrawable = drawablePressed
        disabledDrawable = drawableDisabled
        uniformRadius?.let { setUniformRadii(it) }
        // Runs even when uniformRadius is null, so the supplied GradientDrawables take the
        // button's current radii.
        updateCornerRadii()
        updateBackground()
    }

    /**
     * 设置统一的圆角
     * @param uniformRadius Float 圆角尺寸
     */
    fun setUniformRadii(uniformRadius: Float) {
        setRadii(uniformRadius, uniformRadius, uniformRadius, uniformRadius)
    }

    /**
     * 设置圆角大小
     * @param radiusTopLeft_ 左上角
     * @param radiusTopRight_ 右上角
     * @param radiusDownLeft_ 左下角
     * @param radiusDownRight_ 右下角
     */
    fun setRadii(
        radiusTopLeft_: Float,
        radiusTopRight_: Float,
        radiusDownLeft_: Float,
        radiusDownRight_: Float
    ) {
        // The parameters take bottom-left before bottom-right, while the radii array in
        // setCornersRadii lists bottom-right first.
        radiusTopLeft = radiusTopLeft_
        radiusTopRight = radiusTopRight_
        radiusBottomLeft = radiusDownLeft_
        radiusBottomRight = radiusDownRight_
        updateCornerRadii()
    }

    /**
     * 设置icon
     * @param iconDrawable_ Drawable drawable
     */
    fun setIconDrawable(iconDrawable_: Drawable?) {
        iconDrawable = iconDrawable_
        updateText()
    }

    /**
     * Text is rebuilt at once, keeping the current icon.
     */
    fun setLabel(text: CharSequence) {
        label = text
        updateText()
    }

    /**
     * 只设置normal状态的背景色，其他保持不变
     */
    fun setStateColor(color: Int) {
        // Only the normal color changes; a pressed color that was derived earlier from the old
        // normal color is not recalculated.
        setStateColors(color)
    }

    /**
     * The style setter the sized buttons call: the same background colours, stroke and radius as
     * [setStateColors], in its order.
     */
    fun setBackgroundColors(
        normalBackgroundColor: Int = colorBgNormal,
        pressedBackgroundColor: Int = pressedBgColor,
        pressedStrokeColor: Int = strokeColorPressed,
        disabledBackgroundColor: Int = disabledBgColor,
        disabledStrokeColor: Int = strokeColorDisabled,
        normalStrokeColor: Int = strokeColorNormal,
        strokeWidthPx: Float = strokeWidth,
        cornerRadiusPx: Float? = null
    ) = setStateColors(
        normalBackgroundColor, pressedBackgroundColor, pressedStrokeColor, disabledBackgroundColor,
        disabledStrokeColor, normalStrokeColor, strokeWidthPx, cornerRadiusPx
    )

    /** The drawables for each state, as [setStateDrawables]. */
    fun setBackgroundDrawables(
        normalDrawable: Drawable,
        pressedDrawable: Drawable,
        disableDrawable: Drawable,
        cornerRadiusPx: Float?
    ) = setStateDrawables(normalDrawable, pressedDrawable, disableDrawable, cornerRadiusPx)

    /** The button attributes written on the sized button that holds this one. */
    fun initButtonAttrs(context: Context, attributeSet: AttributeSet?) = initAttributes(context, attributeSet)

    /** The text attributes written on the sized button that holds this one. */
    fun initTextAttrs(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) =
        delegate.init(context, attributeSet, defStyleAttr)

    /** Button attributes of a style, read with R.styleable.GButton. */
    fun applyButtonStyle(typedArray: TypedArray) = applyAttributes(typedArray)

    /** Text attributes of a style, read with R.styleable.ehi_ui_GTextView. */
    fun applyTextStyle(typedArray: TypedArray) {
        // typedArray is recycled here, so callers must not reuse it.
        delegate.readAttributes(typedArray)
        typedArray.recycle()
    }

    /**
     * Both fields hold values only between setLoadingTransparent(true) and
     * setLoadingTransparent(false); otherwise they are null.
     */
    private var colorsBeforeLoading: ColorStateList? = null
    private var backgroundBeforeLoading: Drawable? = null

    /**
     * While loading, the text and background are hidden so only the loading animation shows;
     * afterwards both come back as they were (the state drawables keep their own alphas).
     */
    fun setLoadingTransparent(transparent: Boolean) {
        // Padding is captured because setting or clearing the background can change it.
        val originPaddingLeft = paddingLeft
        val originPaddingTop = paddingTop
        val originPaddingRight = paddingRight
        val originPaddingBottom = paddingBottom
        if (transparent) {
            // The text is made transparent rather than removed, so it still takes up its space
            // while hidden.
            colorsBeforeLoading = textColors
            backgroundBeforeLoading = background
            setTextColor(ColorStateList.valueOf(Color.TRANSPARENT))
            background = null
        } else {
            // Without a saved list, the text color is left as it is.
            colorsBeforeLoading?.let { setTextColor(it) }
            colorsBeforeLoading = null
            // A background set while loading stays.
            if (background == null) background = backgroundBeforeLoading
            backgroundBeforeLoading = null
        }
        // Restored in both branches.
        setPadding(originPaddingLeft, originPaddingTop, originPaddingRight, originPaddingBottom)
    }

    companion object {
        /**
         * -1 lies outside 0..1, the range that setEnabled and applyAttributes check.
         */
        const val DEFAULT_DISABLED_ALPHA = -1f
        /**
         * These values match the ints read from the text_icon_side attribute.
         */
        const val ICON_POSITION_LEFT = 0
        const val ICON_POSITION_RIGHT = 1
        /**
         * Weight of the cover color in ColorUtils.blendARGB; 0.5 mixes the two colors equally.
         */
        const val PRESSED_COVER_OPACITY = 0.5f //点击Cover的透明度
    }
}
