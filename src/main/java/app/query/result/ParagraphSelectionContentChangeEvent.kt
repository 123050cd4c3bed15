/*
 * A UI event that carries the new text of a paragraph selection.
 */
package app.query.result

import app.dispatch.UiEvent

data class ParagraphSelectionContentChangeEvent(val content: String) : UiEvent
