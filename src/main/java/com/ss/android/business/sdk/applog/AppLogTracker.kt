package com.ss.android.business.sdk.applog

import com.ss.android.common.utility.utils.DebugDialogUtils
import logging.Logger

/**
 * The app log's page and activity tracker. An activity's life-cycle state (its callback or the
 * app's move to or from the background) is written to the app's log with the page it shows.
 * The event sender's debug checks of page and from_page keep their state here.
 */
object AppLogTracker {
    private const val TAG = "AppLogTracker"

    /** The page of the last page_show event the sender checked. */
    var lastPageShowName: String? = null

    /** Pages after whose page_show the next page_show's from_page is not compared with them. */
    val ignoredFromPageChecks = HashSet<String>()

    @JvmStatic
    fun reportActivityState(state: String, name: String) {
        Logger.i(TAG, "$state: $name")
    }

    /** Shows the debug dialog when an event of [page] has a blank from_page. */
    @JvmStatic
    fun reportFromPage(page: String?, fromPage: String?, info: String) {
        DebugDialogUtils.showDebugDialogIfBlank(fromPage, "from_page", "page: $page$info")
    }
}
