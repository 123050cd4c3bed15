/*
 * Handles bottom-tab events for MainActivity, using its tab entries and its pending cold-start
 * first-frame token. Scroll events decide the token's fate. When the scrolled-to tab matches the
 * token and selectTabIndex returns true, the token is handed to FragmentSwitchRunnable at the
 * fragment view's next pre-draw. A different tab, a missing view, or a false result on the
 * matching tab clears the token from both the tracker and the activity. Unselect may prepare
 * exposure tracking and log a tutor click. Select refreshes a tab's data and reselect scrolls it
 * to the top, and both act only on fragments that already exist.
 */
package com.ss.android.business.main

import androidx.core.view.OneShotPreDrawListener
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.main.tab.BottomTabLayout
import com.ss.android.business.main.tab.MainTabListener
import com.ss.android.service.flutter.MainTabItemTag
import com.ss.commonbusiness.context.BaseFragment
import com.ss.commonbusiness.context.IScrollable
import com.ss.commonbusiness.context.track.EventTracker
import lesson.tab.LessonTabHelper
import logging.Logger

internal class MainTabSelectionListener(private val activity: MainActivity) : MainTabListener {

    override fun onTabScrolled(position: Int, positionOffsetPixels: Int) {
        Logger.d("EquityStateTempManager", "enableRefresh")
        // The branch that follows, including the lesson report and clearSavedTabState, runs only
        // when selectTabIndex returns true. The false branch only drops a pending token whose name
        // matches this tab.
        if (activity.selectTabIndex(position, positionOffsetPixels)) {
            val tabHolder = activity.tabEntries.getOrNull(position)
            if (tabHolder != null) {
                val fragmentName = TabFragmentTagMapper.mapFragmentTagToTabName(
                    fragmentTag = tabHolder.tag,
                    isExplorerTabEngagementRefreshEnabled = MainActivity.isHomePageConfigEnabled(),
                    isAiTutorEntryEnabled = activity.isLiveTutorTabShown
                )
                if (fragmentName != null) {
                    activity.coldStartPending?.let { savedState ->
                        if (savedState.name == fragmentName) {
                            // A token whose scene is cold_start_initial is left untouched here and
                            // stays pending.
                            if (savedState.scene != "cold_start_initial") {
                                // This reads value rather than getOrCreate, so a tab whose
                                // fragment was never built goes to the else branch and its token
                                // is dropped.
                                val fragment = tabHolder.value as BaseFragment?
                                val contentView = fragment?.view
                                if (fragment != null && contentView != null) {
                                    // Hand the token over once the fragment's view is ready to draw.
                                    OneShotPreDrawListener.add(
                                        contentView,
                                        FragmentSwitchRunnable(contentView, activity, savedState, fragment),
                                    )
                                } else {
                                    // The tracker and the activity field are cleared together,
                                    // which keeps both records of the pending token in step.
                                    activity.firstFrameTracker.clearIfMatches(savedState)
                                    activity.coldStartPending = null
                                }
                            }
                        } else {
                            // The pending token names another tab, so scrolling here abandons its
                            // measurement.
                            activity.firstFrameTracker.clearIfMatches(savedState)
                            activity.coldStartPending = null
                        }
                    }
                }
            }
            // The lesson check indexes MainActivity.tabItems, a list separate from tabEntries,
            // with the same position.
            val tag = MainActivity.tabItems.getOrNull(position)?.tag
            if (tag == MainTabItemTag.LESSON) {
                LessonTabHelper.reportLessonTabSelected()
            }
            activity.clearSavedTabState(position)
        } else {
            val tabHolder = activity.tabEntries.getOrNull(position)
            val fragmentName = tabHolder?.tag?.let {
                TabFragmentTagMapper.mapFragmentTagToTabName(
                    fragmentTag = it,
                    isExplorerTabEngagementRefreshEnabled = MainActivity.isHomePageConfigEnabled(),
                    isAiTutorEntryEnabled = activity.isLiveTutorTabShown
                )
            }
            if (fragmentName != null) {
                activity.coldStartPending?.let { savedState ->
                    if (savedState.name == fragmentName) {
                        activity.firstFrameTracker.clearIfMatches(savedState)
                        activity.coldStartPending = null
                    }
                }
            }
        }
    }

    override fun onTabUnselected(position: Int) {
        activity.pendingTabTag = null
        val toIndex = activity.findViewCached<BottomTabLayout>(R.id.tab_layout)?.select
        // Exposure is prepared unless the tab layout's select already equals this position. For
        // example, unselecting 1 while select is 2 calls prepareTabExposure(1, "user_click").
        if (toIndex == null || toIndex != position) {
            activity.prepareTabExposure(position, "user_click")
        }
        if (activity.isLiveTutorTabShown) {
            // The ai_tutor click event fires only when the live tutor tab is shown and the
            // unselected tab has the LIVE_TUTOR tag.
            val unselectedTag = MainActivity.tabItems.getOrNull(position)?.tag
            if (unselectedTag == MainTabItemTag.LIVE_TUTOR) {
                EventTracker.logEvent("tab_click", activity, "card_type" to "tab_show", "tab_name" to "ai_tutor")
            }
        }
    }

    override fun onTabSelected(position: Int) {
        val tabHolder = activity.tabEntries.getOrNull(position)
        // This reads value rather than getOrCreate, so a tab that was never built is neither
        // created nor refreshed here.
        val tabFragment = tabHolder?.value as BaseFragment?
        tabFragment?.refreshFragmentDataIfNeed()
    }

    override fun onTabReselected(position: Int) {
        // Only an already created IScrollable fragment is scrolled to the top. A missing holder or fragment
        // does nothing.
        val tabHolder = activity.tabEntries.getOrNull(position)
        val tabFragment = tabHolder?.value as BaseFragment?
        if (tabFragment is IScrollable) {
            tabFragment.scrollToTop()
        }
    }
}
