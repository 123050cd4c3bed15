/*
 * A UI event that carries one query corpus source from a source click.
 */
package app.query.result

import app.dispatch.UiEvent
import com.welsato.h.model_question.proto.MODEL_QUESTION

data class ClickSourceEvent(val source: MODEL_QUESTION.QueryCorpus) : UiEvent
