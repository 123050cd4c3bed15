package com.ss.android.init.tasks;

import com.zenlafen.tasm.behavior.Behavior;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;
import com.zenlafen.tasm.behavior.ui.swiper.XSwiperUI;

import org.jetbrains.annotations.NotNull;

/**
 * Links the tag x-swiper to XSwiperUI. Each call to createUI creates a new instance.
 */
public final class LynxSwiperBehavior extends Behavior {
    public LynxSwiperBehavior() {
        super("x-swiper", false, false, false);
    }

    @Override // Behavior
    @NotNull
    public LynxUI<?> createUI(@NotNull LynxContext lynxContext) {
        return new XSwiperUI(lynxContext, null);
    }
}
