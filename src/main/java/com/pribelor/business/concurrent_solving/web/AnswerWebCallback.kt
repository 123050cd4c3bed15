package com.pribelor.business.concurrent_solving.web

import app.cyrotor.action.CyroTorFeedbackUpdate

/** What the answer web page tells its host page, one call per message of the page. */
internal interface AnswerWebCallback {
    fun onFeedbackModuleShown(feedbackTopInRootY: Float)
    fun onPopupDismissed()
    fun onQuestionLoaded(questionId: String)
    fun onPopupShown()
    fun onMaskContentShown(maskContentTag: String)
    fun onAnswerStateUpdate(update: CyroTorFeedbackUpdate)
    fun onRenderReport(name: String?, duration: Long?, first: Int?, second: Int?)
    fun onButtonClick(buttonType: String, extra: String?)
    fun onSelectionAsk(content: String, key: String, text: String): Boolean
    fun onActionReceived(action: String?)
    fun onCopyContent(content: String)
}
