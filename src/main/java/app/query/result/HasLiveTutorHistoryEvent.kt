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

    // The answer wrapper is always null, so hashing it fails
    override fun hashCode(): Int = throw NullPointerException()

    override fun toString(): String = "HasLiveTutorHistoryEvent(answerWrapper=null)"
}
