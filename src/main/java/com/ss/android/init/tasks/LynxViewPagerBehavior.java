package com.ss.android.init.tasks;

import com.bytedance.ies.xelement.viewpager.LynxViewPager;
import com.zenlafen.tasm.behavior.Behavior;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

import org.jetbrains.annotations.NotNull;

/**
 * Links the tag x-viewpager-pro to LynxViewPager. Each call to createUI creates a new instance.
 */
public final class LynxViewPagerBehavior extends Behavior {
    public LynxViewPagerBehavior() {
        super("x-viewpager-pro", false, false, false);
    }

    @Override // Behavior
    @NotNull
    public LynxUI<?> createUI(@NotNull LynxContext lynxContext) {
        return new LynxViewPager(lynxContext);
    }
}
