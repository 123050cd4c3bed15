/*
 * Records each new height and adds a layout change listener to the scroll view when the height
 * shrinks.
 */
package com.pribelor.business.ppl.query.view

internal class ResizeHeightHandler(
    private val receiver: QueryResultView,
) : (Int) -> Unit {

    override fun invoke(newHeight: Int) {
        // Zero means no earlier height, so a first report of 500 is only stored; 800 followed by
        // 500 adds the listener.
        if (receiver.lastHeight != 0) {
            if (newHeight < receiver.lastHeight) {
                receiver.binding.scrollView.addOnLayoutChangeListener(
                    TabColorPalette(receiver)
                )
            }
        }
        receiver.lastHeight = newHeight
    }
}
