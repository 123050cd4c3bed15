/*
 * Declares an enum whose only two constants are TOP and BOTTOM.
 */
package com.zalnovo.lynx.renderkit.internal.markdown.selection.edge.support

enum class AndroidSelectionEdge {
    TOP,

    BOTTOM,
}
