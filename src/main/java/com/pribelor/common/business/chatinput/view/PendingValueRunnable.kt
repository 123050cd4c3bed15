package com.pribelor.common.business.chatinput.view

class PendingValueRunnable(
    private val view: ChatInputView
) : Runnable {
    override fun run() {
        // Consume the pending position so it is applied only once
        val tracker = view.attachmentIdTracker
        val pending = tracker.pendingIndex
        tracker.pendingIndex = null
        // Null means nothing is pending or an earlier run already consumed it.
        pending?.let { index ->
            view.binding.attachmentList.scrollToPosition(index.toInt())
        }
    }
}
