/*
 * Supplies bottom slide animation pairs. B0 returns ui_standard_slide_in_bottom first and 0
 * second, and p0 returns 0 first and ui_standard_slide_out_bottom second. release holds nothing to
 * free.
 */
package com.ss.android.common_business.cross_platform.utils;

import com.bytedance.hybrid.spark.api.c0_2;
import com.bytedance.hybrid.spark.api.l_2;
import com.renvenia.android.h.intelligence.R;

import org.jetbrains.annotations.NotNull;

/**
 * slide animation config applied when transitioning
 */
public final class SlideAnimationConfig implements l_2 {
    @Override
    @NotNull
    public final c0_2 B0() {
        return new c0_2(R.anim.ui_standard_slide_in_bottom, 0);
    }

    @Override
    public final void release() {
        /*no implementation*/
    }

    @Override
    public final c0_2 p0() {
        return new c0_2(0, R.anim.ui_standard_slide_out_bottom);
    }
}
