package com.ss.android.business.takephoto

/**
 * Blur refocus policy for fast shots.
 */
object FastShotBlurRefocusPolicy {

    const val DEFAULT_MODE = 0

    /**
     * Entry order sets each ordinal, ORIGINAL being 0, so reordering changes any stored or
     * compared ordinal values.
     */
    enum class Selection {
        ORIGINAL,
        REFOCUSED,
    }

    /** True when both values are finite and [value] is strictly greater than [min]. */
    @JvmStatic
    fun isFiniteAbove(value: Double?, min: Double): Boolean =
        (value != null && value.isFinite() && value > min) && min.isFinite()

    /** Returns [value] if it is finite and non-negative, otherwise null. */
    @JvmStatic
    fun sanitizeNonNegative(value: Double?): Double? =
        value?.takeIf { it.isFinite() && it >= 0.0 }
}
