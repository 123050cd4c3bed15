package com.pribelor.business.glivetutor.tutorchat

import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryLogger

internal class TutorTabStudyModeExperimentResolver(
    private val studyModeDebugProvider: () -> Int,
    private val answerModeDebugProvider: () -> Int,
    private val parentExperimentEnabledProvider: () -> Boolean,
    private val clientExperimentProvider: () -> TutorTabStudyModeExperimentConfig,
) {

    private val fallbackConfig = TutorTabStudyModeExperimentConfig()

    val groupInfo: Lazy<TutorTabStudyModeExperimentConfig> = lazy {
        // Debug mode 1 forces a hit, 2 forces a miss; anything else follows the experiments.
        val studyModeDebugMode = studyModeDebugProvider()
        // With no debug override, the parent and client experiments must both be enabled. The
        // parent is checked first, so a disabled parent skips the client read.
        if (studyModeDebugMode != 1 && studyModeDebugMode != 2) {
            val parentEnabled = runCatching { parentExperimentEnabledProvider() }
            // A failed parent read counts as disabled because a null result is not true.
            if (parentEnabled.getOrNull() != true) {
                TutorChatHistoryLogger.logKey(
                    event = "study_mode_missed",
                    level = TutorChatHistoryLogger.KeyLevel.WARN,
                    detail = if (parentEnabled.isFailure) {
                        "reason=parent_read_failed error=${parentEnabled.exceptionOrNull()?.javaClass?.simpleName}"
                    } else {
                        "reason=parent_experiment_disabled"
                    }
                )
                return@lazy fallbackConfig
            }

            val clientExperiment = runCatching { clientExperimentProvider() }
            // A thrown read, a null value and enable=false all become null here and count as a
            // miss. The log reason tells them apart.
            val clientExperimentConfig = clientExperiment.getOrNull()
                ?.takeIf { it.enable }
            if (clientExperimentConfig == null) {
                TutorChatHistoryLogger.logKey(
                    event = "study_mode_missed",
                    level = TutorChatHistoryLogger.KeyLevel.WARN,
                    detail = when {
                        clientExperiment.isFailure -> {
                            "reason=libra_read_failed error=${clientExperiment.exceptionOrNull()
                                ?.javaClass?.simpleName}"
                        }
                        clientExperiment.getOrNull() == null -> "reason=libra_config_missing"
                        else -> "reason=libra_disabled"
                    }
                )
                return@lazy fallbackConfig
            }

            // Answer-mode debug values 1 and 2 override only the answer flag. Every result on this
            // path has enable true.
            return@lazy when (answerModeDebugProvider()) {
                1 -> TutorTabStudyModeExperimentConfig(
                    enable = true,
                    rawShowAnswerMode = true,
                )
                2 -> TutorTabStudyModeExperimentConfig(
                    enable = true,
                    rawShowAnswerMode = false,
                )
                else -> clientExperimentConfig
            }
        }

        // A forced hit skips both experiment checks. The answer flag still falls back to the
        // client value, and it is false if that read throws or returns null.
        if (studyModeDebugMode == 1) {
            return@lazy TutorTabStudyModeExperimentConfig(
                enable = true,
                rawShowAnswerMode = when (answerModeDebugProvider()) {
                    1 -> true
                    2 -> false
                    else -> runCatching { clientExperimentProvider() }.getOrNull()?.rawShowAnswerMode == true
                }
            )
        }

        TutorChatHistoryLogger.logKey(
            event = "study_mode_missed",
            level = TutorChatHistoryLogger.KeyLevel.WARN,
            detail = "reason=debug_force_miss",
        )
        // Only study debug mode 2 reaches this point.
        fallbackConfig
    }
}
