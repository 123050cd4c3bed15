/*
 * Viewport sizing choices for scenes: fit, responsive max width, or intrinsic size.
 */
package com.evritia.gcmpmermaid.core

enum class MermaidSceneViewportSizing {
  Fit,
  ResponsiveMaxWidth,
  Intrinsic,
}
