/*
 * A UI event that carries a question id and its source list, which may be null.
 */
package app.query.result

import app.dispatch.UiEvent
import com.welsato.h.model_question.proto.MODEL_QUESTION

data class ClickAddSourceEvent(
    val questionId: Long,
    val sourceList: List<MODEL_QUESTION.QueryCorpus>?
) : UiEvent
