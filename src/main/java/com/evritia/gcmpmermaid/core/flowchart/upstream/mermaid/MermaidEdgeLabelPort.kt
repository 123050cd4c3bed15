/*
 * Places edge labels along a polyline path and places labels near either end of it.
 * pathLabelPosition either keeps the layout anchor or falls back to the point halfway along the
 * path's length. terminalPoint offsets a point sideways near one end of the path. Both walk the
 * polyline through pointAlongPath. formatPoint, roundTo, formatDouble and decimalPattern build and
 * normalise the path text that pathLabelPosition searches, and the object keeps no mutable state
 * between calls.
 */
package com.evritia.gcmpmermaid.core.flowchart.upstream.mermaid

import com.evritia.gcmpmermaid.core.ParseError
import com.evritia.gcmpmermaid.core.ParseResult
import com.evritia.gcmpmermaid.core.PathCommand
import com.evritia.gcmpmermaid.core.ScenePoint
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.cos
import kotlin.math.pow
import kotlin.math.sin
import kotlin.math.sqrt

internal object MermaidEdgeLabelPort {
    enum class TerminalPosition {
        StartLeft,
        StartRight,
        EndLeft,
        EndRight,
    }

    fun pathLabelPosition(
        layoutAnchor: ScenePoint,
        curve: String,
        pathPoints: List<ScenePoint>,
        pathCommands: List<PathCommand>,
        forceEdgeLabelPosition: Boolean,
    ): ParseResult<ScenePoint, ParseError> {
        // The point at index size/2 is the probe used below, so an empty list fails here before
        // any other work is done.
        val basePoint =
            pathPoints.getOrNull(pathPoints.size / 2)
                ?: return ParseResult.Failure(ParseError.InvalidInputError("Mermaid edge label requires a path point"))
        // Builds SVG-like path text from the commands. An arc command makes the whole call fail,
        // and command kinds not listed add nothing to the text.
        val pathData =
            buildString {
                pathCommands.forEach { command ->
                    val appended =
                        when (command) {
                            is PathCommand.MoveCommand -> "M${formatPoint(command.point, curve)}"
                            is PathCommand.LineCommand -> "L${formatPoint(command.point, curve)}"
                            is PathCommand.CubicSegment -> "Q${formatPoint(command.control, curve)} ${formatPoint(command.end, curve)}"
                            is PathCommand.CubicCommand ->
                                "C${formatPoint(command.control1, curve)},${formatPoint(command.control2, curve)},${formatPoint(command.end, curve)}"
                            is PathCommand.ArcCommand ->
                                return ParseResult.Failure(
                                    ParseError.TextSource("Arc commands in Mermaid edge label paths")
                                )
                            else -> return@forEach
                        }
                    append(appended)
                }
            }
        // Unless forced, the probe's x and y are rounded half-up to integers and so is every
        // decimal in the path text, then a plain substring test is made. For example, probe (12.6,
        // 40.2) searches for "13" or "40".
        val contains =
            !forceEdgeLabelPosition &&
                run {
                val formattedX = formatDouble(kotlin.math.floor(basePoint.x + 0.5))
                val formattedY = formatDouble(kotlin.math.floor(basePoint.y + 0.5))
                val normalized =
                    pathData.replace(decimalPattern) { match ->
                        val value = match.value.toDouble()
                        formatDouble(kotlin.math.floor(value + 0.5))
                    }
                normalized.contains(formattedX) || normalized.contains(formattedY)
            }
        if (contains) {
            return ParseResult.Success(layoutAnchor)
        }
        // A lone point has no segment to measure, and pointAlongPath would return Failure for it,
        // so it is returned directly.
        if (pathPoints.size == 1) {
            return ParseResult.Success(pathPoints[0])
        }
        // Sums the segment lengths and asks for the point at half that distance. For example,
        // (0,0)→(10,0)→(10,10) has length 20 and gives (10,0).
        val totalDistance =
            pathPoints.zipWithNext().fold(0.0) { acc, (p1, p2) ->
                val dx = p2.x.toDouble() - p1.x.toDouble()
                val dy = p2.y.toDouble() - p1.y.toDouble()
                acc + sqrt(dx * dx + dy * dy)
            }
        return pointAlongPath(totalDistance / 2, pathPoints)
    }

