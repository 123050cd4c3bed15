/*
 * Supplies animation resource pairs built only from ui_standard_slide_none. B0 and p0 each return
 * a new c0_2 with that resource in both positions. release does nothing, since the class holds no
 * state.
 */
package com.ss.android.common_business.cross_platform.utils;

import com.bytedance.hybrid.spark.api.c0_2;
import com.bytedance.hybrid.spark.api.l_2;
import com.renvenia.android.h.intelligence.R;

import org.jetbrains.annotations.NotNull;

/**
 * no animation config applied when transitioning
 */
public final class NoAnimationConfig implements l_2 {
    @Override
    @NotNull
    public final c0_2 B0() {
        return new c0_2(R.anim.ui_standard_slide_none, R.anim.ui_standard_slide_none);
    }

    @Override
    public final void release() {
        /*no implementation*/
    }

    @Override
    public final c0_2 p0() {
        return new c0_2(R.anim.ui_standard_slide_none, R.anim.ui_standard_slide_none);
    }
}
