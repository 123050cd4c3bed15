package com.pribelor.business.glivetutor.tutorchat

import aitutor.AbConfigStoreFourth
import com.bytedance.dataplatform.ExperimentManager
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryLogger
import app.debug2.DebugServiceProxy

object TutorTabStudyModeExperiment {

    private val defaultConfig = TutorTabStudyModeExperimentConfig()

    private val resolver = TutorTabStudyModeExperimentResolver(
        studyModeDebugProvider = {
            DebugServiceProxy.instance.studyModeDebugMode
        },
        answerModeDebugProvider = {
            DebugServiceProxy.instance.answerModeDebugMode
        },
        parentExperimentEnabledProvider = {
            AbConfigStoreFourth.instance.isEnabled()
        },
        clientExperimentProvider = {
            ExperimentManager.getExperimentValue(
                "tutor_tab_study_mode",
                TutorTabStudyModeExperimentConfig::class.java,
                TutorTabStudyModeExperimentConfig()
            )
        },
    )

    fun resolveConfig(): TutorTabStudyModeExperimentConfig {
        // groupInfo is a lazy, so the resolver runs only once after it succeeds. If its
        // initializer throws, the next call runs it again, and each such call logs another error.
        val result = runCatching { resolver.groupInfo.value }
        if (result.isFailure) {
            TutorChatHistoryLogger.logKey(
                event = "study_mode_missed",
                level = TutorChatHistoryLogger.KeyLevel.ERROR,
                detail = "reason=resolver_failed error=${result.exceptionOrNull()?.javaClass?.simpleName}"
            )
        }
        // On any failure, return a config with enable false, so study mode stays off.
        return result.getOrElse { defaultConfig }
    }
}
