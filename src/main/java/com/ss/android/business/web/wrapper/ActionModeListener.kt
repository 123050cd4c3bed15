package com.ss.android.business.web.wrapper

/**
 * Told when an [EHIBasicWebView]'s text-selection mode opens (true) and closes (false).
 */
fun interface ActionModeListener {
    fun onActionModeChanged(show: Boolean)
}
