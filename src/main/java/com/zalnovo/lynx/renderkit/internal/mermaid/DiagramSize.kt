package com.zalnovo.lynx.renderkit.internal.mermaid

/** Size of a diagram. */
internal data class DiagramSize(val width: Float, val height: Float)
