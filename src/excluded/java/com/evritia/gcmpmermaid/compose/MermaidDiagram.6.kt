package com.evritia.gcmpmermaid.compose

import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.graphics.PathEffect
import androidx.compose.ui.graphics.PathMeasure
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.StrokeJoin
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import com.evritia.gcmpmermaid.core.GroupShape
import com.evritia.gcmpmermaid.core.PathCommand
import com.evritia.gcmpmermaid.core.ScenePoint
import com.evritia.gcmpmermaid.core.SceneStrokePattern

import java.util.ArrayList

import kotlin.jvm.internal.Ref
import kotlin.math.PI
import kotlin.math.atan2
import kotlin.math.max
import kotlin.math.min

val lowSurrogateRange = 0xDC00..0xDFFF

// Draws a group: builds paths from its commands, fills and strokes them (with dash or contour
// patterns) and adds the arrow heads at both ends.
fun DrawScope.drawEdge(group: GroupShape, phase: Float) {
  // With no commands nothing is drawn at all, not even the arrow heads.
  if (group.commands.isEmpty()) {
    return
  }

  val paths = ArrayList<Path>()
  val workingPath = Ref.ObjectRef<Path>()
  var endPoint: ScenePoint? = null

  for (command in group.commands) {
    when (command) {
      is PathCommand.MoveCommand -> {
        // Each move starts a separate Path, so the path built so far is kept before it is
        // replaced.
        workingPath.element?.let { paths.add(it) }
        workingPath.element = Path().also { it.moveTo(command.point.x, command.point.y) }
        endPoint = command.point
      }
      is PathCommand.LineCommand -> {
        getOrCreatePaint(workingPath).lineTo(command.point.x, command.point.y)
        endPoint = command.point
      }
      is PathCommand.CubicSegment -> {
        // This segment has one control point, so it is drawn as a quadratic with point as the
        // control.
        getOrCreatePaint(workingPath).quadraticTo(
          command.point.x,
          command.point.y,
          command.end.x,
          command.end.y,
        )
        endPoint = command.end
      }
      is PathCommand.CubicCommand -> {
        getOrCreatePaint(workingPath).cubicTo(
          command.point.x,
          command.point.y,
          command.control1.x,
          command.control1.y,
          command.control2.x,
          command.control2.y,
        )
        // control2 is the last pair passed to cubicTo, so it is where this segment ends.
        endPoint = command.control2
      }
      is PathCommand.ArcCommand -> {
        // Without a previous point, or with a radius of zero or less, the arc becomes a plain move
        // to its end.
        if (endPoint != null && !(command.radius <= 0f)) {
          val startPoint = endPoint!!
          // The arc treats the start and end points as the two ends of a diameter, so its center
          // is their midpoint and its sweep is a half circle.
          val centerX = (startPoint.x + command.end.x) * 0.5f
          val centerY = (startPoint.y + command.end.y) * 0.5f
          // atan2 gives radians, but arcTo takes degrees.
          val startAngle =
            atan2(startPoint.y - centerY, startPoint.x - centerX) * 180f / PI.toFloat()
          getOrCreatePaint(workingPath).arcTo(
            rect = Rect(
              left = centerX - command.radius,
              top = centerY - command.radius,
              right = centerX + command.radius,
              bottom = centerY + command.radius,
            ),
            startAngleDegrees = startAngle,
            sweepAngleDegrees = if (command.clockwise) 180f else -180f,
            forceMoveTo = false,
          )
        } else {
          getOrCreatePaint(workingPath).moveTo(command.end.x, command.end.y)
        }
        endPoint = command.end
      }
    }
  }

  if (group.closed) {
    // Only the last subpath is closed.
    workingPath.element?.close()
  }
  workingPath.element?.let { paths.add(it) }

  val isNeoLook = group.look == "neo" && !group.rough
  val hasDashIntervals = group.dashIntervals.size >= 2 &&
    group.dashIntervals.all { it.isFinite() && it > 0f }
  // The contour path is used only for the neo look when it is not rough, has no valid dash
  // intervals and is open.
  val useContour = isNeoLook && !hasDashIntervals && !group.closed

  group.fill?.let { fill ->
    for (path in paths) {
      drawPath(
        path = path,
        color = Color(fill.argb.toInt()),
        alpha = group.alpha.coerceIn(0f, 1f),
        style = Fill,
        blendMode = group.blendMode.toNativeBlendMode(),
      )
    }
  }

  if (group.strokeWidth.isFinite() && group.strokeWidth > 0f) {
    if (useContour) {
      val measures = paths.map {
        PathMeasure().also { pm ->
          pm.setPath(it, false)
        }
      }
      val lengths = measures.map { it.length }.sum()
      val arrowAtStart = arrowHeadSize(group.startArrow)
      val arrowAtEnd = arrowHeadSize(group.endArrow)
      val intervals = when (group.pattern) {
        SceneStrokePattern.Dashed, SceneStrokePattern.Dotted -> {
          val availableLength = (lengths - arrowAtStart - arrowAtEnd).coerceAtLeast(0f)
          val patternStep = 4f
          val patternGap = 2f
          // For example, 42 units of available length give 10 pairs of 2 on and 2 off, covering
          // 40.
          val patternCount = (availableLength / patternStep).toInt()
          mutableListOf<Float>().apply {
            // The leading zero-length stroke makes the arrowAtStart length the first gap, so the
            // line does not run under the start arrow.
            add(0f)
            add(arrowAtStart)
            repeat(patternCount) {
              add(patternGap)
              add(patternGap)
            }
            add(arrowAtEnd)
          }
        }
        else -> {
          listOf(
            0f,
            arrowAtStart,
            (lengths - arrowAtStart - arrowAtEnd).coerceAtLeast(0f),
            arrowAtEnd,
          )
        }
      }
      val nodes = dashedContourToPathNode(
        contourLengths = measures.map { it.length },
        sourceIntervals = intervals,
      )
      val contourPath = Path()
      nodes.forEach { node ->
        measures[node.index].getSegment(node.start, node.end, contourPath)
      }
      // The pieces of all contours are joined into one path, which replaces the separate paths.
      paths.clear()
      paths.add(contourPath)
    }

    val bounds = group.points.run {
      if (isEmpty()) {
        // With no points the gradient gets an empty bounds rectangle.
        Rect.Zero
      } else {
        Rect(
          left = minOf { it.x },
          top = minOf { it.y },
          right = maxOf { it.x },
          bottom = maxOf { it.y },
        )
      }
    }
    val gradientBrush = group.gradient?.toGradientBrush(bounds)
    for (path in paths) {
      val stroke = Stroke(
        width = group.strokeWidth,
        cap = if (group.rough) StrokeCap.Round else StrokeCap.Butt,
        join = StrokeJoin.Miter,
        pathEffect = if (!useContour && group.dashIntervals.size >= 2 && group.dashIntervals.all { it.isFinite() && it > 0f }) {
          // For example, with a period of 20000 and a phase of 5000, the rough dash offset is 900
          // * 0.75 = 675.
          val period = group.period?.takeIf { it > 0 } ?: 20000
          PathEffect.dashPathEffect(
            group.dashIntervals.toFloatArray(),
            if (group.rough) 900f * (1f - (phase % period) / period) else 0f,
          )
        } else if (!useContour) {
          group.pattern.toPathEffect()
        } else {
          null
        },
      )
      if (gradientBrush == null) {
        drawPath(
          path = path,
          color = group.strokeColor.toColor(),
          alpha = group.alpha.coerceIn(0f, 1f),
          style = stroke,
          blendMode = group.blendMode.toNativeBlendMode(),
        )
      } else {
        drawPath(
          path = path,
          brush = gradientBrush,
          alpha = group.alpha.coerceIn(0f, 1f),
          style = stroke,
          blendMode = group.blendMode.toNativeBlendMode(),
        )
      }
    }
  }

  // Arrow heads are drawn even when the stroke width rules out the line itself.
  drawArrowHead(
    head = group.startArrow,
    commands = group.commands,
    position = MarkerPosition.Start,
    useContour = useContour,
    startColor = (group.markerColor ?: group.strokeColor).toColor(),
    markerColor = group.markerFill?.let { Color(it.argb.toInt()) } ?: Color.Unspecified,
    strokeWidth = group.strokeWidth,
  )
  drawArrowHead(
    head = group.endArrow,
    commands = group.commands,
    position = MarkerPosition.End,
    useContour = useContour,
    startColor = (group.markerColor ?: group.strokeColor).toColor(),
    markerColor = group.markerFill?.let { Color(it.argb.toInt()) } ?: Color.Unspecified,
    strokeWidth = group.strokeWidth,
  )
}

