package com.ss.android.business.widgets

import app.debug2.DebugServiceProxy

object TabLogger {

    const val defaultIndex: Int = 0

    /**
     * Every tab message goes to the debug log under the TabLog tag.
     */
    fun logDebug(msg: String) {
        DebugServiceProxy.logDebugLog("TabLog", msg, true)
    }
}
