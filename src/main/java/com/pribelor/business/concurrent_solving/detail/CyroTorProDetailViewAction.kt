package com.pribelor.business.concurrent_solving.detail

import app.dispatch.ViewAction

/** What the pro detail page's answer reports on its own, beside the page's [ProDetailAction]s. */
internal sealed interface CyroTorProDetailViewAction : ViewAction {
    object AnswerRendered : CyroTorProDetailViewAction
    object AnswerExposed : CyroTorProDetailViewAction
    object AnswerFinished : CyroTorProDetailViewAction
    object AnswerPopupShown : CyroTorProDetailViewAction
    data class AnswerActionReceived(val action: String?) : CyroTorProDetailViewAction
    data class ContentCopied(val content: String) : CyroTorProDetailViewAction
}