// Splits the contours into the pieces that fall on the drawn intervals of the pattern.
private fun dashedContourToPathNode(
  contourLengths: List<Float>,
  sourceIntervals: List<Float>,
): List<FormulaNodes> {
  if (contourLengths.any { !it.isFinite() || it < 0f } || contourLengths.isEmpty() || sourceIntervals.isEmpty()) {
    return emptyList()
  }
  if (sourceIntervals.any { !it.isFinite() || it < 0f } || contourLengths.sum() <= 0f) {
    return emptyList()
  }
  // An odd-length list is doubled so that drawn and skipped intervals keep alternating; for
  // example [a, b, c] becomes [a, b, c, a, b, c].
  val normalizedIntervals = if (sourceIntervals.size % 2 == 1) sourceIntervals + sourceIntervals else sourceIntervals
  if (normalizedIntervals.sum() <= 0f) {
    return emptyList()
  }

  val totalLength = contourLengths.sum()
  // These are prefix sums of the contour lengths; for example lengths [3, 5] give [0, 3, 8].
  val lengthOffset = contourLengths.fold(mutableListOf(0f)) { acc, value ->
    acc.add(acc.last() + value.toFloat())
    acc
  }
  var currentLength = 0f
  var intervalIndex = 0
  var drawStroke = true
  val strokeNodes = mutableListOf<FormulaNodes>()

  // The loop ends because every full cycle through the intervals adds a positive total length.
  while (currentLength < totalLength) {
    val stopLength = min(totalLength, normalizedIntervals[intervalIndex] + currentLength)
    if (drawStroke && stopLength > currentLength) {
      for (index in contourLengths.indices) {
        val segmentLength = contourLengths[index]
        val startLength = lengthOffset[index]
        // The drawn interval is clipped to each contour, and the node stores it in that contour's
        // own length.
        val startOnSegment = max(currentLength, startLength)
        val stopOnSegment = min(stopLength, startLength + segmentLength)
        if (stopOnSegment > startOnSegment) {
          strokeNodes.add(
            FormulaNodes(
              start = startOnSegment - startLength,
              end = stopOnSegment - startLength,
              index = index,
            ),
          )
        }
      }
    }
    drawStroke = !drawStroke
    currentLength = stopLength
    intervalIndex = (intervalIndex + 1) % normalizedIntervals.size
  }

  return strokeNodes
}
