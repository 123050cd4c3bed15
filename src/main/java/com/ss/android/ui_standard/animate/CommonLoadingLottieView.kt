/*
 * A LottieAnimationView whose animation asset and repeat count come from XML attributes. The
 * commonLoadingLottieStyle value selects one of three button_loading JSON assets. repeatCount is
 * changed only when its attribute is present in the XML.
 */
package com.ss.android.ui_standard.animate

import android.content.Context
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.renvenia.android.h.intelligence.R

class CommonLoadingLottieView : LottieAnimationView {

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int = 0) : super(
        context,
        attrs,
        defStyleAttr
    ) {
        context.obtainStyledAttributes(
            attrs, R.styleable.CommonLoadingLottieView, defStyleAttr, 0
        ).let {

            var lottiePath: String? = null
            // Style 0 is also the default when the attribute is absent. Any value outside 0 to 2
            // leaves lottiePath null, so no animation is set.
            when (it.getInt(R.styleable.CommonLoadingLottieView_commonLoadingLottieStyle, 0)) {
                0 -> lottiePath = "button_loading/button_loading.json"
                1 -> lottiePath = "button_loading/button_loading_grey.json"
                2 -> lottiePath = "button_loading/button_loading_red.json"

            }
            //默认设置-1
            if (it.hasValue(R.styleable.CommonLoadingLottieView_commonLoadingLottieRepeatCount)) {
                repeatCount =
                    it.getInt(R.styleable.CommonLoadingLottieView_commonLoadingLottieRepeatCount, -1)
            }

            lottiePath?.let {
                setAnimation(lottiePath)
            }
            // The TypedArray is recycled only after every attribute has been read, because it must
            // not be used once recycled.
            it.recycle()

        }


    }

    class CommonLoadingLottieViewDefaults {

    }
}
