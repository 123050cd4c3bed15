/*
 * Stores each reported height in host.pendingRequestCode; when it shrinks from a recorded non-zero
 * value, like 800 to 600, it attaches a ResultViewLayoutListener to the scroll view.
 */
package com.pribelor.business.fullpage.query.view

internal class ResizeHeightHandler(
    private val host: QueryResultView
) : Function1<Int, Unit> {
    override fun invoke(height: Int) {
        val gotoBottom = host.pendingRequestCode != 0 && height < host.pendingRequestCode
        if (gotoBottom) {
            host.binding.scrollView.addOnLayoutChangeListener(ResultViewLayoutListener(host))
        }
        host.pendingRequestCode = height
    }
}
