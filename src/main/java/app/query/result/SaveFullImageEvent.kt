/*
 * A UI event that carries a content height and the question id as a String.
 */
package app.query.result

import app.dispatch.UiEvent

data class SaveFullImageEvent(val contentHeight: Int, val questionId: String) : UiEvent
