package com.ss.android.init.tasks;

import com.bytedance.ies.xelement.viewpager.childitem.LynxTabbarItem;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;

import org.jetbrains.annotations.NotNull;

/**
 * Links the tag x-tabbar-item-pro to LynxTabbarItem. Each call to d creates a new instance.
 */
public final class LynxTabbarItemBehavior extends com.zenlafen.tasm.behavior.a_2 {
    public LynxTabbarItemBehavior() {
        super("x-tabbar-item-pro", false, false, false);
    }

    @Override // com.zenlafen.tasm.behavior.a_2
    @NotNull
    public LynxUI<?> d(@NotNull LynxContext lynxContext) {
        return new LynxTabbarItem(lynxContext);
    }
}
