package com.ss.android.business.main

/**
 * The main screen as host of the live tutor tab: the tab drags the bottom tab bar sideways with
 * its page and resets the bar's style. Not the live tutor service of the same simple name
 * (`com.ss.android.service.glivetutor.LiveTutorTabHost`).
 */
interface LiveTutorTabHost {
    fun getUniqueKey(): String

    fun onBottomTabDrag(offset: Float, radius: Float, isFromStart: Boolean)

    fun onBottomTabDragReset()

    fun resetBottomTabStyle()
}
