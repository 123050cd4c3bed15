/*
 * Defines a small button variant on top of GBaseButton. applyStyleSpecifics reads the inherited
 * mStyle and sets colors, a border width, a corner radius and a text style on the inherited
 * mButtonView. getButtonType and getLoadStyle give the base class fixed values. Only mStyle values
 * 0 and 1 are handled; any other value leaves mButtonView unchanged.
 */
package com.bytedance.android.ehi.ui.view.button.small

import com.bytedance.android.ehi.ui.view.TextStyle
import com.bytedance.android.ehi.ui.view.button.common.ButtonType
import com.bytedance.android.ehi.ui.view.button.common.GBaseButton
import com.renvenia.android.h.intelligence.R

class GSmallButton : GBaseButton {
    companion object {
        const val DEFAULT_STYLE = 0
    }

    /**
     * This constructor is protected and passes null as the only argument to the base constructor.
     */
    protected constructor() : super(null)

    /**
     * Both branches convert screen density into pixel sizes. At density 2.0 the border is
     * 2.0*0.5+0.5 = 1.5 and the corner radius is 2.0*8+0.5 = 16.5.
     */
    override fun applyStyleSpecifics() {
        when (mStyle) {
            DEFAULT_STYLE -> {
                /*normalBgColor =*/
                mButtonView .setBackgroundColors(
                    resources.getColor(R.color.ehi_ui_color_grey7),
                    /*pressedBgColor*/resources.getColor(R.color.ehi_ui_color_grey7),
                    resources.getColor(R.color.ehi_ui_color_grey2),
                    /*loadingBgColor */resources.getColor(R.color.ehi_ui_color_grey7),
                    resources.getColor(R.color.ehi_ui_color_grey3),
                    resources.getColor(R.color.ehi_ui_color_grey1),
                    /*borderWidth =*/context.resources.displayMetrics.density * 0.5f + 0.5f,
                    /*cornerRadius =*/context.resources.displayMetrics.density * 8f + 0.5f
                )
                mButtonView. normalTextColor = resources.getColor(R.color.ehi_ui_color_grey1)
                mButtonView. pressedTextColor = resources.getColor(R.color.ehi_ui_color_grey2)
                mButtonView. disableTextColor = resources.getColor(R.color.ehi_ui_color_grey3)
                mButtonView. textStyle = TextStyle.t4_regular
            }
            // The literal 1 has no named constant. This branch uses ehi_ui_color_translate for the
            // first, second and fourth colors. It uses grey7 for the sixth argument and the normal
            // text color, where style 0 uses grey1 for both.
            1 -> {
                /*normalBgColor =*/
                mButtonView .setBackgroundColors(
                    resources.getColor(R.color.ehi_ui_color_translate),
                    /*pressedBgColor*/resources.getColor(R.color.ehi_ui_color_translate),
                    resources.getColor(R.color.ehi_ui_color_grey2),
                    /*loadingBgColor */resources.getColor(R.color.ehi_ui_color_translate),
                    resources.getColor(R.color.ehi_ui_color_grey3),
                    resources.getColor(R.color.ehi_ui_color_grey7),
                    /*borderWidth =*/context.resources.displayMetrics.density * 0.5f + 0.5f,
                    /*cornerRadius =*/context.resources.displayMetrics.density * 8f + 0.5f
                )
                mButtonView. normalTextColor = resources.getColor(R.color.ehi_ui_color_grey7)
                mButtonView. pressedTextColor = resources.getColor(R.color.ehi_ui_color_grey2)
                mButtonView. disableTextColor = resources.getColor(R.color.ehi_ui_color_grey3)
                mButtonView. textStyle = TextStyle.t4_regular
            }
        }
    }

    override fun getButtonType(): ButtonType {
        return ButtonType.SMALL
    }

    /**
     * Every mStyle value gets load style 0.
     */
    override fun getLoadStyle(): Int {
        return 0
    }


}
