/*
 * A gesture layout with pinch turned on. clampFactor shifts the proposed value by an amount scaled
 * by mFactor and the min–max span, then clamps the result to that range.
 */
package ui.gesture

import android.content.Context
import logging.Logger

class PinchZoomLayout @JvmOverloads constructor(
    context: Context
) : GestureLayoutBase(context) {
    init {
        pinchEnabled = true
    }

    override fun clampFactor(value: Float, min: Float, max: Float): Float {
        // With value 1, min 0.5, max 3 and mFactor 0.1, add = 0.1 × 2.5 × 2 × 0.25 = 0.125, so the
        // result is 1.125.
        var add = mFactor * (max - min) * (value * 1.5f + 0.5f) * 0.25f
        var result = value + (add)
        if (result < min) {
            result = min
        } else if (result > max) {
            result = max
        }
        Logger.logger.d(
            "EHIPinchGestureLayout",
            "result:" + result + ", mFactor:" + mFactor + ", add:" + add
        )
        return result
    }
}
