/*
 * Tells the detail view's chat input that the media keyboard was dismissed. It works as a
 * no-argument callback.
 */
package com.pribelor.business.concurrent_solving.detail

class FinishMediaRequestCallback(
    private val view: CyroTorProDetailView
) : () -> Unit {
    override fun `invoke`() {
        view.binding.chatInputView.onMediaKeyboardDismissed()
    }
}
