/*
 * Supplies an initial input height that is always 0.
 */
package com.pribelor.business.glivetutor.tutorchat

internal object TutorChatInitialInputHeightDefault : () -> Int {
    override fun invoke(): Int = 0
}
