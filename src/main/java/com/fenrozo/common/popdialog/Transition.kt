/*
 * Describes one state-machine edge: the event that triggers it and a function that yields the
 * target state when called, with equality and hashing over both fields.
 */
package com.fenrozo.common.popdialog

internal class Transition<STATE : Any, EVENT>(
    val toState: () -> STATE,
    val event: EVENT
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is Transition<*, *>) return false

        if (event != other.event) return false
        if (toState != other.toState) return false

        return true
    }

    override fun hashCode(): Int {
        // A null event hashes to 0, which fits equals treating two null events as equal.
        var result = event?.hashCode() ?: 0
        result = 31 * result + toState.hashCode()
        return result
    }

    override fun toString(): String {
        return "Transition(event=$event, toState=$toState)"
    }
}
