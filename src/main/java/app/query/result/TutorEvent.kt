package app.query.result

import app.dispatch.UiEvent

/** Asks the answer view to open the ask-tutor flow. */
object TutorEvent : UiEvent
