package com.ss.android.init.tasks;

import com.bytedance.ies.xelement.viewpager.childitem.LynxTabbarItem;
import com.zenlafen.tasm.behavior.Behavior;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

import org.jetbrains.annotations.NotNull;

/**
 * Links the tag x-tabbar-item-pro to LynxTabbarItem. Each call to createUI creates a new instance.
 */
public final class LynxTabbarItemBehavior extends Behavior {
    public LynxTabbarItemBehavior() {
        super("x-tabbar-item-pro", false, false, false);
    }

    @Override // Behavior
    @NotNull
    public LynxUI<?> createUI(@NotNull LynxContext lynxContext) {
        return new LynxTabbarItem(lynxContext);
    }
}
