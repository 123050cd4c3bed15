package com.pribelor.business.glivetutor.tab

import android.os.MessageQueue

/**
 * @desc called when the main looper is idle
 */
class MainThreadIdleHandler constructor(
  private val fragment: LiveTutorTabFragment
) : MessageQueue.IdleHandler {

  override fun queueIdle(): Boolean {
    fragment.initLiveTutorLynxView("main_thread_idle", false)
    // Returning false removes this handler after one run, so the view is initialised once per
    // registration.
    return false
  }
}
