/*
 * Turns the gd_* XML attributes into a LayerDrawable that views use as their background. Its
 * bottom layer is always a GradientDrawable, and a ShadowDrawable and then a bitmap layer may be
 * stacked above it. init reads the attributes into an array in a fixed order, and applyAttributes
 * reads each value back by its position in that array. applyAttributes also stores strokeWidth,
 * cornerRadii and clipEnabled. draw reads these to clip the view's own drawing, and the shadow
 * layer receives the same radii and stroke width. One of initDrawables, init or applyAttributes
 * must run before gradientConfig, apply, getLayerDrawable or draw touches the lateinit drawables.
 */
package com.android.kwdy.lgradient

import android.content.Context
import android.content.res.Resources
import android.content.res.TypedArray
import android.graphics.BlendMode
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Path
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.os.Build
import android.util.AttributeSet
import android.util.TypedValue

import com.renvenia.android.h.intelligence.R

class GradientLayerHelper {
    /**
     * 背景 渐变
     */
    lateinit var gdDrawable: GradientDrawable

    /**
     * 层集合图层
     */
    lateinit var drawable: LayerDrawable

    /**
     * 是否边缘裁剪
     */
    var clipEnabled = false

    /**
     * 圆角度数
     */
    var cornerRadii: FloatArray? = null

    /**
     * 线宽
     */
    var strokeWidth = 0

    /**
     * Path 数据是否已经变化?
     */
    var pathDirty = false

    /**
     * 剪切路径
     */
    val clipPath = Path()

    /**
     * 边界
     */
    val bounds = RectF()

    companion object {
        /**
         * 读取 float 或 fraction 值, 无值时返回 -1
         */
        @JvmStatic
        fun getFloatOrFraction(a: TypedArray, index: Int): Float {
            // Reads the fraction with base and parent base of 1, so both "50%" and "50%p" give
            // 0.5. Callers treat -1 as "not set", so an explicit value of -1 cannot be told apart
            // from a missing one.
            var value = a.peekValue(index)
            var result: Float = -1f
            if (value != null) {
                result =
                    if (value.type == TypedValue.TYPE_FRACTION) {
                        value.getFraction(1.0F, 1.0F)
                    } else {
                        value.getFloat()
                    }
            }
            return result
        }
    }

    /**
     * A settings gradient drawn instead of the attributes' colours; null, or a colour that does
     * not parse, keeps them.
     */
    var gradientConfig: GradientConfig? = null
        set(value) {
            // The config is stored even when it cannot be used. A null config or an unparseable
            // colour throws inside runCatching, so the previous colours stay. Only the assignment
            // in onSuccess touches gdDrawable, so it must already be initialised.
            field = value
            runCatching { intArrayOf(Color.parseColor(value!!.startColor), Color.parseColor(value.endColor)) }
                .onSuccess { gdDrawable.colors = it }
        }

    /**
     * The layer drawable that the views take as their background.
     */
    fun getLayerDrawable(): LayerDrawable = drawable

    /** A solid fill for the gradient layer, taken when [apply] is called. */
    var fillColor: Int = Color.TRANSPARENT

    /** Fills the gradient layer with [fillColor] and redraws. */
    fun apply() {
        // A single solid colour replaces any gradient colours, including those from
        // gradientConfig. Calling apply after setting gradientConfig therefore wipes that
        // gradient.
        gdDrawable.setColor(fillColor)
        drawable.invalidateSelf()
    }

    /**
     * 初始化一个
     */
    fun initDrawables() {
        // Each call replaces both drawables and drops any shadow or bitmap layers added earlier.
        // Callers must fetch getLayerDrawable again after re-initialising.
        gdDrawable = GradientDrawable()
        drawable = LayerDrawable(arrayOf(gdDrawable))
    }

