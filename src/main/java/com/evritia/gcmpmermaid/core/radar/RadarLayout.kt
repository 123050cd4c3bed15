/*
 * Places radar-diagram text: layoutText measures a string with the theme font and builds its box
 * from the anchor, the alignment and the baseline. It returns a non-wrapping DiagramElement in the
 * theme's text colour, and offsetPoint shifts a point by a delta.
 */
package com.evritia.gcmpmermaid.core.radar

import com.evritia.gcmpmermaid.core.Bounds
import com.evritia.gcmpmermaid.core.DiagnosticReporter
import com.evritia.gcmpmermaid.core.DiagramElement
import com.evritia.gcmpmermaid.core.SceneColor
import com.evritia.gcmpmermaid.core.ScenePoint
import com.evritia.gcmpmermaid.core.SceneTextAlignment
import com.evritia.gcmpmermaid.core.SceneTextWeight
import com.evritia.gcmpmermaid.core.TextMeasureRequest

object RadarLayout {
    val transparentColor = SceneColor(0L)

    fun layoutText(
        text: String,
        position: ScenePoint,
        fontSize: Float,
        alignment: SceneTextAlignment,
        baseline: RadarTextBaseline,
        reporter: DiagnosticReporter,
        order: Int,
    ): DiagramElement {
        // The very large maxWidth keeps the measurer from limiting the width, which matches wrap =
        // false below.
        val metrics = reporter.textMeasurer.measure(
            TextMeasureRequest(
                text = text,
                fontSize = fontSize,
                maxWidth = 100_000f,
                fontFamily = reporter.theme.fontFamily,
                fontWeight = SceneTextWeight.Normal,
            ),
        )
        // Start and End extend the box 4 units past the anchor on the anchor side; e.g. width 40
        // at x=100 gives 96..140 for Start, 80..120 for Center and 60..104 for End.
        val left = when (alignment) {
            SceneTextAlignment.Start -> position.x - 4f
            SceneTextAlignment.Center -> position.x - (metrics.width / 2f)
            SceneTextAlignment.End -> position.x - metrics.width
        }
        val right = when (alignment) {
            SceneTextAlignment.Start -> position.x + metrics.width
            SceneTextAlignment.Center -> position.x + (metrics.width / 2f)
            SceneTextAlignment.End -> position.x + 4f
        }
        // Distance from the anchor's y up to the top of the text box for each baseline.
        val verticalOffset = when (baseline) {
            // E.g. at fontSize 16, Hanging puts the top 3 above y and Auto puts it 14.4 above y,
            // while Central centres the measured height on y.
            RadarTextBaseline.Hanging -> fontSize * 0.1875f
            RadarTextBaseline.Auto -> fontSize * 0.9f
            RadarTextBaseline.Central -> metrics.height / 2f
        }
        val top = position.y - verticalOffset
        return DiagramElement(
            text = text,
            bounds = Bounds(left, top, right, top + metrics.height),
            color = reporter.theme.textColor,
            fontSize = fontSize,
            fontFamily = reporter.theme.fontFamily,
            fontWeight = SceneTextWeight.Normal,
            alignment = alignment,
            order = order,
            wrap = false,
        )
    }

    fun offsetPoint(point: ScenePoint, dx: Float, dy: Float): ScenePoint = ScenePoint(point.x + dx, point.y + dy)

    enum class RadarTextBaseline {
        Hanging,
        Auto,
        Central,
    }
}
