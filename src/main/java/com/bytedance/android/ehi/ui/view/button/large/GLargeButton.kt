/*
 * Configures a large button by turning an integer style code into background colors or drawables,
 * text colors and a text style for the inner mButtonView. The constructor reads the code from the
 * ehi_ui_button_largeStyle attribute and hands it to setStyle. applyStyleSpecifics then branches
 * on mStyle to push settings into mButtonView, and getLoadStyle maps the same code to a separate
 * small index. Codes 0 to 5 use flat color backgrounds. Codes 6 to 8 use drawables, with pressed
 * states drawn through mask with a low-alpha color and disabled states dimmed through alpha.
 */
package com.bytedance.android.ehi.ui.view.button.large

import android.content.Context
import android.util.AttributeSet

import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.bytedance.android.ehi.ui.view.button.common.ButtonType
import com.bytedance.android.ehi.ui.view.button.common.GBaseButton
import com.renvenia.android.h.intelligence.R

import ehi.ext.alpha
import ehi.ext.alphaInt
import ehi.ext.createGradientDrawable
import ehi.ext.mask

/**
 * Adds no fields of its own; all per-style behaviour depends on the inherited mStyle read by the
 * two overrides below.
 */
class GLargeButton : GBaseButton {

    /**
     * Style codes usable from code; getBasicPlusStyle and getAccentPlusStyle return 6 and 8, which
     * select the basic plus and accent plus branches of applyStyleSpecifics.
     */
    companion object {
        const val DEFAULT_STYLE = 0

        fun getBasicPlusStyle() = 6

        fun getAccentPlusStyle() = 8
    }