    /**
     * 初始化
     */
    fun init(context: Context, attrs: AttributeSet?, r: Resources) {
        // With no attributes the drawables keep GradientDrawable defaults, and clipEnabled,
        // cornerRadii and strokeWidth keep their current values.
        attrs ?: run {
            this.initDrawables()
            return
        }

        // applyAttributes reads by position in this array, for example 27 is gd_shape and 34 is
        // gd_stroke_width. Reordering or inserting entries shifts every index used there.
        val array = context.obtainStyledAttributes(
            attrs,
            intArrayOf(
                R.attr.gd_bitmap_src,
                R.attr.gd_corners_bottomLeftRadius,
                R.attr.gd_corners_bottomRightRadius,
                R.attr.gd_corners_radius,
                R.attr.gd_corners_topLeftRadius,
                R.attr.gd_corners_topRightRadius,
                R.attr.gd_dither,
                R.attr.gd_gradient_angle,
                R.attr.gd_gradient_centerColor,
                R.attr.gd_gradient_centerX,
                R.attr.gd_gradient_centerY,
                R.attr.gd_gradient_endColor,
                R.attr.gd_gradient_gradientRadius,
                R.attr.gd_gradient_startColor,
                R.attr.gd_gradient_type,
                R.attr.gd_gradient_useLevel,
                R.attr.gd_innerRadius,
                R.attr.gd_innerRadiusRatio,
                R.attr.gd_is_clip,
                R.attr.gd_padding_bottom,
                R.attr.gd_padding_left,
                R.attr.gd_padding_right,
                R.attr.gd_padding_top,
                R.attr.gd_shadow_color,
                R.attr.gd_shadow_dx,
                R.attr.gd_shadow_dy,
                R.attr.gd_shadow_radius,
                R.attr.gd_shape,
                R.attr.gd_size_height,
                R.attr.gd_size_width,
                R.attr.gd_solid_color,
                R.attr.gd_stroke_color,
                R.attr.gd_stroke_dashGap,
                R.attr.gd_stroke_dashWidth,
                R.attr.gd_stroke_width,
                R.attr.gd_thickness,
                R.attr.gd_thicknessRatio,
                R.attr.gd_tint,
                R.attr.gd_tintMode,
                R.attr.gd_visible
            )
        )

        this.applyAttributes(r, array)
    }

    /**
     * application attrs
     */
    fun applyAttributes(r: Resources, a: TypedArray) {
        // Rebuilds the drawables first, so it can also be called directly with any TypedArray
        // built from the same attribute order. It recycles the array at the end, so the caller
        // must not use it afterwards.
        this.initDrawables()

        // The int goes straight to GradientDrawable.shape, and the default 0 is RECTANGLE.
        val shapeValue = a.getInt(27, 0) // gd_shape
        val gradientDrawable = gdDrawable
        gradientDrawable.shape = shapeValue

        gradientDrawable.setDither(a.getBoolean(6, false)) // gd_dither

        // 处理环形
        if (shapeValue == GradientDrawable.RING) {
            // The ring setters exist only from Q, so ring sizing attributes are ignored on older
            // releases.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val innerRadius =
                    a.getDimensionPixelSize(16, gradientDrawable.innerRadius) // gd_innerRadius
                gradientDrawable.innerRadius = innerRadius

                // The ratio is read only when the pixel radius is still -1, meaning neither the
                // attribute nor the drawable supplied one. The thickness below follows the same
                // rule.
                if (innerRadius == -1) {
                    val innerRadiusRatio = a.getFloat(17, gradientDrawable.innerRadiusRatio) // gd_innerRadiusRatio
                    gradientDrawable.innerRadiusRatio = innerRadiusRatio
                }

                val thickness = a.getDimensionPixelSize(35, gradientDrawable.thickness) // gd_thickness
                gradientDrawable.thickness = thickness

                if (thickness == -1) {
                    val thicknessRatio = a.getFloat(36, gradientDrawable.thicknessRatio) // gd_thicknessRatio
                    gradientDrawable.thicknessRatio = thicknessRatio
                }
            }
        }

