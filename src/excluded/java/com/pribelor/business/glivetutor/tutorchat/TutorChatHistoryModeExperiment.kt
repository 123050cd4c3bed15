package com.pribelor.business.glivetutor.tutorchat

import com.bytedance.dataplatform.ExperimentManager
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryLogger

object TutorChatHistoryModeExperiment {

    /**
     * Each provider logs a "history_mode_missed" reason whenever it reports disabled.
     */
    val resolver = TutorChatHistoryModeExperimentResolver(
        studyModeProvider = {
            TutorTabStudyModeExperiment.resolveConfig().enable.also { enabled ->
                if (!enabled) {
                    TutorChatHistoryLogger.logKey(
                        event = "history_mode_missed",
                        level = TutorChatHistoryLogger.KeyLevel.WARN,
                        detail = "reason=study_mode_disabled",
                    )
                }
            }
        },
        experimentProvider = {
            runCatching {
                // Read errors are logged, then rethrown by getOrThrow; the resolver catches them
                // and treats the mode as off.
                ExperimentManager.getExperimentValue(
                    "chat_history_mode",
                    Boolean::class.java,
                    false
                )
            }.onFailure { throwable ->
                TutorChatHistoryLogger.logKey(
                    event = "history_mode_missed",
                    level = TutorChatHistoryLogger.KeyLevel.WARN,
                    detail = "reason=libra_read_failed error=${throwable::class.java.simpleName}",
                )
            }.getOrThrow().also { enabled ->
                if (enabled != true) {
                    // A null value also counts as disabled and is logged as value=null.
                    TutorChatHistoryLogger.logKey(
                        event = "history_mode_missed",
                        level = TutorChatHistoryLogger.KeyLevel.WARN,
                        detail = "reason=libra_disabled value=$enabled",
                    )
                }
            }
        },
    )
}
