/*
 * When the keyboard hides, records whether the bound view's scroll controller is at its threshold,
 * then notifies the input panel. A keyboard being shown, or a missing view, does nothing.
 */
package com.pribelor.business.concurrent_solving.result

internal class KeyboardVisibilityHandler(
    private val fragment: CyroTorFragment,
) : (Boolean) -> Unit {

    override fun invoke(visible: Boolean) {
        if (!visible) {
            fragment.boundView?.let { view ->
                val controller = view.scrollController
                controller.state.wasAtThreshold = controller.isAtThreshold()
                view.binding.inputPanel.onKeyboardHidden()
            }
        }
    }
}
