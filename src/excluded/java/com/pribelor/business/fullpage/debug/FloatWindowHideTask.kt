/*
 * Runnable that clears the window's scheduled and pending flags, then refreshes its visible logs,
 * passing whether a refresh was pending.
 */
package com.pribelor.business.fullpage.debug

class FloatWindowHideTask(private val window: PageSolveLogFloatWindow) : Runnable {
    override fun run() {
        window.refreshScheduled = false
        val wasPending = window.refreshPending
        window.refreshPending = false
        window.refreshVisibleLogs(wasPending)
    }
}
