/*
 * Tracks one gesture, from the first pointer event until no pointer is pressed. A two-finger pinch
 * or pan becomes a new zoom and offset Box written to viewport. A single-finger tap that stayed
 * within touchSlop becomes a hit test against the scene's interaction bounds. Both paths map
 * between screen pixels and scene units the same way. The padded scene is scaled uniformly to fit
 * the pointer area, then multiplied by the viewport scale and shifted by offsets measured from the
 * centre.
 */
package com.evritia.gcmpmermaid.compose

import androidx.compose.foundation.gestures.calculatePan
import androidx.compose.foundation.gestures.calculateZoom
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import com.evritia.gcmpmermaid.core.MermaidScene
import com.evritia.gcmpmermaid.core.NodeInteraction
import com.evritia.gcmpmermaid.core.ScenePoint
import kotlin.math.max
import kotlin.math.min

@Suppress("CyclomaticComplexMethod")
internal suspend fun AwaitPointerEventScope.handleSceneGestures(
    touchSlop: Float,
    scene: MermaidScene,
    viewport: MutableState<Box>,
    currentInteractionHandler: State<((NodeInteraction) -> Unit)?>,
) {
    // Once set, isMultiTouching stays true for the rest of the gesture, so lifting back to one
    // finger after a pinch never counts as a tap.
    var isMultiTouching = false
    var hasMoved = false
    var singlePosition: Offset? = null
    // firstPosition anchors the slop check; singlePosition is the latest single-finger position
    // and becomes the tap point.
    var firstPosition: Offset? = null
    while (true) {
        val event = awaitPointerEvent()
        val changes = event.changes
        val pressedChanges = changes.filter { it.pressed }
        if (pressedChanges.size == 1 && !isMultiTouching) {
            val pos = pressedChanges.first().position
            if (firstPosition == null) {
                firstPosition = pos
            } else {
                // Distance is measured from the first press rather than between events, so slow
                // drift past touchSlop also cancels the tap; hasMoved never resets within a
                // gesture.
                if ((pos - firstPosition).getDistance() > touchSlop) {
                    hasMoved = true
                }
            }
            singlePosition = pos
        }
        if (pressedChanges.size >= 2) {
            isMultiTouching = true
            firstPosition = null
            val padding = scene.padding.coerceAtLeast(0f)
            val logicalWidth = scene.width + padding * 2
            val logicalHeight = scene.height + padding * 2
            val centroid = pressedChanges.map { it.position }.reduce { acc, o -> acc + o } / pressedChanges.size.toFloat()
            // The fit scale maps padded scene units to pixels. For example, a 400x200 scene with
            // padding 10 is 420x220, and in an 840x880 area that gives min(2, 4) = 2.
            val baseScale =
                min(
                    size.width / logicalWidth,
                    size.height / logicalHeight,
                )

            val curViewport = viewport.value

            val newViewport =
                run {
                    val vpWidth = size.width.toFloat()
                    val vpHeight = size.height.toFloat()
                    val contentWidth = logicalWidth * baseScale
                    val contentHeight = logicalHeight * baseScale
                    // With a degenerate area or content, the viewport falls back to a default Box.
                    if (vpWidth <= 0f || vpHeight <= 0f || contentWidth <= 0f || contentHeight <= 0f) {
                        Box()
                    } else {
                        val cx = centroid.x
                        val cy = centroid.y
                        val panX = event.calculatePan().x
                        val panY = event.calculatePan().y
                        val zoom = event.calculateZoom()
                        // Scale is clamped to the range 1 to 5. Reaching 1 drops straight to a
                        // default Box instead of keeping the old offsets.
                        val proposedScale = (curViewport.scale * zoom).coerceIn(1f, 5f)
                        if (proposedScale == 1f) {
                            Box()
                        } else {
                            val scaleChange = proposedScale / curViewport.scale
                            val newOffsetX = curViewport.offsetX * scaleChange
                            val newOffsetY = curViewport.offsetY * scaleChange
                            // The old offset grows with the zoom, and the term (centroid minus
                            // centre) times (1 minus scaleChange) keeps the point under the
                            // fingers fixed; pan is added on top. For example, zooming from 1 to 2
                            // with the centroid 100 px right of centre gives offsetX -100.
                            val finalOffsetX = newOffsetX + (cx - vpWidth / 2f) * (1f - scaleChange) + panX
                            val finalOffsetY = newOffsetY + (cy - vpHeight / 2f) * (1f - scaleChange) + panY
                            val canvasWidth = contentWidth * proposedScale
                            val canvasHeight = contentHeight * proposedScale
                            // The limit is half the amount by which the zoomed content exceeds the
                            // view, so content edges can't be dragged inside the view. For
                            // example, 840 px of content at scale 2 is 1680 px; in an 840 px view
                            // the limit is 420.
                            val panLimitX = max(0f, (canvasWidth - vpWidth) / 2f)
                            val panLimitY = max(0f, (canvasHeight - vpHeight) / 2f)
                            Box(
                                scale = proposedScale,
                                offsetX = finalOffsetX.coerceIn(-panLimitX, panLimitX),
                                offsetY = finalOffsetY.coerceIn(-panLimitY, panLimitY),
                            )
                        }
                    }
                }
            viewport.value = newViewport
            // Consuming every change keeps other handlers from acting on the pinch as well.
            changes.forEach { it.consume() }
        }

        // The gesture ends as soon as no pointer is pressed, whether or not a tap fires.
        if (changes.none { it.pressed }) {
            if (!isMultiTouching && !hasMoved && singlePosition != null) {
                val viewportSize = size
                val viewportWidth = viewportSize.width.toFloat()
                val viewportHeight = viewportSize.height.toFloat()
                val curViewport = viewport.value
                val sceneWidth = scene.width
                val sceneHeight = scene.height
                if (sceneWidth <= 0f || sceneHeight <= 0f || viewportWidth <= 0f || viewportHeight <= 0f) {
                    // no-op
                } else {
                    val padding = scene.padding.coerceAtLeast(0f)
                    val logicalWidth = sceneWidth + padding * 2
                    val logicalHeight = sceneHeight + padding * 2
                    // Unlike the pinch path, this scale already includes the viewport zoom,
                    // because it converts a screen point back into scene units.
                    val baseScale = min(viewportWidth / logicalWidth, viewportHeight / logicalHeight) * curViewport.scale
                    if (baseScale > 0f) {
                        val contentWidth = logicalWidth * baseScale
                        val contentHeight = logicalHeight * baseScale
                        // Content is centred in the view, so ox and oy are the margins left on
                        // each side.
                        val ox = (viewportWidth - contentWidth) / 2f
                        val oy = (viewportHeight - contentHeight) / 2f
                        val relX = singlePosition.x - ox - curViewport.offsetX
                        val relY = singlePosition.y - oy - curViewport.offsetY
                        // Removing the padding and dividing by the scale gives scene units. For
                        // example, at scale 1 with no offset in the 840x880 area above: content is
                        // 840x440, oy is 220, and a tap at (100, 300) gives rel (100, 80) and
                        // scene point (40, 30).
                        val sceneX = (relX - padding * baseScale) / baseScale
                        val sceneY = (relY - padding * baseScale) / baseScale
                        val pt = ScenePoint(x = sceneX, y = sceneY)
                        // Searching in reverse makes later interactions win where bounds overlap.
                        // Bounds are inclusive on all edges, only the first hit fires, and the
                        // handler is read at tap time.
                        scene.interactions.asReversed().firstOrNull { interaction ->
                            pt.x in interaction.bounds.left..interaction.bounds.right &&
                                pt.y in interaction.bounds.top..interaction.bounds.bottom
                        }?.let { interaction ->
                            currentInteractionHandler.value?.invoke(interaction)
                        }
                    }
                }
            }
            break
        }
    }
}
