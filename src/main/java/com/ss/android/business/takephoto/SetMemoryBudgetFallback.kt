/*
 * When invoked, sets a shared mutable boolean flag to true.
 */
package com.ss.android.business.takephoto

import kotlin.jvm.internal.Ref

private class SetMemoryBudgetFallback(
    private val memoryBudgetFallback: Ref.BooleanRef,
) : () -> Unit {
    override fun invoke() {
        // Every holder of this BooleanRef sees the change, and repeated calls leave it true.
        memoryBudgetFallback.element = true
    }
}
