package com.evritia.gcmpmermaid.core

/** ARGB colour packed in the low 32 bits, e.g. 0xFF000000 is opaque black. */
data class SceneColor(val value: Long)

data class ScenePoint(val x: Float, val y: Float)

/** Axis-aligned box in scene coordinates. */
data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    val width: Float get() = right - left
    val height: Float get() = bottom - top
    val centerX: Float get() = (left + right) / 2f
    val centerY: Float get() = (top + bottom) / 2f

    fun translate(dx: Float, dy: Float): Bounds = Bounds(left + dx, top + dy, right + dx, bottom + dy)
}

enum class SceneTextAlignment { Start, Center, End }

enum class SceneTextWeight { Normal, Bold }

enum class SceneTextFontFamily { SansSerif, Monospace }

enum class SceneShapeKind { Rectangle, RoundedRectangle, Stadium, Circle, Ellipse, Diamond, Hexagon, Actor, Line }

enum class SceneArrowHead { None, Arrow, Open, Cross }

enum class SceneStrokePattern { Solid, Dashed, Dotted }

/** Anything a scene draws. */
sealed interface SceneElement {
    val order: Int
}

/** A text label placed in [bounds]. */
data class DiagramElement(
    val text: String,
    val bounds: Bounds,
    val color: SceneColor,
    val fontSize: Float,
    val fontFamily: SceneTextFontFamily,
    val fontWeight: SceneTextWeight,
    val alignment: SceneTextAlignment,
    override val order: Int,
    val wrap: Boolean,
) : SceneElement

/** A node, participant box or lifeline; [id] names the source element it draws. */
data class SceneShape(
    val id: String,
    val kind: SceneShapeKind,
    val bounds: Bounds,
    val fill: SceneColor,
    val stroke: SceneColor,
    val strokeWidth: Float,
    override val order: Int,
) : SceneElement

/** A polyline (edge or message) from the first point to the last. */
data class ScenePath(
    val id: String,
    val points: List<ScenePoint>,
    val color: SceneColor,
    val strokeWidth: Float,
    val pattern: SceneStrokePattern,
    val endArrow: SceneArrowHead,
    override val order: Int,
) : SceneElement

data class MermaidDiagnostic(val message: String, val severity: MermaidDiagnosticSeverity = MermaidDiagnosticSeverity.Warning)

/**
 * A laid-out diagram: what the renderer draws, [width] x [height] plus [padding] on every side.
 */
data class MermaidScene(
    val diagramType: String,
    val width: Float,
    val height: Float,
    val padding: Float,
    val elements: List<SceneElement>,
    val viewportSizing: MermaidSceneViewportSizing = MermaidSceneViewportSizing.ResponsiveMaxWidth,
    val diagnostics: List<MermaidDiagnostic> = emptyList(),
    val interactions: List<NodeInteraction> = emptyList(),
)
