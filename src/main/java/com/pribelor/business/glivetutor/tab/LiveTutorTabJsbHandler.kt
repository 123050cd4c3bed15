/*
 * Keeps AskLiveTutorHandler registered with WebDelegate under ask_live_tutor only from resume to
 * pause. On destroy it unregisters the handler and removes itself from the owner's lifecycle.
 */
package com.pribelor.business.glivetutor.tab

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.ss.android.service.web.api.WebDelegate

/**
 * @desc JSB handler, used to accept ask_live_tutor event.
 */
class LiveTutorTabJsbHandler(
  val lifecycleOwner: LifecycleOwner,
  val callback: EventTracker,
  val pageId: String?
) : DefaultLifecycleObserver {

  /**
   * A single instance is kept, so add and remove get the same object.
   */
  val businessHandler = AskLiveTutorHandler(this)

  companion object {
    const val TAG = "LiveTutorTabJsbHandler"
  }

  override fun onResume(owner: LifecycleOwner) {
    WebDelegate.addBusinessHandler("ask_live_tutor", businessHandler)
  }

  override fun onPause(owner: LifecycleOwner) {
    WebDelegate.removeBusinessHandler("ask_live_tutor", businessHandler)
  }

  override fun onDestroy(owner: LifecycleOwner) {
    WebDelegate.removeBusinessHandler("ask_live_tutor", businessHandler)
    lifecycleOwner.lifecycle.removeObserver(this)
  }
}
