package app.animation

import android.view.animation.Interpolator
import k2.a_2

/**
 * Each accessor calls a_2.b again on every call, so separate calls never share an instance.
 */
object AnimationCurves {
    fun linear(): Interpolator = a_2.b(0f, 0f, 1f, 1f)

    fun easeIn(): Interpolator = a_2.b(0.42f, 0f, 1f, 1f)

    fun easeOut(): Interpolator = a_2.b(0f, 0f, .58f, 1f)

    fun easeOutStrong(): Interpolator = a_2.b(0.32f, 0.94f, 0.6f, 1f)

    fun easeInOut(): Interpolator = a_2.b(.42f, 0f, .58f, 1f)

    fun overshoot(): Interpolator = a_2.b(0.3f, 1.3f, 0.3f, 1f)
}
