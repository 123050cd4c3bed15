/*
 * Decides whether the tutor chat tab is on: the stored config must exist, be enabled and name the
 * home package "new_home_2_0". Every call logs the decision. On a miss it also builds a summary of
 * the config and warns only when that summary differs from the previous miss. An enabled result
 * resets that memory, so the next miss is reported again.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.pribelor.business.glivetutor.bizui.manager.LiveTutorPreferences
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryLogger
import logging.Logger
import java.util.concurrent.atomic.AtomicReference

object TutorChatConfigHelper {
    /**
     * Last missed-config summary; getAndSet swaps it atomically, so concurrent callers don't both
     * report the same change.
     */
    private val lastMissedConfigLog = AtomicReference<String?>(null)

    fun isTutorChatTabEnabled(): Boolean {
        val aiZenraVio = LiveTutorPreferences.getAiZenraVio()
        val aiZenraVio2 = aiZenraVio?.takeIf { it.enable }
        // A null or disabled config makes aiZenraVio2 null, so the comparison is false.
        val isEnabled = aiZenraVio2?.homePackage == "new_home_2_0"
        Logger.i(
            "TutorChatConfig",
            "isTutorChatTabEnabled=$isEnabled, enable=${aiZenraVio?.enable}, homePackage=${aiZenraVio2?.homePackage}, " +
                "tabEnable=${aiZenraVio2?.tutorTabConfig?.enable}",
        )
        if (!isEnabled) {
            val missedConfigLog = buildString {
                append("configPresent=")
                append(aiZenraVio != null)
                append(" aiTutorEnable=")
                append(aiZenraVio?.enable == true)
                append(" homePackage=")
                append(aiZenraVio2?.homePackage ?: "-")
                append(" tutorTabEnable=")
                append(aiZenraVio2?.tutorTabConfig?.enable == true)
            }
            // Report each distinct missed configuration only once in a row.
            if (lastMissedConfigLog.getAndSet(missedConfigLog) != missedConfigLog) {
                TutorChatHistoryLogger.logKey(
                    event = "tutor_chat_config_missed",
                    detail = missedConfigLog,
                    level = TutorChatHistoryLogger.KeyLevel.WARN,
                )
            }
        } else {
            lastMissedConfigLog.set(null)
        }
        return isEnabled
    }
}
