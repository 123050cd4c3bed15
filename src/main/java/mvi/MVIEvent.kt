package mvi

import app.dispatch.ViewAction

/** The screen life-cycle steps that the MVI shells hand to their view model as actions. */
sealed class MVIEvent : ViewAction {
    object ViewCreatedEvent : MVIEvent()
    object ResumeEvent : MVIEvent()
    object PauseEvent : MVIEvent()
    object StopEvent : MVIEvent()
    object DestroyViewEvent : MVIEvent()
    object DestroyEvent : MVIEvent()
}
