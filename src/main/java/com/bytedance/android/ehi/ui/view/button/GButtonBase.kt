/*
 * A button base that paints a three-state background (normal, pressed, disabled) and can show an
 * icon inside its text. loadAttributes reads a TypedArray into icon, stroke, color and corner
 * fields, builds one drawable per state, then calls updateText and updateStateBackground.
 * applyStyle, setStateColor and setStateDrawable rebuild those same three drawables from code. The
 * three lateinit drawables are set only by loadAttributes, applyStyle or setStateDrawable, so
 * refreshCornerRadii and updateStateBackground need one of those to have run first. setAlpha and
 * setEnabled share enabledAlpha and disabledAlpha so that disabling can dim the whole view.
 */
package com.bytedance.android.ehi.ui.view.button

import android.annotation.SuppressLint
import android.content.Context
import android.content.res.TypedArray
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.StateListDrawable
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.content.res.AppCompatResources
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.withAlpha
import com.bytedance.android.ehi.ui.view.widget.MarginImageSpan
import com.renvenia.android.h.intelligence.R

abstract class GButtonBase(context: Context, attrs: AttributeSet?, defStyleAttr: Int) :
    GTextView(context, attrs, defStyleAttr) {
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    /**
     * Icon shown inside the text through a span; null means getTextComposite returns mButtonText
     * unchanged.
     */
    var mTextDrawable: Drawable? = null
    /**
     * Applied as a tint only when non-zero and mDrawableOriginColor is false, so a transparent (0)
     * tint can never be set here.
     */
    var mTextDrawableTintColor: Int = 0
    var mDrawableOriginColor: Boolean = false
    /**
     * Like mDrawableOriginColor, this flag keeps its value when applyTextStyle reloads attributes.
     */
    var mDrawableIntrinsicWidth: Boolean = false
    var mTextDrawablePadding: Int = 0
    /**
     * A value of 1 puts the icon after the text; any other value puts it before.
     */
    var mTextDrawableSide: Int = 0
    /**
     * Replaced with a new span each time getTextComposite runs with an icon present.
     */
    private var compositeSpan: MarginImageSpan? = null

    private var strokeWidth: Float = 0f
    private var strokeColor: Int = 0
    private var strokeColorDisabled: Int = 0
    private var strokeColorPressed: Int = 0
    private var colorPressed = 0
    var colorBgNormal = 0
    private var colorDisabled = 0
    private var radiusTL: Float = 0f
    private var radiusTR: Float = 0f
    private var radiusBR: Float = 0f
    private var radiusBL: Float = 0f
    var iconSize: Int = 0

    private lateinit var drawableNormal: Drawable
    private lateinit var drawablePressed: Drawable
    private lateinit var drawableDisabled: Drawable

    /**
     * -1 turns alpha mode off; only values within 0..1 make setEnabled switch the view's alpha.
     */
    private var disabledAlpha = -1f
    /**
     * Tracks the last alpha set through setAlpha, so re-enabling restores it rather than a fixed
     * value.
     */
    private var enabledAlpha = alpha

    /**
     * Source text for getTextComposite; text assigned straight to the view is overwritten on the
     * next updateText.
     */
    var mButtonText: CharSequence? = null

    val defaultPressedBgColor: Int
        get() = 0

    /**
     * Without attrs nothing is loaded, and the state drawables stay unset until applyStyle or
     * setStateDrawable runs.
     */
    init {
        if (attrs != null) {
            val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GButton)
            // Captured before loadAttributes calls updateText, which replaces the view's text with
            // the composite.
            mButtonText = text
            loadAttributes(typedArray, listOf())
        }

        gravity = Gravity.CENTER
        includeFontPadding = false
    }

    // Attributes listed in ignoreAttrs keep their current values.
    fun loadAttributes(
        typedArray: TypedArray,
        ignoreAttrs: List<Int>,
    ) {
        // finally recycles the array even if a read throws; updateText and updateStateBackground
        // run only after every read succeeds.
        try {
            // icon
            mTextDrawable = typedArray.getResourceId(
                R.styleable.GButton_ehi_ui_button_icon,
                -1
            ).takeIf { it != -1 }?.let {
                // The icon is reread on every load whatever ignoreAttrs holds, so a style without
                // an icon attribute clears an earlier icon.
                ContextCompat.getDrawable(context, it)
            }
            // Skipped by applyTextStyle so that a text style cannot reset this layout flag.
            if (R.styleable.GButton_ehi_ui_button_icon_origin_color !in ignoreAttrs) {
                mDrawableOriginColor = typedArray.getBoolean(
                    R.styleable.GButton_ehi_ui_button_icon_origin_color, false
                )
            }
            mTextDrawableTintColor =
                typedArray.getColor(R.styleable.GButton_ehi_ui_button_icon_tint, 0)
            if (!mDrawableOriginColor && mTextDrawableTintColor != 0) {
                mTextDrawable?.setTint(mTextDrawableTintColor)
            }
            // icon size
            iconSize = typedArray.getDimensionPixelSize(R.styleable.GButton_ehi_ui_button_icon_size, 0)

            // icon_intrinsic_width
            if (R.styleable.GButton_ehi_ui_button_icon_intrinsic_width !in ignoreAttrs) {
                mDrawableIntrinsicWidth = typedArray.getBoolean(
                    R.styleable.GButton_ehi_ui_button_icon_intrinsic_width, false
                )
            }

            // icon margin and side
            run {
                // Default margin is 4dp truncated to pixels, e.g. density 2.75 gives 11px and
                // density 3 gives 12px.
                mTextDrawablePadding = typedArray.getDimensionPixelOffset(
                    R.styleable.GButton_ehi_ui_button_text_icon_margin,
                    (4 * context.resources.displayMetrics.density).toInt()
                )
                mTextDrawableSide = typedArray.getInt(R.styleable.GButton_ehi_ui_button_text_icon_side, 0)
            }

            // disabled with alpha
            disabledAlpha = typedArray.getFloat(R.styleable.GButton_ehi_ui_button_colorDisable_InAlphaMode, -1f)

            // Shared fallback for each of the four corner radii read below.
            val radius = typedArray.getDimension(R.styleable.GButton_ehi_ui_button_cornerRadius, 0f)
            // style
            run {
                // stroke
                strokeColor = typedArray.getColor(R.styleable.GButton_ehi_ui_button_strokeColor, strokeColor)
                // Stroke colors and width default to their current field values, so a reload
                // without them keeps earlier strokes; the fill colors below fall back to 0
                // instead.
                strokeColorPressed =
                    typedArray.getColor(R.styleable.GButton_ehi_ui_button_strokeColorPressed, strokeColorPressed)

                strokeColorDisabled =
                    typedArray.getColor(R.styleable.GButton_ehi_ui_button_strokeColorDisable, strokeColorDisabled)
                strokeWidth = typedArray.getDimension(R.styleable.GButton_ehi_ui_button_strokeWidth, strokeWidth)

                colorBgNormal = typedArray.getColor(R.styleable.GButton_ehi_ui_button_colorNormal, 0)

                colorPressed = typedArray.getColor(R.styleable.GButton_ehi_ui_button_colorPressed, 0)
                // Pressed fill is resolved in order: explicit color, then a 50% blend with the
                // cover color, then alpha mode; if none is set it stays 0. Example: blending blue
                // 0xFF0000FF with black 0xFF000000 gives 0xFF00007F.
                if (colorPressed == 0) {
                    val coverColor = typedArray.getColor(R.styleable.GButton_ehi_ui_button_colorPressed_InCoverColor, 0)
                    if (coverColor != 0) {
                        colorPressed = ColorUtils.blendARGB(colorBgNormal, coverColor, 0.5f)
                    } else {
                        val alpha = typedArray.getFloat(R.styleable.GButton_ehi_ui_button_colorPressed_InAlphaMode, -1f)
                        if (alpha != -1f) {
                            colorPressed = withAlpha(alpha, colorBgNormal)
                        }
                    }
                }
                colorDisabled = typedArray.getColor(R.styleable.GButton_ehi_ui_button_colorDisable, 0)
                // In alpha mode a missing disabled fill or stroke copies the normal one, so the
                // disabled look comes from setEnabled's alpha; reassigning isEnabled reapplies
                // that alpha for the current state at once.
                if (disabledAlpha in 0.0..1.0) {
                    if (colorDisabled == 0) {
                        if (colorBgNormal != 0) {
                            colorDisabled = colorBgNormal
                        }
                    }

                    if (strokeColorDisabled == 0) {
                        if (strokeColor != 0) {
                            strokeColorDisabled = strokeColor
                        }
                    }
                    isEnabled = isEnabled
                }

                // Each corner attribute overrides the shared radius; e.g. radius 8dp with only TL
                // set to 0 rounds three corners.
                radiusTL = typedArray.getDimension(R.styleable.GButton_ehi_ui_button_radius_TL, radius)
                radiusTR = typedArray.getDimension(R.styleable.GButton_ehi_ui_button_radius_TR, radius)
                radiusBR = typedArray.getDimension(R.styleable.GButton_ehi_ui_button_radius_BR, radius)
                radiusBL = typedArray.getDimension(R.styleable.GButton_ehi_ui_button_radius_BL, radius)

                // A drawable resource takes precedence over the colors; if it is a
                // GradientDrawable, its stroke and corners are overwritten with the attribute
                // values, while other types are used as loaded.
                loadDrawable(typedArray, R.styleable.GButton_ehi_ui_button_drawableNormal)?.let {
                    drawableNormal = it
                    if (it is GradientDrawable) {
                        it.setStroke(strokeWidth.toInt(), strokeColor)
                        setCornersRadii(it)
                    }
                } ?: run {
                    // Without a resource, each state becomes a plain rectangle built from the
                    // colors, stroke and corners read above.
                    val drawable = GradientDrawable()
                    drawable.shape = GradientDrawable.RECTANGLE
                    drawable.setColor(colorBgNormal)
                    drawable.setStroke(strokeWidth.toInt(), strokeColor)
                    setCornersRadii(drawable)
                    drawableNormal = drawable
                }

                loadDrawable(typedArray, R.styleable.GButton_ehi_ui_button_drawablePressed)?.let {
                    drawablePressed = it
                    if (it is GradientDrawable) {
                        it.setStroke(strokeWidth.toInt(), strokeColorPressed)
                        setCornersRadii(it)
                    }
                } ?: run {
                    val drawable = GradientDrawable()
                    drawable.setColor(colorPressed)
                    drawable.setStroke(strokeWidth.toInt(), strokeColorPressed)
                    setCornersRadii(drawable)
                    drawablePressed = drawable
                }

                loadDrawable(typedArray, R.styleable.GButton_ehi_ui_button_drawableDisable)?.let {
                    drawableDisabled = it
                    if (it is GradientDrawable) {
                        setCornersRadii(it)
                        it.setStroke(strokeWidth.toInt(), strokeColorDisabled)
                    }
                } ?: run {
                    val drawable = GradientDrawable()
                    drawable.setColor(colorDisabled)
                    setCornersRadii(drawable)
                    drawable.setStroke(strokeWidth.toInt(), strokeColorDisabled)
                    drawableDisabled = drawable
                }
            }
        } finally {
            typedArray.recycle()
        }
        updateText()
        updateStateBackground()
    }
    /**
     * StateListDrawable uses the first entry whose states match, so order decides conflicts: a
     * disabled but focused view shows the pressed drawable, while a disabled selected view shows
     * the disabled one.
     */
    fun updateStateBackground() {
        val stateListDrawable = StateListDrawable()
        stateListDrawable.addState(intArrayOf(android.R.attr.state_pressed), drawablePressed)
        stateListDrawable.addState(intArrayOf(android.R.attr.state_focused), drawablePressed)
        stateListDrawable.addState(intArrayOf(-android.R.attr.state_enabled), drawableDisabled)
        stateListDrawable.addState(intArrayOf(android.R.attr.state_selected), drawablePressed)
        stateListDrawable.addState(intArrayOf(android.R.attr.state_enabled), drawableNormal)
        // Assigning a background can replace the view's padding with the drawable's padding, so
        // the current values are saved and restored around it.
        val paddingLeft = paddingLeft
        val paddingTop = paddingTop
        val paddingRight = paddingRight
        val paddingBottom = paddingBottom
        background = stateListDrawable
        setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
    }

    /**
     * Every parameter defaults to its current field, so callers pass only what changes; all three
     * states are always rebuilt as fresh GradientDrawables, replacing any drawable set from
     * attributes or setStateDrawable. A null radius keeps the current corners.
     */
    fun applyStyle(
        colorNormal: Int = this.colorBgNormal,
        colorPressed: Int = this.colorPressed,
        strokeColorPressed: Int = this.strokeColorPressed,

        colorDisabled: Int = this.colorDisabled,
        strokeColorDisabled: Int = this.strokeColorDisabled,

        strokeColor: Int = this.strokeColor,
        strokeWidth: Float = this.strokeWidth,
        radius: Float? = null
    ) {
        this.colorBgNormal = colorNormal
        this.colorPressed = colorPressed
        this.colorDisabled = colorDisabled

        this.strokeColorPressed = strokeColorPressed
        this.strokeColorDisabled = strokeColorDisabled
        this.strokeColor = strokeColor
        this.strokeWidth = strokeWidth

        radius?.let {
            this.radiusTL = it
            this.radiusTR = it
            this.radiusBL = it
            this.radiusBR = it
            if (::drawableNormal.isInitialized) refreshCornerRadii()
        }


        val normal = GradientDrawable()
        normal.shape = GradientDrawable.RECTANGLE
        normal.setColor(this.colorBgNormal)
        normal.setStroke(this.strokeWidth.toInt(), this.strokeColor)
        setCornersRadii(normal)
        drawableNormal = normal

        val pressed = GradientDrawable()
        pressed.setColor(this.colorPressed)
        pressed.setStroke(this.strokeWidth.toInt(), this.strokeColorPressed)
        setCornersRadii(pressed)
        drawablePressed = pressed

        val disabled = GradientDrawable()
        disabled.setColor(this.colorDisabled)
        setCornersRadii(disabled)
        disabled.setStroke(this.strokeWidth.toInt(), this.strokeColorDisabled)
        drawableDisabled = disabled

        updateStateBackground()
    }

    /**
     * Recurses into each layer of a LayerDrawable; drawables that are neither layered nor gradient
     * are left untouched.
     */
    private fun setCornersRadii(
        drawable: Drawable,
    ) {
        if (drawable is LayerDrawable) {
            for (i in 0 until drawable.numberOfLayers) {
                setCornersRadii(drawable.getDrawable(i))
            }
            return
        }
        if (drawable !is GradientDrawable) return
        // GradientDrawable reads this as x,y radius pairs for top-left, top-right, bottom-right
        // and bottom-left; a radius of 8 fills all eight slots with 8.
        drawable.cornerRadii = FloatArray(8).apply {
            set(0, radiusTL)
            set(1, radiusTL)
            set(2, radiusTR)
            set(3, radiusTR)
            set(4, radiusBR)
            set(5, radiusBR)

            set(6, radiusBL)
            set(7, radiusBL)
        }
    }

    /**
     * Reapplies the current corner fields to all three state drawables, which must already be
     * initialized.
     */
    fun refreshCornerRadii() {
        setCornersRadii(drawableNormal)
        setCornersRadii(drawableDisabled)
        setCornersRadii(drawablePressed)
    }

    /**
     * The icon is sized to its intrinsic bounds and carried by one space character; side 1 appends
     * that space after the text, other sides prepend it, and a null mButtonText leaves only the
     * icon.
     */
    open fun getTextComposite(): CharSequence? {
        return mTextDrawable?.let { drawable ->
            drawable.setBounds(
                0,
                0,
                drawable.intrinsicWidth,
                drawable.intrinsicHeight
            )

            // The margin goes into the span's second argument when the icon follows the text and
            // into its third when it precedes.
            compositeSpan = if (mTextDrawableSide == 1) {
                MarginImageSpan(
                    drawable, mTextDrawablePadding, 0
                )
            } else {
                MarginImageSpan(
                    drawable, 0, mTextDrawablePadding
                )
            }
            if (mTextDrawableSide == 1) {
                SpannedString(
                    SpannableStringBuilder().apply {
                        append(mButtonText ?: "")
                        append(" ", compositeSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                    }
                )
            } else {
                SpannedString(
                    SpannableStringBuilder().apply {
                        append(" ", compositeSpan, Spanned.SPAN_INCLUSIVE_EXCLUSIVE)
                        append(mButtonText ?: "")
                    }
                )
            }
        } ?: mButtonText
    }

    /**
     * Rebuilds the text from mButtonText after inflation; final, so subclasses cannot drop this
     * step.
     */
    final override fun onFinishInflate() {
        super.onFinishInflate()
        updateText()
    }

    /**
     * Recording the value here is what setEnabled(true) restores; setEnabled itself calls
     * super.setAlpha so that the disabled alpha never overwrites it.
     */
    override fun setAlpha(alpha: Float) {
        super.setAlpha(alpha)
        enabledAlpha = alpha
    }

    /**
     * Outside alpha mode the view's alpha is left as it is.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        if (disabledAlpha in 0.0..1.0) {
            super.setAlpha(if (enabled) enabledAlpha else disabledAlpha)
        }
    }

    /**
     * Only the normal fill changes; pressed and disabled keep their earlier colors and are not
     * derived again from the new one.
     */
    fun setStateColor(color: Int) {
        applyStyle(
            colorNormal = color
        )
    }

    /**
     * One drawable serves every state, so pressing or disabling shows no change in the background;
     * corners apply only to gradient or layered drawables.
     */
    fun setStateDrawable(drawable: Drawable) {
        drawableNormal = drawable
        drawablePressed = drawable
        drawableDisabled = drawable

        refreshCornerRadii()
        updateStateBackground()
    }

    /**
     * Reads the style twice: button attributes through loadAttributes, which keeps the two icon
     * layout flags and recycles its array, then text attributes through delegate.
     */
    @SuppressLint("CustomViewStyleable")
    fun applyTextStyle(textStyleId: Int) {
        val typedArray = context.obtainStyledAttributes(
            textStyleId,
            R.styleable.GButton
        )
        loadAttributes(
            typedArray, listOf(
                R.styleable.GButton_ehi_ui_button_icon_origin_color,
                R.styleable.GButton_ehi_ui_button_icon_intrinsic_width
            )
        )

        val textTypedArray = context.obtainStyledAttributes(
            textStyleId,
            R.styleable.GTextView
        )
        delegate.readAttributes(textTypedArray)
        textTypedArray.recycle()
    }

    /**
     * A resource id of -1 marks a missing attribute and yields null, which sends the caller to its
     * fallback.
     */
    fun loadDrawable(typedArray: TypedArray, attr: Int): Drawable? {
        return typedArray.getResourceId(
            attr,
            -1
        ).takeIf { it != -1 }?.let {
            AppCompatResources.getDrawable(context, it)
        }
    }

    /**
     * Must be called again after changing mButtonText, the icon, its side or its margin, since
     * none of these updates the text alone.
     */
    fun updateText() {
        text = getTextComposite()
    }
}
