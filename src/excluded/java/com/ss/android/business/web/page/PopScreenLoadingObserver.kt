/*
 * Hides the fragment's loading view when the observed Boolean is true and the content has already
 * loaded; in every other case it only logs.
 */
package com.ss.android.business.web.page

import androidx.lifecycle.Observer
import logging.Logger

class PopScreenLoadingObserver(private val fragment: PopScreenBrowserFragment) : Observer<Boolean?> {
    override fun onChanged(t: Boolean?) {
        if (t == true) {
            if (fragment.isContentLoaded) {
                fragment.hideLoading()
            } else {
                Logger.i("PopScreenBrowserFragment", "do nothing while isContentLoaded = false")
            }
        } else {
            // Null also lands here, so it is logged the same way as false.
            Logger.i("PopScreenBrowserFragment", "stopLoadingLiveData == false")
        }
    }
}
