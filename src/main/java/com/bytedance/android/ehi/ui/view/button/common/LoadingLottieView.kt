/*
 * Shows a Lottie loading animation chosen by a style number, given in XML or later through
 * setLoadingStyle, with an optional repeat count read from XML.
 */
package com.bytedance.android.ehi.ui.view.button.common

import android.content.Context
import android.content.res.TypedArray
import android.os.Build
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.renvenia.android.h.intelligence.R

class LoadingLottieView : LottieAnimationView {
    constructor(context: Context) : this(context, null)
    constructor(context: Context, attrs: AttributeSet?) : this(context, attrs, 0)
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        val sdk: Int = Build.VERSION.SDK_INT
        val array: TypedArray = context.obtainStyledAttributes(attrs,
                intArrayOf(
                        R.attr.ehi_ui_gLoadingLottieView_RepeatCount,
                        R.attr.ehi_ui_gLoadingLottieView_style
                ),
                defStyleAttr, 0)
        // Index 1 of the array is the style attribute; when it is missing, -1 comes back and
        // setLoadingStyle ignores it.
        val style = array.getInt(1, -1)
        // The repeat count overrides the superclass value only when the attribute is present.
        if (array.hasValue(0)) {
            repeatCount = array.getInt(0, -1)
        }
        setLoadingStyle(style)
        array.recycle()
    }

    /**
     * Set loading style.
     * @param style 0 = default, 1 = grey, 2 = red, 3 = orange;
     * any other value keeps the current animation.
     */
    fun setLoadingStyle(style: Int) {
        // Maps each known style to an asset path; any other value gives null.
        val fileName: String? = when (style) {
            0 -> "button_loading/button_loading.json"
            1 -> "button_loading/button_loading_grey.json"
            2 -> "button_loading/button_loading_red.json"
            3 -> "button_loading/button_loading_orange.json"
            else -> null
        }
        fileName?.let {
            this.setAnimation(it)
        }
    }
}
