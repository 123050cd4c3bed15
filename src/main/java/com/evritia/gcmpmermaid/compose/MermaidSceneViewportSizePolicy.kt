/*
 * Sizes a scene view from the scene's padded size. A width is chosen from the sizing mode and the
 * constraints, and the height is scaled by the same ratio. The child is then measured and placed
 * at exactly that size.
 */
package com.evritia.gcmpmermaid.compose

import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.unit.Constraints
import com.evritia.gcmpmermaid.core.MermaidScene
import com.evritia.gcmpmermaid.core.MermaidSceneViewportSizing
import kotlin.math.roundToInt

internal class MermaidSceneViewportSizePolicy(
    private val scene: MermaidScene,
) : (MeasureScope, Measurable, Constraints) -> MeasureResult {

    override fun invoke(
        scope: MeasureScope,
        measurable: Measurable,
        constraints: Constraints,
    ): MeasureResult {
        val padding = scene.padding.coerceAtLeast(0f)
        // Padding counts on both sides; the floor of 1 keeps intrinsicWidth from being zero when
        // it divides below.
        val intrinsicWidth = (scene.width + padding * 2f).roundToInt().coerceAtLeast(1)
        val intrinsicHeight = (scene.height + padding * 2f).roundToInt().coerceAtLeast(1)
        val targetWidth = when (scene.viewportSizing) {
            MermaidSceneViewportSizing.Intrinsic -> intrinsicWidth
            MermaidSceneViewportSizing.ResponsiveMaxWidth -> {
                if (constraints.hasBoundedWidth) {
                    intrinsicWidth.coerceAtMost(constraints.maxWidth)
                } else {
                    intrinsicWidth
                }
            }
            MermaidSceneViewportSizing.Fit -> {
                if (constraints.hasBoundedWidth) constraints.maxWidth else intrinsicWidth
            }
        }.coerceIn(constraints.minWidth, constraints.maxWidth)
        // For a 400x200 padded scene in Fit mode with maxWidth 300, the scale is 0.75 and the
        // height 150.
        val scale = targetWidth.toFloat() / intrinsicWidth.toFloat()
        val scaledHeight = (intrinsicHeight * scale).roundToInt().coerceAtLeast(1)
        val targetHeight = scaledHeight.coerceIn(
            constraints.minHeight,
            constraints.maxHeight,
        )
        val placeable = measurable.measure(Constraints.fixed(targetWidth, targetHeight))
        return scope.layout(targetWidth, targetHeight) {
            placeable.place(0, 0)
        }
    }
}
