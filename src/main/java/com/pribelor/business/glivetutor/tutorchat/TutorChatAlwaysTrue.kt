/*
 * A single shared function object that returns true on every call.
 */
package com.pribelor.business.glivetutor.tutorchat

internal object TutorChatAlwaysTrue : () -> Boolean {
    override fun invoke(): Boolean = true
}
