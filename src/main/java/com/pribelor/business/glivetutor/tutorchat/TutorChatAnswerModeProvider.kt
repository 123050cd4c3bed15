/*
 * Maps the integer read from the height holder to the answer mode whose storage value matches it,
 * falling back to FAST when none matches.
 */
package com.pribelor.business.glivetutor.tutorchat

class TutorChatAnswerModeProvider(
    val storage: TutorChatHeightHolder = TutorChatStudyPreferences,
) {
    fun getAnswerMode(): TutorChatAnswerMode {
        val storedValue = storage.height
        return TutorChatAnswerMode.values().firstOrNull { it.storageValue == storedValue }
            ?: TutorChatAnswerMode.FAST
    }
}
