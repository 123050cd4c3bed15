/*
 * An avatar drawee view whose XML attributes pick a border style, a red-point flag and an optional
 * default image at construction. The border style sets up the drawee hierarchy, and the red point
 * is painted over the image during the foreground pass, sized from the measured width.
 */
package com.bytedance.android.ehi.ui.view.avatars

import android.content.Context
import android.graphics.Canvas
import android.graphics.drawable.ColorDrawable
import android.util.AttributeSet
import avatar.RedPointAvatar
import com.bytedance.android.ehi.ui.view.DimenUtils
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.generic.RoundingParams
import com.facebook.drawee.view.SimpleDraweeView
import compat.ContextColors

class GAvatars(
    context:Context,
    attrs: AttributeSet?,
    defStyleAttr:Int,
    defStyleRes:Int
) : SimpleDraweeView(context,attrs,defStyleAttr,defStyleRes) {

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0, 0)

    /**
     * One dp in pixels, used as the group border width and padding and passed to the red point
     * helper.
     */
    private val padding:Float = DimenUtils.dpToPx(context,1f)

    init {
        DimenUtils.dpToPx(context, 8f)
    }

    private var showRedPoint = false
    private var borderStyle = BorderStyle.CIRCULAR
    private val redPointHelper = RedPointAvatar(context, padding)

    enum class BorderStyle{
        CIRCULAR, // 圆形
        RECTANGLE_CIRCULAR, // 圆角矩形
        GROUP // 多人头像
    }

    /**
     * Must come after the field declarations above, since initialisers and init blocks run in
     * textual order and a later initialiser would overwrite what the setters assign. Indices 0, 1
     * and 2 follow the order of attrId, and the stored style must be an ordinal from 0 to 2 or the
     * values() lookup throws.
     */
    init {
        val attrId = intArrayOf(R.attr.ehi_ui_border_style,R.attr.ehi_ui_is_show_red_point,R.attr.ehi_ui_use_default_avatars)
        val typeArray = context.obtainStyledAttributes(attrs, attrId)
        setShowRedPoint(typeArray.getBoolean(1,false))
        val defaultValue = BorderStyle.CIRCULAR.ordinal
        val style = typeArray.getInt(0,defaultValue)
        setBorderStyle(BorderStyle.values()[style])
        if(typeArray.getBoolean(2, false)) {
            setActualImageResource(R.drawable.ehi_ui_standard_ehi_default_avatars)
        }
        typeArray.recycle()
    }

    fun getBorderStyle(): BorderStyle = borderStyle

    fun setBorderStyle(value : BorderStyle) {
        borderStyle = value
        when(value) {
            BorderStyle.CIRCULAR -> {
                hierarchy.p(
                    ColorDrawable(ContextColors.Resolver.getColor(context,R.color.ui_standard_color_grey_fill)),
                    1
                )

            }
            BorderStyle.RECTANGLE_CIRCULAR -> {// 圆角矩形
                hierarchy.p(
                    ColorDrawable(ContextColors.Resolver.getColor(context,R.color.ui_standard_color_grey_fill)),
                    1
                )

            }
            // Only this style sets rounding: a circle with a white border one dp wide, inset by
            // the same dp.
            BorderStyle.GROUP -> {
                hierarchy.t(RoundingParams().apply {
                    setRoundAsCircle(true)
                    setBorderWidth(padding)
                    setBorderColor(ContextColors.Resolver.getColor(context, R.color.ui_standard_color_white))
                    setPadding(padding)
                })
                hierarchy.p(
                    ColorDrawable(ContextColors.Resolver.getColor(context,R.color.ui_standard_color_grey_fill)),
                    1
                )
            }
        }
        // 显示默认头像
        hierarchy.q(R.drawable.ehi_ui_standard_ehi_default_avatars)
    }

    fun setShowRedPoint(value:Boolean) {
        showRedPoint = value
        // Redraws so the foreground pass sees the new flag.
        invalidate()
    }

    override fun onDrawForeground(canvas: Canvas) {
        super.onDrawForeground(canvas)
        if(showRedPoint) {
            val width = measuredWidth
            // save and restore keep the translation from affecting later foreground drawing.
            canvas.save()
            val size = redPointHelper.size
            // The dot scales with the view: for a width of 100 and a helper size of 4, 20 + 4 +
            // 0.5 = 24.5 truncates to 24, so adding 0.5 rounds to the nearest pixel, and the
            // translation then puts it at x = 76.
            val realSize = (width * 0.2f + size + 0.5f).toInt()
            // 红点绘制在右上角
            canvas.translate((width - realSize).toFloat(), 0f)
            redPointHelper.drawable?.setBounds(0, 0, realSize, realSize)
            redPointHelper.drawable?.draw(canvas)
            canvas.restore()
        }
    }
}
