package com.ss.android.business.community.panel

import androidx.lifecycle.MutableLiveData

/**
 * The screen y of the reply page's input panel top, told by the reply page so that the page below
 * can scroll the replied-to comment above it.
 */
object ReplyPanelTracker {
    private val panelTop = MutableLiveData<Int>()

    fun getPanelTopData(): MutableLiveData<Int> = panelTop
}
