package courseselection

import app.dispatch.UiEvent

/**
 * An event of the language-study course selection pages, sent by their view models.
 */
interface CourseSelectionEvent : UiEvent
