package app.query.result

import app.dispatch.UiEvent

class HasLiveTutorHistoryEvent(
) : UiEvent {
    /**
     * Every instance equals every other, since the class has no fields.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is HasLiveTutorHistoryEvent
    }

    // Every instance is equal, so all share one hash code
    override fun hashCode(): Int = javaClass.hashCode()

    override fun toString(): String = "HasLiveTutorHistoryEvent(answerWrapper=null)"
}
