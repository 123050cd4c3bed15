package math

import ranges.RangeUtils

/** The focus-time wheel's name for [RangeUtils]. */
typealias MathUtils = RangeUtils
