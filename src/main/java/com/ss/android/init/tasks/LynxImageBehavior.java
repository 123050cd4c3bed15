/*
 * Links the tag image to UIImage. Each createUI call returns a new UIImage bound to the given
 * context, and all three constructor flags are false.
 */
package com.ss.android.init.tasks;

import com.zenlafen.tasm.behavior.Behavior;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.ui.LynxUI;
import com.zenlafen.tasm.ui.image.UIImage;

import org.jetbrains.annotations.NotNull;

public final class LynxImageBehavior extends Behavior {
    public LynxImageBehavior() {
        super("image", false, false, false);
    }

    @Override // Behavior
    @NotNull
    public LynxUI<?> createUI(@NotNull LynxContext lynxContext) {
        return new UIImage<>(lynxContext);
    }
}