        // * tint support added to GradientDrawable in Q
        val tintMode = a.getInt(38, -1)
        // -1 means gd_tintMode was absent. Unlisted values fall back to SRC_IN, and below Q the
        // mode is not applied at all.
        if (tintMode != -1) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                gradientDrawable.setTintBlendMode(
                    when (tintMode) {
                        3 -> {
                            BlendMode.SRC_OVER
                        }
                        5 -> {
                            BlendMode.SRC_IN
                        }
                        9 -> {
                            BlendMode.SRC_ATOP
                        }
                        14 -> {
                            BlendMode.MODULATE
                        }
                        15 -> {
                            BlendMode.SCREEN
                        }
                        16 -> {
                            BlendMode.PLUS
                        }
                        else -> {
                            BlendMode.SRC_IN
                        }
                    }
                )
            }
        }

        // The tint list is applied on every release. Only the blend mode above depends on Q.
        a.getColorStateList(37)?.let { tint ->
            gradientDrawable.setTintList(tint)
        }

        val width = a.getDimensionPixelSize(29, -1)
        val height = a.getDimensionPixelSize(28, -1)
        // If only one dimension is given, the other is passed on as -1.
        if (width != -1 || height != -1) {
            gradientDrawable.setSize(width, height)
        }

        // Gradient
        val centerX = getFloatOrFraction(a, 9)
        val centerY = getFloatOrFraction(a, 10)
        // If only one centre coordinate is given, the other is passed as -1.
        if (centerX != -1f || centerY != -1f) {
            gradientDrawable.setGradientCenter(centerX, centerY)
        }

        gradientDrawable.useLevel = a.getBoolean(15, false) // gd_gradient_useLevel

        gradientDrawable.gradientType = a.getInt(14, GradientDrawable.LINEAR_GRADIENT) // gd_gradient_type

        // The defaults come from whatever colours the drawable already holds, and are 0 when it
        // has none. With two colours, the end default is colors[1]. With three, the end default is
        // colors[2] and the centre default is colors[1].
        val colors = gradientDrawable.getColors()
        val hasGradientColors = colors != null
        val hasGradientCenterColor = colors != null && colors.size == 3

        val defaultStartColor = if (colors == null) 0 else colors[0]
        val defaultCenterColor = if (colors == null) 0 else colors[1]
        val defaultEndColor = if (hasGradientCenterColor) colors!![2] else if (hasGradientColors) colors!![1] else 0

        val startColor = a.getColor(13, defaultStartColor)  // gd_gradient_startColor
        // The centre stop is included when the attribute is set or the drawable already had three
        // colours. For example, start red and end blue with no centre gives a two-stop array.
        val useCenterColor = a.hasValue(8) || hasGradientCenterColor // gd_gradient_centerColor
        val centerColor = a.getColor(8, defaultCenterColor)
        val endColor = a.getColor(11, defaultEndColor)

        // Colours are always assigned, so with no colour attributes the gradient is
        // transparent-to-transparent. A gd_solid_color read later replaces it.
        gradientDrawable.colors = if (useCenterColor) {
            intArrayOf(startColor, centerColor, endColor)
        } else {
            intArrayOf(startColor, endColor)
        }

        // gradient angle
        val angleFloat = a.getFloat(7, 0f) // gd_gradient_angle
        /*
        This makes sure that the gradient angle is within [0..360[.
        */
        val angle = (angleFloat.toInt() % 360).let { (it + 360) % 360 }
        // The float is truncated, then wrapped into 0..359: -45 becomes 315 (TL_BR), 405 becomes
        // 45 (BL_TR) and 30.7 becomes 30. Any angle that is not a multiple of 45 falls through to
        // TOP_BOTTOM.
        val orientation = when {
            angle < 0 -> GradientDrawable.Orientation.TOP_BOTTOM
            angle == 0 -> GradientDrawable.Orientation.LEFT_RIGHT
            angle == 45 -> GradientDrawable.Orientation.BL_TR
            angle == 90 -> GradientDrawable.Orientation.BOTTOM_TOP
            angle == 135 -> GradientDrawable.Orientation.BR_TL
            angle == 180 -> GradientDrawable.Orientation.RIGHT_LEFT
            angle == 225 -> GradientDrawable.Orientation.TR_BL
            angle == 270 -> GradientDrawable.Orientation.TOP_BOTTOM
            angle == 315 -> GradientDrawable.Orientation.TL_BR
            else -> GradientDrawable.Orientation.TOP_BOTTOM
        }
        gradientDrawable.setOrientation(orientation)

        // * gradient radius
        var radius = 0F
        var radiusType = 0
        // The radius may be a fraction, a dimension or a plain float. A dimension is converted to
        // pixels with the display metrics, and a fraction like 50% or 50%p becomes 0.5.
        val value: TypedValue? = a.peekValue(12)
        if (value != null) {
            when (value.type) {
                TypedValue.TYPE_FRACTION -> {
                    radius = value.getFraction(1.0F, 1.0F)
                    // The unit bits separate "%p" (value 1) from "%" in radiusType.
                    // setGradientRadius receives only the number itself.
                    radiusType =
                        if (value.data shr TypedValue.COMPLEX_UNIT_SHIFT and TypedValue.COMPLEX_UNIT_MASK == 1) {
                            2 // fractional parent
                        } else {
                            1 // fraction self
                        }
                }
                TypedValue.TYPE_DIMENSION -> {
                    radius = value.getDimension(r.displayMetrics)
                    radiusType = 0 // pixels
                }
                else -> {
                    radius = value.getFloat()
                    radiusType = 0
                }
            }
            // setGradientRadius is called only when the attribute exists, so the drawable keeps
            // its own radius otherwise.
            gradientDrawable.setGradientRadius(radius) // gd_gradient_gradientRadius
        }

        // solidColor
        val solidColors = a.getColorStateList(30) // gd_solid_color
        // A solid colour list replaces the gradient colours set above.
        if (solidColors != null) {
            gradientDrawable.setColor(solidColors)
        }

        // storke
        val strokeWidth = a.getDimensionPixelSize(34, 0) // gd_stroke_width
        // Stored for draw, which shrinks the clip by it, and for the shadow layer, which receives
        // it below.
        this.strokeWidth = strokeWidth
        val dashWidth = a.getDimension(33, 0F)
        val storkeColors = a.getColorStateList(31) // gd_stroke_color

        // A dash is used only when its width is non-zero. The gap then defaults to 0.
        if (dashWidth != 0F) {
            val dashGap = a.getDimension(32, 0F)
            gradientDrawable.setStroke(strokeWidth, storkeColors, dashWidth, dashGap)
        } else {
            gradientDrawable.setStroke(strokeWidth, storkeColors)
        }

        // corner radius
        val radiusAll = a.getDimensionPixelSize(3, 0) // gd_corners_radius
        // Each corner defaults to this uniform radius.
        gradientDrawable.cornerRadius = radiusAll.toFloat()

        // * 单独设置每个角
        val radiusTopLeft = a.getDimensionPixelSize(4, radiusAll)
        val radiusTopRight = a.getDimensionPixelSize(5, radiusAll)
        val radiusBottomLeft = a.getDimensionPixelSize(1, radiusAll)
        val radiusBottomRight = a.getDimensionPixelSize(2, radiusAll)
        // Each corner is an x,y pair in the order top-left, top-right, bottom-right, bottom-left.
        // With radius 8 and top-left 16 the array is [16,16,8,8,8,8,8,8]. The array is always
        // stored, even when all zeros, so draw never sees null after this runs.
        val cornerRadius = floatArrayOf(
            radiusTopLeft.toFloat(),
            radiusTopLeft.toFloat(),
            radiusTopRight.toFloat(),
            radiusTopRight.toFloat(),
            radiusBottomRight.toFloat(),
            radiusBottomRight.toFloat(),
            radiusBottomLeft.toFloat(),
            radiusBottomLeft.toFloat()
        )
        this.cornerRadii = cornerRadius

        // The per-corner array is applied only when some corner differs. Otherwise the uniform
        // cornerRadius already covers all four.
        if (radiusTopLeft != radiusAll ||
            radiusTopRight != radiusAll ||
            radiusBottomLeft != radiusAll ||
            radiusBottomRight != radiusAll
        ) {
            gradientDrawable.cornerRadii = cornerRadius
        }

        // * padding
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // setPadding(left, top, right, bottom) exists only from Q, so padding is ignored below
            // it.
            val paddingLeft = a.getDimensionPixelOffset(20, 0) // gd_padding_left
            val paddingRight = a.getDimensionPixelOffset(21, 0) // gd_padding_right
            val paddingTop = a.getDimensionPixelOffset(22, 0) // gd_padding_top
            val paddingBottom = a.getDimensionPixelOffset(19, 0) // gd_padding_bottom
            if (paddingLeft != 0 || paddingRight != 0 || paddingTop != 0 || paddingBottom != 0) {
                gradientDrawable.setPadding(paddingLeft, paddingTop, paddingRight, paddingBottom)
            }
        }

        // * 执行边缘裁剪
        this.clipEnabled = a.getBoolean(18, false) // gd_is_clip

        // * 是否有阴影?
        val shadowRadius = a.getDimension(26, 0F) // gd_shadow_radius
        // The shadow layer is added only for a positive radius. A shadow colour of 0 leaves it
        // invisible.
        if (shadowRadius > 0) {
            val shadowColor = a.getColor(23, 0) // gd_shadow_color
            val shadowOffsetX = a.getDimension(24, 0F) // gd_shadow_dx
            val shadowOffsetY = a.getDimension(25, 0F) // gd_shadow_dy
            val shadowDrawable = ShadowDrawable()
            shadowDrawable.shadowRadius = shadowRadius
            shadowDrawable.shadowColor = shadowColor
            shadowDrawable.shadowDx = shadowOffsetX
            shadowDrawable.shadowDy = shadowOffsetY
            this.cornerRadii?.let { radiusTmp ->
                shadowDrawable.cornerRadii = radiusTmp
            }
            shadowDrawable.strokeWidth = this.strokeWidth
            // addLayer appends, so the shadow draws above the gradient. A bitmap added next draws
            // above both.
            this.drawable.addLayer(shadowDrawable)
        }

        // * 是否有 bitmap
        val bitmapId = a.getResourceId(0, 0)
        if (bitmapId != 0) {
            val drawable = r.getDrawable(bitmapId, null)
            // gd_bitmap_src must reference a bitmap resource, because any other drawable type
            // fails this cast. The bitmap is rewrapped in a new BitmapDrawable for the layer.
            val bitmap = (drawable as BitmapDrawable).bitmap
            val bitmapDrawable = BitmapDrawable(r, bitmap)
            this.drawable.addLayer(bitmapDrawable)
        }

        // After this the TypedArray is returned to the system and must not be read again.
        a.recycle()
    }

    /**
     * 执行边=边缘裁剪
     * @param canvas 画布
     * @param getSuperOnDraw 需要裁剪的 其它Layer 图层, 比如, border, bitmap, 阴影等等执行下面 中的 invoke()
     */
    fun draw(canvas: Canvas, getSuperOnDraw: () -> (() -> Unit)) {
        // getSuperOnDraw returns the drawing action, and that result is what gets invoked. Without
        // clipping it runs unchanged.
        if (this.clipEnabled.not()) {
            getSuperOnDraw.invoke().invoke()
            return
        }

        var radii = this.cornerRadii
        // With no radii and no stroke there is nothing to clip to, so drawing runs unclipped.
        if (radii == null && this.strokeWidth <= 0) {
            getSuperOnDraw.invoke().invoke()
            return
        }

        if (radii == null) {
            radii = FloatArray(8)
        }

        // 创建一个新的 线数据 集合
        val tmpRadii = mutableListOf<Float>()
        for (i in 0 until radii.size) {
            var r = radii[i]
            // Non-zero radii shrink by half the stroke using integer division, so radius 16 with
            // stroke 5 becomes 14. Zero corners stay square.
            if (this.strokeWidth > 0 && r > 0) {
                r = r - (this.strokeWidth / 2)
            }
            tmpRadii.add(r)
        }
        radii = tmpRadii.toFloatArray()

        this.clipPath.reset()
        this.pathDirty = false

        // The path is rebuilt on every call from the gradient layer's current bounds, inset by the
        // full stroke width on each side. A 100x50 layer with stroke 4 gives a 92x42 rectangle
        // starting at (4,4).
        this.bounds.set(this.gdDrawable.bounds)
        bounds.inset(this.strokeWidth.toFloat(), this.strokeWidth.toFloat())
        this.clipPath.addRoundRect(this.bounds, radii, Path.Direction.CW)

        // * 开始裁剪
        canvas.save()
        // save and restore keep the clip to this one drawing pass.
        canvas.clipPath(this.clipPath)
        getSuperOnDraw.invoke().invoke()
        canvas.restore()
    }
}
