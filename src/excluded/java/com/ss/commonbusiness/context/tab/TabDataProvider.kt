package com.ss.commonbusiness.context.tab

import kotlin.Pair

interface TabDataProvider {
    /**
     * Each pair couples a String label with the fragment shown for it.
     */
    fun getContents(currentIndex: Int): List<Pair<String, BaseRefreshFragment>>

    /**
     * Get the default tab index,default = -1
     */
    fun getDefaultTabIndex(): Int = -1

    /**
     * Get the style of the tab, default = TabStyle.HOME
     */
    fun getTabStyle(): TabStyle = TabStyle.HOME
}
