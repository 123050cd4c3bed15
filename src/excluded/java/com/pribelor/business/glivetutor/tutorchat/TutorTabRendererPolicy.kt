package com.pribelor.business.glivetutor.tutorchat

import com.bytedance.dataplatform.l_2
import com.pribelor.business.glivetutor.tutorchat.history.TutorChatHistoryLogger
import debugsettings.DebugSettingsProvider

object TutorTabRendererPolicy {
    /**
     * The reader logs "lynx" only when the fetched value equals Boolean true, so null or any other
     * value is logged as h5. The value itself is still returned unchanged for the resolver to
     * judge.
     */
    val resolver = LynxChatHistoryModeResolver(
        libraClientReady = { l_2.e },
        libraExperimentEnabled = {
            TutorChatHistoryModeExperiment.settings.current().glivetutorLynxHitEnabled
        },
        libraReader = {
            val value = l_2.b("lynx_chat_history_mode_v1", Any::class.java, false, true, true)
            TutorChatHistoryLogger.logEvent(
                event = "lynx_history_selected",
                msg = "renderer=${if (value == true) "lynx" else "h5"} source=libra",
            )
            value
        },
        onLibraReadSkipped = {
            TutorChatHistoryLogger.logEvent(
                event = "lynx_history_selected",
                level = TutorChatHistoryLogger.KeyLevel.WARN,
                msg = "renderer=h5 reason=libra_read_failed error=${it.javaClass.simpleName}",
            )
        },
        debugModeProvider = {
            // 1 forces h5, 2 forces lynx; any other value leaves the choice to the experiment
            DebugSettingsProvider.settings.getTutorTabRendererDebugMode().also { mode ->
                if (mode == 1 || mode == 2) {
                    // Only the two forcing modes are logged. Since also() returns the mode
                    // untouched, every other value still reaches the resolver.
                    TutorChatHistoryLogger.logEvent(
                        event = "lynx_history_selected",
                        msg = "renderer=${if (mode == 2) "lynx" else "h5"} source=debug mode=$mode",
                    )
                }
            }
        }
    )
}
