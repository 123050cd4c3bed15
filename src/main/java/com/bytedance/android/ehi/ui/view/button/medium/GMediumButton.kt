/*
 * Defines a medium button variant on GBaseButton whose look is chosen by an integer style. The
 * three-argument constructor reads that style from the ehi_ui_button_mediumStyle attribute and
 * passes it to setStyle. applyStyleSpecifics then turns mStyle into background colors or
 * drawables, text colors and a text style on mButtonView. getLoadStyle also depends on mStyle,
 * while the padding and spacing getters return fixed values.
 */
package com.bytedance.android.ehi.ui.view.button.medium

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet

import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.android.ehi.ui.view.button.common.ButtonType
import com.bytedance.android.ehi.ui.view.button.common.GBaseButton
import com.renvenia.android.h.intelligence.R

import ehi.ext.alpha
import ehi.ext.alphaInt
import ehi.ext.mask

class GMediumButton : GBaseButton {

    companion object {
        const val DEFAULT_STYLE = 0
        /**
         * Value 1 selects the bordered look in applyStyleSpecifics and load style 1 in
         * getLoadStyle.
         */
        val OUTLINE_STYLE = 1
    }

    /**
     * Both shorter constructors chain into the three-argument one, so a button created from code
     * also goes through the style lookup.
     */
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    @SuppressLint("Recycle")
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        // Only one attribute is requested, and both defaults are 0, so the value comes only from
        // attrs or the current theme.
        val array = context.obtainStyledAttributes(
            attrs,
            intArrayOf(R.attr.ehi_ui_button_mediumStyle),
            0, 0
        )
        try {
            // Index 0 is the single requested attribute. When it is absent, style is -1, which
            // matches no branch in applyStyleSpecifics and makes getLoadStyle return 0.
            val style: Int = array.getInt(0, -1)
            setStyle(style)
        } finally {
            // Calling recycle in finally releases the TypedArray even if getInt or setStyle
            // throws.
            array.recycle()
        }
    }

    /**
     * Style 0 gives a filled look with bold H6 text, style 1 a bordered look, and style 2 a
     * gradient drawable. Any other value sets nothing here.
     */
    override fun applyStyleSpecifics() {
        when (mStyle) {
            DEFAULT_STYLE -> {
                // Named arguments leave the other setBackgroundColors parameters at their
                // defaults. This branch sets only the normal text color, not the pressed or
                // disabled ones.
                mButtonView.setBackgroundColors(
                    normalBackgroundColor = resources.getColor(R.color.ehi_ui_color_brand1),
                    pressedBackgroundColor = resources.getColor(R.color.ehi_ui_color_brand4),
                    disabledBackgroundColor = resources.getColor(R.color.ehi_ui_color_brand2),
                    cornerRadiusPx = context.resources.displayMetrics.density * 8f + 0.5f
                )
                mButtonView.setTextStyle(TextStyle.H6_bold)
                mButtonView.setNormalTextColor(resources.getColor(R.color.ehi_ui_color_grey7))
            }
            // The border factor here is 1 instead of 0.5. At density 3.0 the width is 3.0*1+0.5 =
            // 3.5 pixels, and the radius is 24.5.
            OUTLINE_STYLE -> {
                /*normalBgColor =*/
                mButtonView.setBackgroundColors(
                    resources.getColor(R.color.ehi_ui_color_grey7),
                    /*pressedBgColor*/resources.getColor(R.color.ehi_ui_color_grey7),
                    resources.getColor(R.color.ehi_ui_color_grey2),
                    /*loadingBgColor */resources.getColor(R.color.ehi_ui_color_grey7),
                    resources.getColor(R.color.ehi_ui_color_grey3),
                    resources.getColor(R.color.ehi_ui_color_grey1),
                    /*borderWidth =*/context.resources.displayMetrics.density * 1f + 0.5f,
                    /*cornerRadius =*/context.resources.displayMetrics.density * 8f + 0.5f
                )
                mButtonView.setNormalTextColor(resources.getColor(R.color.ehi_ui_color_grey1))
                mButtonView.setPressedTextColor(resources.getColor(R.color.ehi_ui_color_grey2))
                mButtonView.setDisableTextColor(resources.getColor(R.color.ehi_ui_color_grey3))
                mButtonView.setTextStyle(TextStyle.t4_regular)
            }
            2 -> {
                val cornerRadius = context.resources.displayMetrics.density * 8f + 0.5f
                val normalBgDrawable =
                    resources.getDrawable(R.drawable.ehi_ui_plus_basic_background_gradient)
                // pressed state: gradient covered with a translucent color
                val pressedBgDrawable =
                    resources.getDrawable(R.drawable.ehi_ui_plus_basic_background_gradient).mask(
                    resources.getColor(R.color.ehi_ui_color_cover4)
                )
                // disabled state: gradient at 60% opacity
                val disableBgDrawable =
                    resources.getDrawable(R.drawable.ehi_ui_plus_basic_background_gradient)
                disableBgDrawable.alpha(0.6f)
                mButtonView.setBackgroundDrawables(
                    /*normalBgDrawable =*/
                    normalBgDrawable,
                    /*pressedBgDrawable =*/pressedBgDrawable,
                    /*disableBgDrawable =*/disableBgDrawable,
                    /*cornerRadius =*/
                    cornerRadius
                )

                /**
                 * 文字色需要手动指定
                 * */
                val fontColor = resources.getColor(R.color.ehi_ui_color_plus_basic_font2)
                mButtonView.setNormalTextColor(fontColor)
                mButtonView.setPressedTextColor(fontColor)
                // Disabled text uses the same font color passed through alphaInt with 0.6f. That
                // is the same factor given to the disabled background drawable.
                mButtonView.setDisableTextColor(fontColor.run {
                    alphaInt(
                        0.6f
                    )
                })

                mButtonView.setTextStyle(TextStyle.H6_bold)
            }
        }
    }

    override fun getButtonType(): ButtonType {
        return ButtonType.MEDIUM
    }


    /**
     * Only OUTLINE_STYLE gets load style 1. Style 0, style 2 and the -1 fallback all get 0.
     */
    override fun getLoadStyle(): Int {
        when (mStyle) {
            OUTLINE_STYLE -> {
                return 1
            }
            else -> {
                return 0
            }
        }
    }

    override fun getTextDrawableRightSpace(): String {
        return " "
    }

    /**
     * toInt truncates instead of rounding, so at density 2.625 the gap of 10.5 becomes 10 pixels.
     */
    override fun getDefaultDrawablePadding(): Int {
        //图标与文字间隔
        return (resources.displayMetrics.density * 4).toInt()
    }


}
