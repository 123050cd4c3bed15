/*
 * Turns recording events into toast messages, each built and shown on the main thread. Started and
 * stopped use showUnlessShowing, so a toast already on screen is not stacked, while failed uses
 * showCommon. Two texts are looked up by resource name at runtime and one by generated id.
 */
package com.pribelor.common.business.chatinput.voice

import android.os.Handler
import android.os.Looper
import app.toast.ToastManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication

class AndroidVoiceUserFeedback(context: BaseApplication) : VoiceRecorderListener {
  private val appContext = context.applicationContext
  private val mainHandler = Handler(Looper.getMainLooper())

  override fun onRecordingStarted() {
    runOnMainThread {
      ToastManager.ToastBuilderFactory.create()
        .showUnlessShowing(
          getResourceString("g_live_tutor_request_permission_tips")
        )
    }
  }

  override fun onRecordingStopped() {
    runOnMainThread {
      ToastManager.ToastBuilderFactory.create()
        .showUnlessShowing(
          appContext.getString(R.string.chat_input_common_voice_recording_failure)
        )
    }
  }

  override fun onRecordingFailed() {
    runOnMainThread {
      ToastManager.ToastBuilderFactory.create()
        .showCommon(
          getResourceString("g_live_tutor_voice_timeout_reminder")
        )
    }
  }

  // Resolves a string resource by name; these strings must be bundled with the app.
  private fun getResourceString(name: String): String {
    val resourceId = appContext.resources.getIdentifier(name, "string", appContext.packageName)
    // getIdentifier returns 0 when no resource has that name, so a missing string throws
    // IllegalStateException here rather than failing later.
    check(resourceId != 0) {
      "Required Tutor string resource is missing: $name"
    }
    return appContext.getString(resourceId)
  }

  private fun runOnMainThread(action: () -> Unit) {
    // Runs inline on the main looper, so a main-thread caller has its toast requested before
    // returning; any other thread posts it instead.
    if (Looper.myLooper() == Looper.getMainLooper()) {
      action()
    } else {
      mainHandler.post { action() }
    }
  }
}
