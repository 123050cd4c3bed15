/*
 * When run, removes any main-thread callbacks still queued under the fragment's
 * unBindWebActionKey.
 */
package com.ss.android.business.web.page

import com.ss.android.common.utility.utils.MainThreadUtils

internal class CardBrowserRunnable(val fragment: BaseCardBrowserFragment) : Runnable {
    override fun run() {
        MainThreadUtils.removeCallbacks(fragment.unBindWebActionKey)
    }
}
