package com.ss.commonbusiness.context

/** A page shown under a bottom tab of the main screen. */
interface HomeTabPage {
    /** The tab of this page was clicked again while it was selected. */
    fun performTabClick()
    fun isHomePage(): Boolean
}
