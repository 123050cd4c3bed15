/*
 * Holds one process-wide chat voice coordinator that the RPC recognition service and the Android
 * helpers are wired into. Kotlin builds the object on first access, so the coordinator and its
 * scope live as long as the process. The listener forwards app-background events to that
 * coordinator.
 */
package com.ss.android.business.init

import app.lifecycle3.ActivityStackManager
import com.bytedance.ehi.common.audio_record.file.AudioRecorderProvider
import com.pribelor.common.business.chatinput.voice.AndroidVoicePermissionRequester
import com.pribelor.common.business.chatinput.voice.AndroidVoiceRecordingEnvironmentController
import com.pribelor.common.business.chatinput.voice.AndroidVoiceUserFeedback
import com.pribelor.common.business.chatinput.voice.CommonChatVoiceCoordinator
import com.pribelor.common.business.chatinput.voice.DefaultVoiceFileStore
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.context.PermissionHandlerHost
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

object ChatInputVoiceProcessRuntime {
    val coordinator = CommonChatVoiceCoordinator(
        permissionRequester = AndroidVoicePermissionRequester {
            // The lambda looks this up each time it runs, so permission prompts go to whichever
            // valid activity is on top at that moment. A top activity that is not a
            // PermissionHandlerHost gives null.
            ActivityStackManager.getTopValidActivity() as? PermissionHandlerHost
        },
        recorderFactory = AudioRecorderProvider(BaseApplication.appContext),
        artifactStore = DefaultVoiceFileStore(BaseApplication.instance),
        recognitionService = IdlVoiceRecognitionService,
        userFeedback = AndroidVoiceUserFeedback(BaseApplication.instance),
        environmentController = AndroidVoiceRecordingEnvironmentController(BaseApplication.instance),
        parentScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)
    )

    val coordinatorListener = object : ActivityStackManager.ForegroundListener() {
        override fun onBackground() {
            coordinator.onAppBackgrounded()
        }
    }

    var enabled = false
}
