package wheel

/**
 * The look of a tick ruler: for a tick 0, 1, 2... places from the centre, its alpha, its width
 * factor and its distance from the centre in [unit]s. A tick between two places (while dragging)
 * takes the values in between.
 */
class TickCurve(val alphas: FloatArray, val widths: FloatArray, val positions: FloatArray) {
    /** Pixels of one position step; set on layout. */
    var unit: Int = 0

    companion object {
        /**
         * The value of [curve] for tick [index] dragged by [fraction] of a step: the tick stands at
         * |index + fraction| places from the centre; past the last place the last value holds.
         */
        @JvmStatic
        fun interpolate(fraction: Float, index: Int, curve: FloatArray): Float {
            val place = Math.abs(index + fraction)
            val lower = place.toInt()
            if (lower >= curve.size - 1) return curve[curve.size - 1]
            return curve[lower] + (curve[lower + 1] - curve[lower]) * (place - lower)
        }
    }
}
