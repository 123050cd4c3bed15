package com.ss.android.business.main

import logging.Logger

/**
 * Counts the home page's starts: the first is its opening, each later one a switch back to it
 * from another tab or page, which the log tells apart.
 */
class PageSwitchHelper {
    private var startCount = 0

    fun onPageStart() {
        startCount++
        Logger.d("HomeFragment", if (startCount == 1) "home page opened" else "switched back to home page, start $startCount")
    }
}
