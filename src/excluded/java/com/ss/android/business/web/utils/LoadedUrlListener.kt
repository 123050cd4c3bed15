/*
 * Forwards each URL reported to this UrlListener onto the main thread, where LiveData observers
 * must be registered, by wrapping it with the listener's LiveData sources, owner and helper in a
 * GetUrlRunnable.
 */
package com.ss.android.business.web.utils

import androidx.lifecycle.LiveData
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import com.ss.android.business.web.wrapper.UrlListener
import com.ss.android.common.utility.utils.ThreadManager

internal class LoadedUrlListener(
  private val liveData: LiveData<String?>?,
  private val lifecycle: LifecycleOwner,
  private val helper: WebDevTrackerHelper,
  private val devWebViewLoadedStateLiveData: MutableLiveData<Int>,
  private val loadedStateLiveData: LiveData<Boolean?>?
) : UrlListener {

  override fun onGetUrl(loadedUrl: String) {
    // A new runnable is built per callback, so each loaded URL triggers its own rewiring.
    ThreadManager.runOnMainThread(
      GetUrlRunnable(
        lifecycle,
        liveData,
        devWebViewLoadedStateLiveData,
        loadedStateLiveData,
        helper,
        loadedUrl
      )
    )
  }
}
