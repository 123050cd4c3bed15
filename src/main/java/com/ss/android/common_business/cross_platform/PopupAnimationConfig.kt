/*
 * Returns c0_2 values built from the slide-in and slide-out alpha animation resources, each with 0
 * in the other slot; release frees nothing.
 */
package com.ss.android.common_business.cross_platform

import com.bytedance.hybrid.spark.api.c0_2
import com.bytedance.hybrid.spark.api.l_2
import com.renvenia.android.h.intelligence.R

class PopupAnimationConfig : l_2 {
    override fun B0(): c0_2 {
        return c0_2(R.anim.ui_standard_slide_in_alpha, 0)
    }

    override fun p0(): c0_2 {
        return c0_2(0, R.anim.ui_standard_slide_out_alpha)
    }

    override fun release() {
        // no-op
    }
}
