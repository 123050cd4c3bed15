/*
 * Holds one shared LynxChatHistoryModeResolver built from lambdas for SDK readiness, the
 * history-mode experiment flag, the renderer experiment value, read-failure handling and a debug
 * override. The lambdas that read the experiment and debug values also log the renderer they point
 * to under the lynx_history_selected event.
 */
package com.pribelor.business.glivetutor.tutorchat

import com.bytedance.dataplatform.ExperimentClient
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryLogger
import debugsettings.DebugSettingsProvider

object TutorTabRendererPolicy {
    /**
     * The experiment lambda logs lynx only when the fetched value is exactly true. Any other
     * value, including null or a non-Boolean, is logged as h5 but still returned unchanged.
     */
    val resolver = LynxChatHistoryModeResolver(
        sdkReadyProvider = { ExperimentClient.initialized },
        historyEnabledProvider = {
            TutorChatHistoryModeExperiment.resolver.enabled
        },
        experimentProvider = {
            val value = ExperimentClient.getExperimentValue("lynx_chat_history_mode_v1", Any::class.java, false, true, true)
            TutorChatHistoryLogger.logKey(
                event = "lynx_history_selected",
                detail = "renderer=${if (value == true) "lynx" else "h5"} source=libra",
            )
            value
        },
        onReadFailure = {
            TutorChatHistoryLogger.logKey(
                event = "lynx_history_selected",
                level = TutorChatHistoryLogger.KeyLevel.WARN,
                detail = "renderer=h5 reason=libra_read_failed error=${it.javaClass.simpleName}",
            )
        },
        debugModeProvider = {
            // 1 forces h5, 2 forces lynx; any other value leaves the choice to the experiment
            DebugSettingsProvider.settings.getTutorTabRendererDebugMode().also { mode ->
                if (mode == 1 || mode == 2) {
                    // Only the two override modes are logged, and also returns the mode unchanged
                    // whether or not it logs.
                    TutorChatHistoryLogger.logKey(
                        event = "lynx_history_selected",
                        detail = "renderer=${if (mode == 2) "lynx" else "h5"} source=debug mode=$mode",
                    )
                }
            }
        }
    )
}
