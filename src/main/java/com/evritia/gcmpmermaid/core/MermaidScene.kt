package com.evritia.gcmpmermaid.core

/** ARGB colour packed in the low 32 bits, e.g. 0xFF000000 is opaque black. */
data class SceneColor(val value: Long) {
    /** The same packed ARGB value, under the name the renderer reads. */
    val argb: Long get() = value
}

data class ScenePoint(val x: Float, val y: Float)

/** Axis-aligned box in scene coordinates. */
data class Bounds(val left: Float, val top: Float, val right: Float, val bottom: Float) {
    val width: Float get() = right - left
    val height: Float get() = bottom - top
    val centerX: Float get() = (left + right) / 2f
    val centerY: Float get() = (top + bottom) / 2f

    fun translate(dx: Float, dy: Float): Bounds = Bounds(left + dx, top + dy, right + dx, bottom + dy)

    fun center(): ScenePoint = ScenePoint(centerX, centerY)

    /** The smallest box holding this box and [other]. */
    fun union(other: Bounds): Bounds =
        Bounds(minOf(left, other.left), minOf(top, other.top), maxOf(right, other.right), maxOf(bottom, other.bottom))
}

enum class SceneTextAlignment { Start, Center, End }

enum class SceneTextWeight { Normal, Medium, Bold }

enum class SceneTextBaselineShift { Superscript, Subscript }

enum class SceneTextFontFamily { SansSerif, Monospace }

enum class SceneShapeKind { Rectangle, RoundedRectangle, Stadium, Circle, Ellipse, Diamond, Hexagon, Actor, Line }

/** Markers at the ends of an edge, after Mermaid's flowchart, sequence, class, ER and requirement markers. */
enum class SceneArrowHead {
    None, Arrow, Open, Cross, Circle, Barb,
    HalfArrowTop, HalfArrowBottom, StickArrowTop, StickArrowBottom, SequenceCross,
    ClassAggregation, ClassExtension, ClassComposition, ClassDependency, ClassLollipop,
    ErOnlyOne, ErZeroOrOne, ErOneOrMore, ErZeroOrMore,
    RequirementDerives, RequirementContains,
}

enum class SceneStrokePattern { Solid, Dashed, Dotted }

enum class SceneStrokeCap { Butt, Round, Square }

enum class SceneStrokeJoin { Miter, Round, Bevel }

enum class ScenePathFillRule { NonZero, EvenOdd }

/** How a path's view box is mapped into its shape's bounds. */
enum class SceneShapeViewportFit { Stretch, MeetStart, MeetCenter }

/** Which of the shape's colours a path element paints with. */
enum class SceneShapePaint { Fill, Stroke, None }

enum class SceneBlendMode { SourceOver, Multiply }

enum class SceneAssetKind { Icon, Image }

/** A linear gradient; [startPoint] and [endPoint] are fractions of the painted box. */
data class SceneGradient(
    val startColor: SceneColor,
    val endColor: SceneColor,
    val startPoint: ScenePoint,
    val endPoint: ScenePoint,
    val stops: List<SceneGradientStop> = emptyList(),
)

/** A colour at [offset] (0..1) along a gradient. */
data class SceneGradientStop(val offset: Float, val color: SceneColor)

/** A drop shadow of [color], moved by [offsetX], [offsetY] and blurred over [blurRadius]. */
data class SceneFilter(val offsetX: Float, val offsetY: Float, val blurRadius: Float, val color: SceneColor)

/** A 2D affine transform: x' = a*x + c*y + e, y' = b*x + d*y + f. */
data class SceneTransform(val a: Float, val b: Float, val c: Float, val d: Float, val e: Float, val f: Float)

/** A LaTeX formula in a label. */
data class MermaidFormulaSource(
    val latex: String,
    val displayMode: MermaidFormulaDisplayMode = MermaidFormulaDisplayMode.Block,
    /** The text shown when the formula cannot be drawn. */
    val label: String = latex,
)

/** Styling of the characters [start] until [end] of a label; null fields keep the label's style. */
data class TextSpan(
    val start: Int,
    val end: Int,
    val color: SceneColor? = null,
    val sizeScale: Float = 1f,
    val weight: SceneTextWeight? = null,
    val italic: Boolean = false,
    val baselineShift: SceneTextBaselineShift? = null,
    val background: SceneColor? = null,
    val underline: Boolean = false,
    val strikethrough: Boolean = false,
    val fontFamily: SceneTextFontFamily? = null,
    val formula: MermaidFormulaSource? = null,
    /** Content drawn in place of the characters (an image or icon id). */
    val inlineContent: String? = null,
)

/** One run of a label laid out in pieces: text or a formula, at [bounds] relative to the label. */
data class SceneTextFragment(
    val text: String,
    val bounds: Bounds,
    val spans: List<TextSpan> = emptyList(),
    val formula: FormulaKey? = null,
    val fontScale: Float = 1f,
)

