package com.ss.android.init.tasks;

import com.bytedance.ies.xelement.text.inlinetext.LynxInlineTextShadowNode;
import com.zenlafen.tasm.behavior.shadow.ShadowNode;

import org.jetbrains.annotations.NotNull;

/**
 * Links the tag x-inline-text to a shadow node only; it has no d override.
 */
public final class LynxInlineTextBehavior extends com.zenlafen.tasm.behavior.a_2 {
    public LynxInlineTextBehavior() {
        super("x-inline-text", false, false, false);
    }

    @Override // com.zenlafen.tasm.behavior.a_2
    @NotNull
    public ShadowNode c() {
        return new LynxInlineTextShadowNode();
    }
}
