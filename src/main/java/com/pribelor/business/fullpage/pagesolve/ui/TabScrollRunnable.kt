/*
 * Smoothly scrolls the tab bar so the selected view sits centered, never scrolling to a position
 * below zero.
 */
package com.pribelor.business.fullpage.pagesolve.ui

import android.view.View

class TabScrollRunnable(
    private val selectedView: View,
    private val tabBarView: PageQuestionTabBarView,
) : Runnable {
    override fun run() {
        // For example, left 300, bar width 400 and view width 100 give 300 minus 150, which is
        // 150.
        val ideal = selectedView.left - (tabBarView.width - selectedView.width) / 2
        tabBarView.smoothScrollTo(if (ideal < 0) 0 else ideal, 0)
    }
}
