package com.ss.android.init.tasks;

import com.bytedance.ies.xelement.text.inlinetext.LynxInlineTextShadowNode;
import com.zenlafen.tasm.behavior.Behavior;
import com.zenlafen.tasm.behavior.shadow.ShadowNode;

import org.jetbrains.annotations.NotNull;

/**
 * Links the tag x-inline-text to a shadow node only; it makes no UI of its own.
 */
public final class LynxInlineTextBehavior extends Behavior {
    public LynxInlineTextBehavior() {
        super("x-inline-text", false, false, false);
    }

    @Override
    @NotNull
    public ShadowNode createShadowNode() {
        return new LynxInlineTextShadowNode();
    }
}
