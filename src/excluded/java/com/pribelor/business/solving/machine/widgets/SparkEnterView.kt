/*
 * Builds a rounded white card that shows a role image, a role name, a description and an enter
 * button, all taken from the inflated layout. The constructor only sets up the layout, padding and
 * background, so initData must run before the card shows any content. Both the enter button and
 * the card itself forward clicks to the one listener given to initData, and only the card click
 * vibrates first.
 */
package com.pribelor.business.solving.machine.widgets

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.util.AttributeSet
import android.view.View
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.app.business.ui.res.utils.ResourceUtils
import com.app.business.view.click.effect.alpha.setAlphaClickListener
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.button.GButton
import com.core.ui.dimen.dpToPx
import com.core.view.background.drawable.state.ext.setPressedBackground
import com.renvenia.android.h.intelligence.R
import com.facebook.drawee.view.SimpleDraweeView
import com.welsato.h.model_comm.proto.Model_Common.Image
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.utils.VibratorUtils
import common.ktx.onClick

class SparkEnterView : GradientConstraintLayout {

    companion object {
        const val DEFAULT_FLAG = 0
    }

    /**
     * The third superclass argument is always DEFAULT_FLAG, which is 0.
     */
    constructor(context: Context, attr: AttributeSet?) : super(context, attr, DEFAULT_FLAG) {
        val view = View.inflate(context, R.layout.view_spark_enter, this)
        // inflate with this as root returns this layout, so the padding lands on the card itself:
        // 20dp on the left and right and 18dp on the top and bottom, truncated to whole pixels.
        view.setPadding(
            BaseApplication.getInstance().dpToPx(20f).toInt(),
            BaseApplication.getInstance().dpToPx(18f).toInt(),
            BaseApplication.getInstance().dpToPx(20f).toInt(),
            BaseApplication.getInstance().dpToPx(18f).toInt()
        )
        delegate.getBackgroundDrawable().setColor(ColorStateList.valueOf(Color.WHITE))
        delegate.getBackgroundDrawable().setCornerRadius(BaseApplication.getInstance().dpToPx(20f))
    }

    fun initData(image: Image?, roleName: String, sparText: String, onClickListener: OnClickListener) {
        // A null image sets a null URI.
        findViewById<SimpleDraweeView>(R.id.imgSparkRole).setImageURI(image?.uri)
        findViewById<GTextView>(R.id.tvSpark).apply {
            text = roleName
            setTextColor(ResourceUtils.getColor(R.color.ui_standard_color_grey_text6))
        }
        findViewById<GTextView>(R.id.tvSparkDes).apply {
            text = sparText
            setTextColor(ResourceUtils.getColor(R.color.ui_standard_color_grey_text1))
        }
        findViewById<GButton>(R.id.btnSparkEnter).apply {
            setTextColor(ResourceUtils.getColor(R.color.ui_standard_color_black))
            setPressedBackground(
                ResourceUtils.getColor(R.color.ui_standard_color_functional2_fill1),
                ResourceUtils.getColor(R.color.ui_standard_color_functional2_fill1)
            )
            // getDrawable may return null, and then the icon becomes null and no tint is applied.
            iconDrawable = ResourceUtils.getDrawable(R.drawable.solving_ask_tutor_icon)?.apply {
                setTint(ResourceUtils.getColor(R.color.ui_standard_color_functional2_text))
            }
            refreshIcon()
            // The button dims with factor 0.7 and forwards the click without vibrating.
            setAlphaClickListener({ onClickListener.onClick(it) }, factor = 0.7f)
        }


        // A tap on the card outside the button vibrates and then forwards to the same listener.
        this.onClick {
            VibratorUtils.vibrate()
            onClickListener.onClick(it)
        }
    }
}
