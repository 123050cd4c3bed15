/*
 * Strokes the outline of a detected document in a green line whose width scales with screen
 * density. Callers set overlayEnabled and renderState, and each change schedules a redraw. onDraw
 * paints only when the overlay is enabled and a state is present. A full-screen state draws a
 * rounded rectangle; otherwise the points are joined in order into a closed polygon.
 */
package com.ss.android.business.takephoto.docscan.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Path
import android.graphics.PointF
import android.graphics.RectF
import android.view.View

class ScannerOverlayView(context: Context) : View(context, null, 0) {

  /**
   * fullScreenCornerRadii defaults to the shared companion array of eight zeros, which gives
   * square corners; Path.addRoundRect reads the array as x/y radius pairs, one pair per corner.
   */
  data class RenderState(
    val points: List<PointF>,
    val sourcePoints: List<PointF>,
    val forceFullScreen: Boolean,
    val fullScreenCornerRadii: FloatArray = cornerRadii,
  )

  /**
   * Every assignment redraws, even when the same state is set again.
   */
  var renderState: RenderState? = null
    set(value) {
      field = value
      invalidate()
    }

  /**
   * Redraws only when the flag actually changes.
   */
  var overlayEnabled: Boolean = false
    set(value) {
      if (field != value) {
        field = value
        invalidate()
      }
    }

  var imageWidth: Int = 0
  var imageHeight: Int = 0
  var imageRotation: Int = 0
  var viewWidth: Int = 0
  var viewHeight: Int = 0
  internal var fullScreenCornerRadiiProvider: () -> FloatArray? = { null }

  private var pendingRenderState: RenderState? = null

  private val strokePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
    color = Color.parseColor("#23FF9F")
    strokeWidth = 2f * resources.displayMetrics.density
    style = Paint.Style.STROKE
    strokeCap = Paint.Cap.ROUND
  }

  private val path = Path()
  private val rect = RectF()

  override fun onDraw(canvas: Canvas) {
    super.onDraw(canvas)
    if (!overlayEnabled) return
    val state = renderState ?: return
    val points = state.points
    path.reset()
    if (state.forceFullScreen) {
      // Full-screen mode needs at least three points; points[0] is used as one corner of the
      // rectangle and points[2] as the opposite corner.
      rect.set(points[0].x, points[0].y, points[2].x, points[2].y)
      path.addRoundRect(rect, state.fullScreenCornerRadii, Path.Direction.CW)
    } else {
      // Needs at least one point; a single point gives a closed path with no visible edge.
      path.moveTo(points[0].x, points[0].y)
      for (i in 1 until points.size) {
        path.lineTo(points[i].x, points[i].y)
      }
      path.close()
    }
    canvas.drawPath(path, strokePaint)
  }

  companion object {
    @Deprecated("Using dp-based fullScreenCornerRadiiProvider for rendering.")
    val cornerRadii = FloatArray(8)
  }
}
