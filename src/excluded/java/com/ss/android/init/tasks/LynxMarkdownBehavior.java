package com.ss.android.init.tasks;

import com.bytedance.xelement.markdown.MarkdownShadowNode;
import com.bytedance.xelement.markdown.MarkdownUI;
import com.zenlafen.tasm.behavior.LynxContext;
import com.zenlafen.tasm.behavior.shadow.ShadowNode;
import com.zenlafen.tasm.behavior.ui.LynxUI;

/**
 * Links the tag x-markdown to its own shadow node and UI. This is the only behavior here that
 * overrides both c and d.
 */
public final class LynxMarkdownBehavior extends com.zenlafen.tasm.behavior.a_2 {
    public LynxMarkdownBehavior() {
        super("x-markdown", false, false, false);
    }

    @Override // com.zenlafen.tasm.behavior.a_2
    public ShadowNode c() {
        return new MarkdownShadowNode();
    }

    @Override // com.zenlafen.tasm.behavior.a_2
    public LynxUI<?> d(LynxContext lynxContext) {
        return new MarkdownUI(lynxContext);
    }
}