    fun terminalPoint(
        position: TerminalPosition,
        pathPoints: List<ScenePoint>,
    ): ParseResult<ScenePoint, ParseError> {
        // For the End positions the list is reversed, so first() is the path's last point and the
        // walk starts from there.
        val basePoints =
            when (position) {
                TerminalPosition.StartLeft,
                TerminalPosition.StartRight,
                -> pathPoints.toList()
                TerminalPosition.EndLeft,
                TerminalPosition.EndRight,
                -> pathPoints.reversed()
            }
        // Walks 35 units in from the chosen end. A path shorter than that, or with fewer than two
        // points, passes the Failure through unchanged, so first() is never reached on an empty
        // list.
        return when (val result = pointAlongPath(25 + 10.0, basePoints)) {
            is ParseResult.Success -> {
                val base = result.value
                val first = basePoints.first()
                // The angle points from the walked-to point back toward the end. The result sits
                // 15 units from the midpoint of those two, perpendicular to that direction. For
                // example, StartRight on (0,0)→(100,0) gives angle π, centre (17.5,0) and result
                // (17.5,15), while StartLeft gives (17.5,−15).
                val angle = atan2(first.y.toDouble() - base.y.toDouble(), first.x.toDouble() - base.x.toDouble())
                val radius = 10 + 5.0
                val centerX = (first.x.toDouble() + base.x.toDouble()) / 2
                val centerY = (first.y.toDouble() + base.y.toDouble()) / 2
                val point =
                    when (position) {
                        TerminalPosition.StartLeft -> {
                            val terminalAngle = angle + PI
                            ScenePoint(
                                (centerX + radius * sin(terminalAngle)).toFloat(),
                                (centerY + radius * -cos(terminalAngle)).toFloat(),
                            )
                        }
                        TerminalPosition.StartRight ->
                            ScenePoint(
                                (centerX + radius * sin(angle)).toFloat(),
                                (centerY + radius * -cos(angle)).toFloat(),
                            )
                        // The End variants subtract 5 from both coordinates after the
                        // perpendicular offset.
                        TerminalPosition.EndLeft ->
                            ScenePoint(
                                (centerX + radius * sin(angle) - 5).toFloat(),
                                (centerY + radius * -cos(angle) - 5).toFloat(),
                            )
                        TerminalPosition.EndRight -> {
                            val terminalAngle = angle - PI
                            ScenePoint(
                                (centerX + radius * sin(terminalAngle) - 5).toFloat(),
                                (centerY + radius * -cos(terminalAngle) - 5).toFloat(),
                            )
                        }
                    }
                ParseResult.Success(point)
            }
            is ParseResult.Failure -> result
        }
    }

