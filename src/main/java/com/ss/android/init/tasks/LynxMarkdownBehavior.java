package com.ss.android.init.tasks;

import com.bytedance.xelement.markdown.MarkdownShadowNode;
import com.bytedance.xelement.markdown.MarkdownUI;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.Behavior;
import com.zenlafen.tasm.behavior.shadow.ShadowNode;
import com.zenlafen.tasm.behavior.ui.LynxUI;

/**
 * Links the tag x-markdown to its own shadow node and UI. This is the only behavior here that
 * makes both a shadow node and a UI.
 */
public final class LynxMarkdownBehavior extends Behavior {
    public LynxMarkdownBehavior() {
        super("x-markdown", false, false, false);
    }

    @Override
    public ShadowNode createShadowNode() {
        return new MarkdownShadowNode();
    }

    @Override
    public LynxUI<?> createUI(LynxContext lynxContext) {
        return new MarkdownUI(lynxContext);
    }
}
