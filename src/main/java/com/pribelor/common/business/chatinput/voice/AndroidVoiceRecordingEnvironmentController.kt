/*
 * Adapts a recording-environment delegate, built around an audio system on the application
 * context, to VoiceRecordingPreparer; each prepareRecording call becomes one delegate.acquire.
 */
package com.pribelor.common.business.chatinput.voice

import com.ss.android.common.utility.context.BaseApplication

class AndroidVoiceRecordingEnvironmentController(
  context: BaseApplication
) : VoiceRecordingPreparer {
  private val delegate = VoiceRecordingEnvironmentControllerDelegate(
    audioSystem = AndroidVoiceRecordingAudioSystem(context.applicationContext)
  )

  override suspend fun prepareRecording(onRecordingStart: () -> Unit): Result<VoiceRecordingHandle> {
    return delegate.acquire(onRecordingStart)
  }
}
