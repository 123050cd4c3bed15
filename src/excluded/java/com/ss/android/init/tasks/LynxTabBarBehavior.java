package com.ss.android.init.tasks;

import com.bytedance.ies.xelement.viewpager.LynxTabBarView;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

import org.jetbrains.annotations.NotNull;

/**
 * Links the tag x-tabbar-pro to LynxTabBarView. Each call to d creates a new instance.
 */
public final class LynxTabBarBehavior extends com.zenlafen.tasm.behavior.a_2 {
    public LynxTabBarBehavior() {
        super("x-tabbar-pro", false, false, false);
    }

    @Override // com.zenlafen.tasm.behavior.a_2
    @NotNull
    public LynxUI<?> d(@NotNull LynxContext lynxContext) {
        return new LynxTabBarView(lynxContext, null);
    }
}
