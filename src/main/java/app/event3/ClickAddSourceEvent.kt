/*
 * Pairs a question id with a nullable list of QueryCorpus entries as a UiEvent.
 */
package app.event3

import com.welsato.h.model_question.proto.MODEL_QUESTION.QueryCorpus
import app.dispatch.UiEvent

data class ClickAddSourceEvent(
    val questionId: Long,
    val sourceList: List<QueryCorpus>?
) : UiEvent
