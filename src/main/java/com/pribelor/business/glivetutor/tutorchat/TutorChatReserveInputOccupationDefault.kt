/*
 * Reports reserved input occupation as always false.
 */
package com.pribelor.business.glivetutor.tutorchat

internal object TutorChatReserveInputOccupationDefault : () -> Boolean {
    override fun invoke(): Boolean = false
}
