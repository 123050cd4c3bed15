package app.animation

import android.view.animation.Interpolator
import androidx.core.view.animation.PathInterpolatorCompat

/**
 * Each accessor calls PathInterpolatorCompat.create again on every call, so separate calls never share an instance.
 */
object AnimationCurves {
    fun linear(): Interpolator = PathInterpolatorCompat.create(0f, 0f, 1f, 1f)

    fun easeIn(): Interpolator = PathInterpolatorCompat.create(0.42f, 0f, 1f, 1f)

    fun easeOut(): Interpolator = PathInterpolatorCompat.create(0f, 0f, .58f, 1f)

    fun easeOutStrong(): Interpolator = PathInterpolatorCompat.create(0.32f, 0.94f, 0.6f, 1f)

    fun easeInOut(): Interpolator = PathInterpolatorCompat.create(.42f, 0f, .58f, 1f)

    fun overshoot(): Interpolator = PathInterpolatorCompat.create(0.3f, 1.3f, 0.3f, 1f)
}
