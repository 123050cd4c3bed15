/*
 * Holds a window's soft-input adjust mode together with a mutable list of entries, each pairing a
 * token with the adjust mode it asks for.
 */
package com.ss.android.common.utility.keyboard

import android.view.WindowManager

class AdjustModeTokens<T: SoftInputModeToken>(
    mode: Int
) {
    val entries = mutableListOf<Entry<T>>()
    /**
     * Masking with SOFT_INPUT_MASK_ADJUST keeps only the adjust bits, so any state bits in the
     * passed mode are dropped.
     */
    val adjustMode: Int = mode and WindowManager.LayoutParams.SOFT_INPUT_MASK_ADJUST

    data class Entry<T: SoftInputModeToken>(
        val token: T,
        val desiredAdjustMode: Int
    ) {
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is Entry<*>) return false

            if (token != other.token) return false
            if (desiredAdjustMode != other.desiredAdjustMode) return false

            return true
        }

        override fun hashCode(): Int {
            var result = token?.hashCode() ?: 0
            result = 31 * result + desiredAdjustMode.hashCode()
            return result
        }
    }
}
