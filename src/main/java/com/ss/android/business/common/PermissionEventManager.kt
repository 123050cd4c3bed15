/*
 * Holds Runnables until the permission request is marked finished, then runs each once; listeners
 * added later run at once. Add, remove and finish are launched in the main scope.
 */
package com.ss.android.business.common

import com.ss.android.business.takephoto.TakePhotoProcess

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

// Listen for the permission event and trigger the associate callback after the permission request finished.
object PermissionEventManager : CoroutineScope by MainScope() {
  private val listeners = ArrayList<Runnable>()
  /**
   * Read once, when the object is first used.
   */
  private var requestFinished = TakePhotoProcess.isRequestPermissionFinished()

  fun addPermissionEventListener(listener: Runnable) = launch {
    if (requestFinished) {
      listener.run()
    } else {
      this@PermissionEventManager.listeners += listener
    }
  }

  fun updateRequestPermissionFinish() = launch {
    requestFinished = true
    notifyListeners()
  }

  /**
   * Not launched, so it runs on the caller's thread; clearing stops queued listeners from running
   * twice.
   */
  fun notifyListeners() {
    listeners.forEach { it.run() }
    listeners.clear()
  }

  fun removePermissionEventListener(listener: Runnable) = launch {
    listeners -= listener
  }
}
