package com.zalnovo.lynx.renderkit.internal.mermaid

import android.view.View

/**
 * Recomputes the element's reported size when its view changes width, since the diagram's height
 * follows the width.
 */
internal class MermaidLayoutChangeListener(private val ui: RenderKitMermaidUI) : View.OnLayoutChangeListener {
    override fun onLayoutChange(
        view: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) {
        if (right - left != oldRight - oldLeft) ui.updateSize(view as MermaidView)
    }
}
