/*
 * Implements MarkdownBehaviorLoader; each create call returns a new RenderKitMarkdownBehavior.
 */
package com.zalnovo.lynx.renderkit.internal.markdown

import az.MarkdownBehaviorLoader

/**
 * Creates the RenderKit markdown behavior.
 */
internal class RenderKitMarkdownBehaviorLoader : MarkdownBehaviorLoader {

    override fun create(): RenderKitMarkdownBehavior {
        return RenderKitMarkdownBehavior()
    }
}
