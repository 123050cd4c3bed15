package app.query.result

import app.dispatch.UiEvent

/** A pro model's solution is on the question: the answer page may offer the model switch. */
object ProSolveEvent : UiEvent
