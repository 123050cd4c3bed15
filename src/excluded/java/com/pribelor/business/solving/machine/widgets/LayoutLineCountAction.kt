package com.pribelor.business.solving.machine.widgets

import common.business.solving.machine.widget.card.LayoutTarget
import logging.AppLogger

// Runs after the next layout pass and logs the current line count of the tips text.
class LayoutLineCountAction(private val owner: LayoutTarget) : () -> Unit {

    /**
     * Only reads and logs the count; nothing is changed. lineCount is meaningful only after
     * layout.
     */
    override fun invoke() {
        val currentLineCount = owner.textView.lineCount
        AppLogger.i("LoadingTipsCard", "onGlobalLayout, currentLineCount: $currentLineCount")
    }
}
