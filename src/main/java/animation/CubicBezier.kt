package animation

import android.view.animation.Interpolator
import com.ss.android.ui_standard.animate.CubicBezierInterpolator

/**
 * CSS-style cubic-bezier(x1, y1, x2, y2) timing curves.
 */
object CubicBezier {
    @JvmStatic
    fun create(x1: Float, y1: Float, x2: Float, y2: Float): Interpolator = CubicBezierInterpolator(x1, y1, x2, y2)
}