/** A label made of [fragments], [width] x [height] in all. */
data class SceneTextBlock(val width: Float, val height: Float, val fragments: List<SceneTextFragment>)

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
    val spans: List<TextSpan> = emptyList(),
    /** Line height as a multiple of [fontSize]. */
    val lineHeight: Float = 1.5f,
    val italic: Boolean = false,
    /** Horizontal glyph scale; null stretches by the renderer's default. */
    val horizontalScale: Float? = null,
    val preferredWidth: Float? = null,
    /** Wraps as CSS does (break opportunities measured one by one) instead of Compose's soft wrap. */
    val monospace: Boolean = false,
    val maxLines: Int? = null,
    val ellipsis: Boolean = false,
    val outlineColor: SceneColor? = null,
    val outlineWidth: Float = 0f,
    /** Degrees clockwise about [rotationPivot], or the centre of [bounds]. */
    val rotation: Float = 0f,
    val rotationPivot: ScenePoint? = null,
    val clipToBounds: Boolean = false,
    /** The label laid out in pieces (text and formulas); null for a plain label. */
    val textBlock: SceneTextBlock? = null,
    /** The measured formula when the whole label is one. */
    val formula: FormulaKey? = null,
    val link: String? = null,
    val opacity: Float = 1f,
) : SceneElement

/**
 * A node or box; [id] names the source element it draws. With a [path] it draws the path's
 * elements in [bounds], else the outline of [kind].
 */
data class SceneShape(
    val id: String,
    val kind: SceneShapeKind,
    val bounds: Bounds,
    val fillColor: SceneColor?,
    val strokeColor: SceneColor?,
    val strokeWidth: Float,
    override val order: Int,
    val cornerRadius: Float = 0f,
    val path: SceneGeometry? = null,
    val filter: SceneFilter? = null,
    val strokeGradient: SceneGradient? = null,
    val dashArray: List<Float> = emptyList(),
    val strokePattern: SceneStrokePattern = SceneStrokePattern.Solid,
) : SceneElement

/** The outline of a shape: path [elements], in [viewBox] units when it has one. */
data class SceneGeometry(
    val elements: List<ScenePath>,
    val localPoints: List<ScenePoint> = emptyList(),
    val viewBox: Bounds? = null,
    val viewportFit: SceneShapeViewportFit = SceneShapeViewportFit.Stretch,
)

/**
 * One path of a shape's outline: SVG [pathData], or else [points] from the shape's top-left corner.
 * Colours left null take the shape's.
 */
data class ScenePath(
    val points: List<ScenePoint> = emptyList(),
    val pathData: String? = null,
    val closed: Boolean = true,
    val fillRule: ScenePathFillRule = ScenePathFillRule.NonZero,
    val transform: SceneTransform? = null,
    val fillPaint: SceneShapePaint = SceneShapePaint.Fill,
    val strokePaint: SceneShapePaint = SceneShapePaint.Stroke,
    val fillColor: SceneColor? = null,
    val fillGradient: SceneGradient? = null,
    val strokeColor: SceneColor? = null,
    val opacity: Float = 1f,
    val strokeWidth: Float? = null,
    val strokeCap: SceneStrokeCap = SceneStrokeCap.Butt,
    val strokeJoin: SceneStrokeJoin = SceneStrokeJoin.Miter,
    val dashArray: List<Float> = emptyList(),
    val strokePattern: SceneStrokePattern = SceneStrokePattern.Solid,
)

/** An edge or message: the path of [commands], with markers at its ends. */
data class GroupShape(
    val id: String,
    val commands: List<PathCommand>,
    val strokeColor: SceneColor,
    val strokeWidth: Float,
    val pattern: SceneStrokePattern,
    val endArrow: SceneArrowHead,
    override val order: Int,
    val startArrow: SceneArrowHead = SceneArrowHead.None,
    val closed: Boolean = false,
    val fill: SceneColor? = null,
    val alpha: Float = 1f,
    val blendMode: SceneBlendMode = SceneBlendMode.SourceOver,
    val dashIntervals: List<Float> = emptyList(),
    val gradient: SceneGradient? = null,
    /** Mermaid's `look` (e.g. "neo"); the neo look keeps the line clear of its markers. */
    val look: String? = null,
    val rough: Boolean = false,
    /** Milliseconds of one cycle of an animated dash. */
    val period: Int? = null,
    val animated: Boolean = false,
    val markerColor: SceneColor? = null,
    val markerFill: SceneColor? = null,
) : SceneElement {
    /** The points the commands pass through. */
    val points: List<ScenePoint>
        get() = commands.flatMap { command ->
            when (command) {
                is PathCommand.MoveCommand -> listOf(command.point)
                is PathCommand.LineCommand -> listOf(command.point)
                is PathCommand.CubicSegment -> listOf(command.end)
                is PathCommand.CubicCommand -> listOf(command.end)
                is PathCommand.ArcCommand -> listOf(command.end)
            }
        }
}

/** An image or icon node, loaded by the renderer's asset provider by [name]. */
data class AssetError2(
    val id: String,
    val name: String,
    val kind: SceneAssetKind,
    val bounds: Bounds,
    override val order: Int,
    /** Colour an icon is drawn in. */
    val tint: SceneColor? = null,
) : SceneElement

/** A problem met while laying out; an unsupported [feature] is drawn as [fallback]. */
data class MermaidDiagnostic(
    val message: String,
    val severity: MermaidDiagnosticSeverity = MermaidDiagnosticSeverity.Warning,
    val feature: String? = null,
    val fallback: MermaidDiagnosticFallback? = null,
)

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
    val background: SceneColor = SceneColor(0x00000000L),
    /** Formulas the layout measured, for the renderer to draw. */
    val measurementRequests: Set<FormulaKey> = emptySet(),
)
