package app.base.common.motion.interpolator.bezier

import android.view.animation.Interpolator
import android.view.animation.PathInterpolator

/**
 * A cubic Bezier easing curve through (0,0) and (1,1) with the two given control points.
 */
class BezierInterpolator(x1: Float, y1: Float, x2: Float, y2: Float) :
    Interpolator by PathInterpolator(x1, y1, x2, y2)
