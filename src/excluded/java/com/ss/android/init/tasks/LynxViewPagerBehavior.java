package com.ss.android.init.tasks;

import com.bytedance.ies.xelement.viewpager.LynxViewPager;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

import org.jetbrains.annotations.NotNull;

/**
 * Links the tag x-viewpager-pro to LynxViewPager. Each call to d creates a new instance.
 */
public final class LynxViewPagerBehavior extends com.zenlafen.tasm.behavior.a_2 {
    public LynxViewPagerBehavior() {
        super("x-viewpager-pro", false, false, false);
    }

    @Override // com.zenlafen.tasm.behavior.a_2
    @NotNull
    public LynxUI<?> d(@NotNull LynxContext lynxContext) {
        return new LynxViewPager(lynxContext);
    }
}
