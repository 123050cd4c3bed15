/*
 * Pairs each page mode with a string value and an integer storage code.
 */
package com.pribelor.business.glivetutor.tutorchat

enum class TutorChatPageMode(val value: String, val storageValue: Int) {
    STUDY("study", 1),
    CHAT("chat", 2);

    companion object
}
