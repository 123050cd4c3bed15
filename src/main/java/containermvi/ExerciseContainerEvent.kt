package containermvi

import app.dispatch.UiEvent

/** One-off events from the exercise container's view model to its view. */
sealed class ExerciseContainerEvent : UiEvent {
    data class ShowHideEvent(val show: Boolean) : ExerciseContainerEvent()
}
