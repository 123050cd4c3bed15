package com.ss.android.init.tasks;

import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;
import com.zenlafen.tasm.behavior.ui.view.UIView;

import org.jetbrains.annotations.NotNull;

/**
 * Links the tag x-swiper-item to a plain UIView. Each call to d creates a new one.
 */
public final class LynxSwiperItemBehavior extends com.zenlafen.tasm.behavior.a_2 {
    public LynxSwiperItemBehavior() {
        super("x-swiper-item", false, false, false);
    }

    @Override // com.zenlafen.tasm.behavior.a_2
    @NotNull
    public LynxUI<?> d(@NotNull LynxContext lynxContext) {
        return new UIView(lynxContext, null);
    }
}
