package com.ss.android.init.tasks;

import com.bytedance.ies.xelement.viewpager.LynxTabBarView;
import com.zenlafen.tasm.behavior.Behavior;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

import org.jetbrains.annotations.NotNull;

/**
 * Links the tag x-tabbar-pro to LynxTabBarView. Each call to createUI creates a new instance.
 */
public final class LynxTabBarBehavior extends Behavior {
    public LynxTabBarBehavior() {
        super("x-tabbar-pro", false, false, false);
    }

    @Override // Behavior
    @NotNull
    public LynxUI<?> createUI(@NotNull LynxContext lynxContext) {
        return new LynxTabBarView(lynxContext, null);
    }
}
