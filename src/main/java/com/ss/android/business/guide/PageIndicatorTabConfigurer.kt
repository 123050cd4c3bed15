/*
 * Gives every tab a custom view inflated from the page indicator item layout. Passing false to
 * inflate leaves attaching that view to the TabLayout.
 */
package com.ss.android.business.guide

import android.view.LayoutInflater
import com.renvenia.android.h.intelligence.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator

internal class PageIndicatorTabConfigurer : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.customView = LayoutInflater
            .from(tab.view.context)
            .inflate(R.layout.new_user_guide_page_indicator_item, tab.view, false)
    }
}