    /**
     * Linearly interpolates within the segment where the distance runs out. With fewer than two
     * points, or a distance longer than the whole path, it returns Failure.
     */
    fun pointAlongPath(
        distanceToTravel: Double,
        points: List<ScenePoint>,
    ): ParseResult<ScenePoint, ParseError> {
        var remainingDistance = distanceToTravel
        var previousPoint: ScenePoint? = null
        for (currentPoint in points) {
            if (previousPoint == null) {
                previousPoint = currentPoint
                continue
            }
            val dx = currentPoint.x.toDouble() - previousPoint.x.toDouble()
            val dy = currentPoint.y.toDouble() - previousPoint.y.toDouble()
            val segmentDistance = sqrt(dx * dx + dy * dy)
            // A zero-length segment ends the walk at once, returning the previous point even if
            // distance remains.
            if (segmentDistance == 0.0) {
                return ParseResult.Success(previousPoint)
            }
            if (segmentDistance < remainingDistance) {
                remainingDistance -= segmentDistance
                previousPoint = currentPoint
                continue
            }
            // For example, with 5 units left on a 10-unit segment from (10,0) to (10,10), the
            // ratio is 0.5 and the result is (10,5).
            val ratio = remainingDistance / segmentDistance
            if (ratio <= 0.0) {
                return ParseResult.Success(previousPoint)
            }
            if (ratio >= 1.0) {
                return ParseResult.Success(currentPoint)
            }
            if (ratio > 0.0 && ratio < 1.0) {
                // Coordinates are rounded to 5 decimals before narrowing to Float.
                val x = (0.0 + ratio) * currentPoint.x + (1 - ratio) * previousPoint.x
                val y = (0.0 + ratio) * currentPoint.y + (1 - ratio) * previousPoint.y
                return ParseResult.Success(
                    ScenePoint(
                        x = roundTo(x, 5).toFloat(),
                        y = roundTo(y, 5).toFloat(),
                    ),
                )
            }
            previousPoint = currentPoint
        }
        return ParseResult.Failure(ParseError.InvalidInputError("Could not find a suitable point for the given distance"))
    }

    fun formatPoint(
        point: ScenePoint,
        curve: String,
    ): String {
        // The "rounded" curve keeps full precision, and every other curve value rounds to 3
        // decimals.
        val x = if (curve == "rounded") point.x.toDouble() else roundTo(point.x.toDouble(), 3)
        val y = if (curve == "rounded") point.y.toDouble() else roundTo(point.y.toDouble(), 3)
        return "${formatDouble(x)},${formatDouble(y)}"
    }

    fun roundTo(
        value: Double,
        digits: Int,
    ): Double {
        // Rounds half toward positive infinity: roundTo(2.34567, 3) gives floor(2346.17)/1000 =
        // 2.346, and roundTo(−2.5, 0) gives −2.
        val scale = 10.0.pow(digits.toDouble())
        return kotlin.math.floor(value * scale + 0.5) / scale
    }

    // Formats a number the way JavaScript prints it: no trailing ".0", exponent form only outside [1e-6, 1e21).
    fun formatDouble(value: Double): String {
        if (value == 0.0) {
            return "0"
        }
        // Kotlin uses exponent form below 1e-3 and from 1e7, so values in the plain JavaScript
        // range but outside Kotlin's are expanded further down.
        val javascriptLikeDouble = value.toString().lowercase()
        if (!javascriptLikeDouble.contains('e')) {
            return javascriptLikeDouble.removeSuffix(".0")
        }
        val exponent = javascriptLikeDouble.substringAfter('e').toInt()
        val mantissa = javascriptLikeDouble.substringBefore('e').removeSuffix(".0")
        if (kotlin.math.abs(value) < 1e-6 || kotlin.math.abs(value) >= 1e21) {
            val exponentPrefix = if (exponent >= 0) "+" else ""
            return "$mantissa" + "e" + exponentPrefix + exponent
        }
        val sign = if (mantissa.startsWith("-")) "-" else ""
        val unsigned = mantissa.removePrefix("-")
        val digits = unsigned.replace(".", "")
        // Counts where the decimal point lands. For example, "1.5e-5" gives 1 − 5 = −4 and so
        // "0.000015", while "1.0e7" gives mantissa "1", exponent 8 and so "10000000".
        val decimalExponent = unsigned.substringBefore('.').length + exponent
        val body =
            if (decimalExponent <= 0) {
                "0." + "0".repeat(-decimalExponent) + digits
            } else if (decimalExponent >= digits.length) {
                digits + "0".repeat(decimalExponent - digits.length)
            } else {
                digits.substring(0, decimalExponent) + "." + digits.substring(decimalExponent)
            }
        return "$sign$body"
    }

    /**
     * Matches only numbers with digits on both sides of a dot. A leading minus stays outside the
     * match, so "-2.7" becomes "-3".
     */
    val decimalPattern = Regex("""(\d+\.\d+)""")
}
