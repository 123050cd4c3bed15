package com.pribelor.business.concurrent_solving.detail

/**
 * The answer's feedback entry: [show] asks the page to open the feedback page. The page keeps no
 * feedback sheet of its own, so [dismiss] has nothing to close.
 */
internal class CyroTorFeedbackDialogController(private val open: () -> Unit) {
    fun show() = open()

    fun dismiss() = Unit
}
