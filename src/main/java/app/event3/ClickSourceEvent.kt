/*
 * Carries a single non-null QueryCorpus as the only payload of a UiEvent.
 */
package app.event3

import com.welsato.h.model_question.proto.MODEL_QUESTION.QueryCorpus
import app.dispatch.UiEvent

data class ClickSourceEvent(
    val source: QueryCorpus
) : UiEvent
