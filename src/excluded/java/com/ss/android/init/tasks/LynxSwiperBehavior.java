package com.ss.android.init.tasks;

import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;
import com.zenlafen.tasm.behavior.ui.swiper.XSwiperUI;

import org.jetbrains.annotations.NotNull;

/**
 * Links the tag x-swiper to XSwiperUI. Each call to d creates a new instance.
 */
public final class LynxSwiperBehavior extends com.zenlafen.tasm.behavior.a_2 {
    public LynxSwiperBehavior() {
        super("x-swiper", false, false, false);
    }

    @Override // com.zenlafen.tasm.behavior.a_2
    @NotNull
    public LynxUI<?> d(@NotNull LynxContext lynxContext) {
        return new XSwiperUI(lynxContext, null);
    }
}
