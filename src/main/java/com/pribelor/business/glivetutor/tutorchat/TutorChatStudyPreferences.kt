/*
 * Persists the answer mode as an integer in the named preferences store, defaulting to FAST's
 * storage value. It exposes the value through the height holder's getter and setter, which
 * TutorChatAnswerModeProvider reads as height.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.ss.android.common.utility.kv.HSharedPreferences
import com.ss.android.common.utility.kv.SharedPreferenceDelegate

object TutorChatStudyPreferences : HSharedPreferences("tutor_chat_study_preference"), TutorChatHeightHolder {
    private val answerModeProperty = SharedPreferenceDelegate(
        this,
        "tutor_tab_answer_mode",
        TutorChatAnswerMode.FAST.storageValue,
    )

    private var rawMode by answerModeProperty

    override fun getHeight(): Int = rawMode

    override fun setHeight(value: Int) {
        rawMode = value
    }
}
