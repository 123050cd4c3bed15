package com.ss.android.init.tasks;

import com.zenlafen.tasm.behavior.Behavior;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;
import com.zenlafen.tasm.behavior.ui.view.UIView;

import org.jetbrains.annotations.NotNull;

/**
 * Links the tag x-swiper-item to a plain UIView. Each call to createUI creates a new one.
 */
public final class LynxSwiperItemBehavior extends Behavior {
    public LynxSwiperItemBehavior() {
        super("x-swiper-item", false, false, false);
    }

    @Override // Behavior
    @NotNull
    public LynxUI<?> createUI(@NotNull LynxContext lynxContext) {
        return new UIView(lynxContext, null);
    }
}
