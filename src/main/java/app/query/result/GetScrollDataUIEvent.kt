/*
 * UiEvent holding an optional AnswerWrapper, which defaults to null when omitted.
 */
package app.query.result

import app.dispatch.UiEvent

data class GetScrollDataUIEvent(
    val curAnswer: AnswerWrapper? = null,
) : UiEvent
