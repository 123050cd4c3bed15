package util

import ranges.RangeUtils

/** The markdown selection's name for [RangeUtils]. */
typealias MathUtil = RangeUtils

fun Float.clamp(min: Float, max: Float): Float = RangeUtils.clamp(this, min, max)
