/*
 * Sets a shared boolean reference to true whenever this callback runs.
 */
package com.ss.android.business.takephoto

import kotlin.jvm.internal.Ref

internal class MarkBudgetFallback(
    private val budgetFallback: Ref.BooleanRef,
) : () -> Unit {
    override fun invoke() {
        budgetFallback.element = true
    }
}
