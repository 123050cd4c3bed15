/*
 * Runnable that takes the path of a loaded URL, stores it on the helper, and wires the helper to
 * the owner's lifecycle and load-state LiveData: directly when no URL LiveData is given, otherwise
 * through a fresh observer on that LiveData.
 */
package com.ss.android.business.web.utils

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner

internal class GetUrlRunnable(
  private val lifecycle: LifecycleOwner,
  private val liveData: LiveData<String?>?,
  private val devWebViewLoadedStateLiveData: LiveData<Int>,
  private val loadedStateLiveData: LiveData<Boolean?>?,
  private val helper: WebDevTrackerHelper,
  private val url: String
) : Runnable {

  override fun run() {
    val path = Uri.parse(url).path
    // A URL without a path (an opaque one such as "mailto:x" parses to a null path) stores nothing
    // and registers no observers.
    path?.let {
      helper.path = it
      if (liveData == null) {
        helper.observeLifecycle(lifecycle)
        helper.observeLoadedState(lifecycle,devWebViewLoadedStateLiveData,loadedStateLiveData)
      } else {
        // Dropping every observer this owner has on the LiveData first keeps repeated runs from
        // stacking observers.
        liveData.removeObservers(lifecycle)
        val observer = onGetUrlObserver(liveData,lifecycle, helper,devWebViewLoadedStateLiveData,loadedStateLiveData)
        liveData.observe(lifecycle, ObserverFunctionAdapter(function = observer))
      }
     // Added on every run that has a path, in both branches.
     lifecycle.lifecycle.addObserver(onGetUrlLifecycleObserver(helper, lifecycle))
    }
  }
}
