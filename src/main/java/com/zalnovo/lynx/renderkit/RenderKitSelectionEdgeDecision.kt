/*
 * Three-way result for a RenderKit selection edge: default, skip, or handled.
 */
package com.zalnovo.lynx.renderkit

enum class RenderKitSelectionEdgeDecision { USE_DEFAULT, SKIP, HANDLED }