    /**
     * Both shorter constructors delegate down to the three-argument one, so the attribute read
     * below runs on every construction path, with null attrs and defStyle 0 when the button is
     * created from code.
     */
    constructor(context: Context) : this(context, null)

    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        // Only one attribute is requested, so index 0 of the returned array is
        // ehi_ui_button_largeStyle; no default style attribute or resource is supplied here.
        val array = context.obtainStyledAttributes(
            attrs, intArrayOf(
                R.attr.ehi_ui_button_largeStyle
            ), 0, 0
        )
        try {
            // getInt falls back to -1 when the attribute is not set, for instance when attrs is
            // null. If -1 reaches mStyle, it matches no branch of applyStyleSpecifics and maps to
            // 0 in getLoadStyle.
            val styleScrim = array.getInt(0, -1)
            setStyle(styleScrim)
        } finally {
            // Recycled in finally so the TypedArray is released even if setStyle throws.
            array.recycle()
        }
    }

    /**
     * Returns the same type for every style code.
     */
    override fun getButtonType(): ButtonType = ButtonType.LARGE

    /**
     * Reads mStyle and configures mButtonView in place; a code outside 0 to 8 matches no branch
     * and leaves the view unchanged.
     */
    override fun applyStyleSpecifics() {
        when (mStyle) {
            DEFAULT_STYLE -> {
                // The radius is 12dp converted to pixels, with +0.5f added for rounding: at
                // density 2.0 it is 24.5f, and at 3.0 it is 36.5f.
                mButtonView.setBackgroundColors(
                    normalBackgroundColor = resources.getColor(R.color.ehi_ui_color_brand1),
                    pressedBackgroundColor = resources.getColor(R.color.ehi_ui_color_brand4),
                    cornerRadiusPx = context.resources.displayMetrics.density * 12f + 0.5f,
                    disabledBackgroundColor = resources.getColor(R.color.ehi_ui_color_brand2)
                )
                mButtonView.setTextStyle(TextStyle.H5_bold)
                // Only the normal text color is set in this branch, so pressed and disabled text
                // colors stay as mButtonView already has them.
                mButtonView.setNormalTextColor(resources.getColor(R.color.ehi_ui_color_grey7))
            }

            1 -> {
                // Eight positional arguments: six colors, then a 1dp value (2.5f at density 2.0)
                // and the 12dp radius, bound in the order setBackgroundColors declares its
                // parameters.
                mButtonView.setBackgroundColors(
                    resources.getColor(R.color.ehi_ui_color_grey7),
                    resources.getColor(R.color.ehi_ui_color_brand3),
                    resources.getColor(R.color.ehi_ui_color_brand1),
                    resources.getColor(R.color.ehi_ui_color_grey7),
                    resources.getColor(R.color.ehi_ui_color_brand2),
                    resources.getColor(R.color.ehi_ui_color_brand1),
                    context.resources.displayMetrics.density * 1f + 0.5f,
                    context.resources.displayMetrics.density * 12f + 0.5f
                )
                mButtonView.setNormalTextColor(resources.getColor(R.color.ehi_ui_color_brand1))
                mButtonView.setPressedTextColor(resources.getColor(R.color.ehi_ui_color_brand1))
                mButtonView.setDisableTextColor(resources.getColor(R.color.ehi_ui_color_brand2))
                mButtonView.setTextStyle(TextStyle.H5_bold)
            }
            2 -> {
                // Normal and disabled backgrounds are both grey5, so the disabled state differs
                // from normal only through the grey3 text color set below.
                mButtonView.setBackgroundColors(
                    normalBackgroundColor = resources.getColor(R.color.ehi_ui_color_grey5),
                    pressedBackgroundColor = resources.getColor(R.color.ehi_ui_color_grey4),
                    cornerRadiusPx = context.resources.displayMetrics.density * 12f + 0.5f,
                    disabledBackgroundColor = resources.getColor(R.color.ehi_ui_color_grey5)
                )
                mButtonView.setNormalTextColor(resources.getColor(R.color.ehi_ui_color_grey1))
                mButtonView.setPressedTextColor(resources.getColor(R.color.ehi_ui_color_grey1))
                mButtonView.setDisableTextColor(resources.getColor(R.color.ehi_ui_color_grey3))
                mButtonView.setTextStyle(TextStyle.H5_bold)
            }

            3 -> {
                // Same shape as DEFAULT_STYLE but with the orange palette, and the radius is
                // passed through resolveCornerRadius before use.
                mButtonView.setBackgroundColors(
                    normalBackgroundColor = resources.getColor(R.color.ehi_ui_color_orange1),
                    pressedBackgroundColor = resources.getColor(R.color.ehi_ui_color_orange4),
                    cornerRadiusPx = (context.resources.displayMetrics.density * 12f + 0.5f).resolveCornerRadius(),
                    disabledBackgroundColor = resources.getColor(R.color.ehi_ui_color_orange2)
                )
                mButtonView.setTextStyle(TextStyle.H5_bold)
                // As with DEFAULT_STYLE, pressed and disabled text colors are left as they were.
                mButtonView.setNormalTextColor(resources.getColor(R.color.ehi_ui_color_grey7))
            }

            4 -> {
                // Follows the same positional order as style 1, but orange3 and orange1 take the
                // second and sixth places, the text colors are orange, and the radius goes through
                // resolveCornerRadius.
                mButtonView.setBackgroundColors(
                    resources.getColor(R.color.ehi_ui_color_grey7),
                    resources.getColor(R.color.ehi_ui_color_orange3),
                    resources.getColor(R.color.ehi_ui_color_brand1),
                    resources.getColor(R.color.ehi_ui_color_grey7),
                    resources.getColor(R.color.ehi_ui_color_brand2),
                    resources.getColor(R.color.ehi_ui_color_orange1),
                    context.resources.displayMetrics.density * 1f + 0.5f,
                    (context.resources.displayMetrics.density * 12f + 0.5f).resolveCornerRadius()
                )
                mButtonView.setNormalTextColor(resources.getColor(R.color.ehi_ui_color_orange5))
                mButtonView.setPressedTextColor(resources.getColor(R.color.ehi_ui_color_orange5))
                mButtonView.setDisableTextColor(resources.getColor(R.color.ehi_ui_color_orange2))
                mButtonView.setTextStyle(TextStyle.H5_bold)
            }

            5 -> {
                // Identical to style 2 except that the corner radius goes through
                // resolveCornerRadius.
                mButtonView.setBackgroundColors(
                    normalBackgroundColor = resources.getColor(R.color.ehi_ui_color_grey5),
                    pressedBackgroundColor = resources.getColor(R.color.ehi_ui_color_grey4),
                    cornerRadiusPx = (context.resources.displayMetrics.density * 12f + 0.5f).resolveCornerRadius(),
                    disabledBackgroundColor = resources.getColor(R.color.ehi_ui_color_grey5)
                )
                mButtonView.setNormalTextColor(resources.getColor(R.color.ehi_ui_color_grey1))
                mButtonView.setPressedTextColor(resources.getColor(R.color.ehi_ui_color_grey1))
                mButtonView.setDisableTextColor(resources.getColor(R.color.ehi_ui_color_grey3))
                mButtonView.setTextStyle(TextStyle.H5_bold)
            }

            6 -> {
                // 基础 plus
                with(resources) {
                    // Inside with(resources), getDrawable and getColor resolve against this view's
                    // Resources. Each state gets its own getDrawable call of the same resource:
                    // the pressed one is masked with cover4 and the disabled one gets alpha(0.6f).
                    mButtonView.setBackgroundDrawables(
                        cornerRadiusPx = (context.resources.displayMetrics.density * 12f + 0.5f).resolveCornerRadius(),
                        normalDrawable = getDrawable(R.drawable.ehi_ui_plus_basic_background_gradient),
                        pressedDrawable = getDrawable(R.drawable.ehi_ui_plus_basic_background_gradient).mask(getColor(
                                R.color.ehi_ui_color_cover4)
                        ),
                        disableDrawable = getDrawable(R.drawable.ehi_ui_plus_basic_background_gradient).apply { alpha(0.6f) }
                    )
                    // Normal and pressed text share one color, and the disabled text uses that
                    // same color through alphaInt(0.6f).
                    val normalColor =
                        getColor(R.color.ehi_ui_color_plus_basic_font2)
                    mButtonView.setNormalTextColor(normalColor)
                    mButtonView.setPressedTextColor(normalColor)
                    mButtonView.setDisableTextColor(normalColor.alphaInt(0.6f))
                    mButtonView.setTextStyle(TextStyle.H5_bold)
                }
            }

            7 -> {
                with(resources) {
                    // Each of the three states builds its drawable with createGradientDrawable
                    // from grey7 and from font2 through alphaInt(0.6f). Pressed adds a mask and
                    // disabled adds an alpha on top of that construction.
                    mButtonView.setBackgroundDrawables(
                        cornerRadiusPx = (context.resources.displayMetrics.density * 12f + 0.5f).resolveCornerRadius(),
                        normalDrawable = run {
                            val disabledDownContentColor =
                                getColor(R.color.ehi_ui_color_plus_basic_font2).alphaInt(0.6f)
                            val normalDownContent =
                                getColor(R.color.ehi_ui_color_grey7)

                            // The width argument is 1dp plus 0.5f, truncated by toInt: density 1.5
                            // gives 2.0 and so 2, density 2.0 gives 2.5 and so 2, and density 3.0
                            // gives 3.5 and so 3.
                            createGradientDrawable(
                                normalDownContent,
                                disabledDownContentColor,
                                (mButtonView.context.resources.displayMetrics.density * 1f + 0.5f).toInt()
                            )
                        },
                        pressedDrawable = run {
                            // 点击后叠加 8% 的填充色
                            val disabledDownContentColor =
                                getColor(R.color.ehi_ui_color_plus_basic_font2).alphaInt(0.6f)
                            val normalDownContent =
                                getColor(R.color.ehi_ui_color_grey7)
                            // plus4 through alphaInt(0.08f) is the 8% color applied with mask over
                            // a drawable built the same way as the normal one.
                            val pressedDownContent =
                                getColor(R.color.ehi_ui_color_plus4).alphaInt(0.08f)
                            createGradientDrawable(
                                normalDownContent,
                                disabledDownContentColor,
                                (mButtonView.context.resources.displayMetrics.density * 1f + 0.5f).toInt()
                            )
                                .mask(pressedDownContent)
                        },
                        disableDrawable = run {
                            val disabledDownContentColor =
                                getColor(R.color.ehi_ui_color_plus_basic_font2).alphaInt(0.6f)
                            val normalDownContent =
                                getColor(R.color.ehi_ui_color_grey7)
                            // The disabled drawable repeats the normal construction and dims it
                            // with alpha(0.5f), not the 0.6f used for style 6's disabled drawable.
                            createGradientDrawable(
                                normalDownContent,
                                disabledDownContentColor,
                                (mButtonView.context.resources.displayMetrics.density * 1f + 0.5f).toInt()
                            ).apply { alpha(0.5f) }
                        }
                    )
                    // Text colors match style 6: font2 for normal and pressed, and font2 through
                    // alphaInt(0.6f) for disabled.
                    val normalColor =
                        getColor(R.color.ehi_ui_color_plus_basic_font2)
                    mButtonView.setNormalTextColor(normalColor)
                    mButtonView.setPressedTextColor(normalColor)
                    mButtonView.setDisableTextColor(normalColor.alphaInt(0.6f))
                    mButtonView.setTextStyle(TextStyle.H5_bold)
                }
            }

            8 -> {
                // 加强 plus
                with(resources) {
                    // Follows the pattern of style 7, but the second color is plus3 through
                    // alphaInt(0.8f) and the pressed overlay is plus3 through alphaInt(0.08f).
                    // cornerRadiusPx is passed last, by name.
                    mButtonView.setBackgroundDrawables(
                        normalDrawable = run {
                            val baseAccentAccentColor =
                                getColor(R.color.ehi_ui_color_plus3).alphaInt(0.8f)
                            val grey7 =
                                getColor(R.color.ehi_ui_color_grey7)
                            createGradientDrawable(
                                grey7,
                                baseAccentAccentColor,
                                (mButtonView.context.resources.displayMetrics.density * 1f + 0.5f).toInt()
                            )
                        },
                        pressedDrawable = run {
                            val baseAccentAccentColor =
                                getColor(R.color.ehi_ui_color_plus3).alphaInt(0.8f)
                            val grey7 =
                                getColor(R.color.ehi_ui_color_grey7)
                            val overlay = getColor(R.color.ehi_ui_color_plus3).alphaInt(0.08f)
                            createGradientDrawable(
                                grey7,
                                baseAccentAccentColor,
                                (mButtonView.context.resources.displayMetrics.density * 1f + 0.5f).toInt()
                            ).mask(overlay)
                        },
                        disableDrawable = run {
                            val baseAccentAccentColor =
                                getColor(R.color.ehi_ui_color_plus3).alphaInt(0.8f)
                            val grey7 =
                                getColor(R.color.ehi_ui_color_grey7)
                            createGradientDrawable(
                                grey7,
                                baseAccentAccentColor,
                                (mButtonView.context.resources.displayMetrics.density * 1f + 0.5f).toInt()
                            ).apply { alpha(0.5f) }
                        },
                        cornerRadiusPx = mButtonView.context.resources.displayMetrics.density * 12f + 0.5f
                    )
                    // Text uses plus3 at full strength, unlike the 0.8 alpha variant used inside
                    // the drawables; the disabled text goes through alphaInt(0.6f).
                    val baseAccentAccentColor =
                        getColor(R.color.ehi_ui_color_plus3)
                    mButtonView.setNormalTextColor(baseAccentAccentColor)
                    mButtonView.setPressedTextColor(baseAccentAccentColor)
                    mButtonView.setDisableTextColor(baseAccentAccentColor.alphaInt(0.6f))
                    mButtonView.setTextStyle(TextStyle.H5_bold)
                }
            }
        }
    }

    /**
     * Maps each style code to a smaller index: 0 and 3 give 0, 2 and 5 give 1, 1 gives 2, 4 gives
     * 3, and 6 to 8 give 4. For example, style 5 returns 1, and any other code, such as -1, falls
     * to else and returns 0.
     */
    override fun getLoadStyle(): Int = when (mStyle) {
            3, DEFAULT_STYLE -> 0
            1 -> 2
            2, 5 -> 1
            4 -> 3
            6, 7, 8 -> 4
            else -> 0
        }
}
