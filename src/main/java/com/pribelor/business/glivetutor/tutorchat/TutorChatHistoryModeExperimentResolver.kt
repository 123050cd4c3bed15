/*
 * Computes once, on first access, whether study mode and the experiment flag are both on; a null
 * flag or any thrown exception counts as disabled.
 */
package com.pribelor.business.glivetutor.tutorchat

class TutorChatHistoryModeExperimentResolver(
    val studyModeProvider: () -> Boolean,
    val experimentProvider: () -> Boolean?,
) {
    val enabled: Boolean by lazy {
        runCatching {
            studyModeProvider() && experimentProvider() == true
        }.getOrDefault(false)
    }
}
