/*
 * Reports whether any part of the input view is visible on screen; the filled rectangle is thrown
 * away.
 */
package com.pribelor.business.ppl.query.view

internal class InputVisibilityCheck(
    private val owner: QueryResultView,
) : () -> Boolean {

    override fun invoke(): Boolean {
        val rect = android.graphics.Rect()
        return owner.binding.inputView.getGlobalVisibleRect(rect)
    }
}
