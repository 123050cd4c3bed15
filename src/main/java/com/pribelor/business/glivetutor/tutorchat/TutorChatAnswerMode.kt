/*
 * Tutor chat answer modes, each paired with a string and integer code.
 */
package com.pribelor.business.glivetutor.tutorchat

enum class TutorChatAnswerMode(val value: String, val storageValue: Int) {
    FAST("fast", 1),
    GUIDED("guided", 2);

    companion object
}
