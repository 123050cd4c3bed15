/*
 * A shared callback for Long values that ignores its argument.
 */
package com.ss.android.business.guide

internal object HomeGuidePagerNoOpLong : (Long) -> Unit {
    override fun invoke(value: Long) {
    }
}
