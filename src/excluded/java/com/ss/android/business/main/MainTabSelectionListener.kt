package com.ss.android.business.main

import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.logTrackEvent
import com.ss.android.business.main.tab.BottomTabLayout
import com.ss.android.business.main.tab.MainTabListener
import com.ss.android.service.flutter.MainTabItemTag
import com.ss.commonbusiness.context.Activatable
import com.ss.commonbusiness.context.BaseFragment
import com.ss.commonbusiness.context.Refreshable
import lesson.tab.LessonTabHelper
import logging.Logger2

/**
 * Passes tab-bar events to the activity and keeps the pending first-frame token in step with the
 * tab being shown.
 */
internal class MainTabSelectionListener(private val activity: MainActivity) : MainTabListener {

    override fun onTabScrolled(position: Int, positionOffsetPixels: Int) {
        Logger2.d("EquityStateTempManager", "enableRefresh")
        // selectTab reports whether the switch happened. Only then can a pending token go on to be
        // measured.
        if (activity.selectTab(position, positionOffsetPixels)) {
            val tabHolder = activity.tabHolders.getOrNull(position)
            if (tabHolder != null) {
                val fragmentName = TabFragmentTagMapper.mapFragmentTagToTabName(
                    fragmentTag = tabHolder.tag,
                    isExplorerTabEngagementRefreshEnabled = activity.isExplorerTabEngagementRefreshEnabled(),
                    isAiTutorEntryEnabled = activity.isAiTutorEntryEnabled
                )
                if (fragmentName != null) {
                    // A token for a different tab is stale after this switch, so it is cleared
                    // from both the tracker and the activity.
                    activity.pendingFirstFrameToken?.let { savedState ->
                        if (savedState.name == fragmentName) {
                            // A cold_start_initial token is left pending here.
                            if (savedState.scene != "cold_start_initial") {
                                val fragment = tabHolder.value as BaseFragment?
                                val contentView = fragment?.view
                                // Without a fragment view there is no frame to wait for, so the
                                // token is dropped rather than left pending.
                                if (fragment != null && contentView != null) {
                                    // Hand the token over once the fragment's view is ready to draw.
                                    androidx.core.view.u_2.a(
                                        contentView,
                                        FragmentSwitchRunnable(contentView, activity, savedState, fragment),
                                    )
                                } else {
                                    activity.firstFrameTracker.clearIfMatches(savedState)
                                    activity.pendingFirstFrameToken = null
                                }
                            }
                        } else {
                            activity.firstFrameTracker.clearIfMatches(savedState)
                            activity.pendingFirstFrameToken = null
                        }
                    }
                }
            }
            // tabItems is read at the same position as tabHolders. An out-of-range position gives
            // null and reports nothing.
            val tag = MainActivity.tabItems.getOrNull(position)?.tag
            if (tag == MainTabItemTag.LESSON) {
                LessonTabHelper.reportLessonTabSelected()
            }
            activity.onMainTabSelected(position)
        } else {
            // Selection was refused, so a token waiting on this tab cannot complete and is
            // discarded.
            val tabHolder = activity.tabHolders.getOrNull(position)
            val fragmentName = tabHolder?.tag?.let {
                TabFragmentTagMapper.mapFragmentTagToTabName(
                    fragmentTag = it,
                    isExplorerTabEngagementRefreshEnabled = activity.isExplorerTabEngagementRefreshEnabled(),
                    isAiTutorEntryEnabled = activity.isAiTutorEntryEnabled
                )
            }
            if (fragmentName != null) {
                activity.pendingFirstFrameToken?.let { savedState ->
                    if (savedState.name == fragmentName) {
                        activity.firstFrameTracker.clearIfMatches(savedState)
                        activity.pendingFirstFrameToken = null
                    }
                }
            }
        }
    }

    override fun onTabUnselected(position: Int) {
        activity.pendingTabSelection = null
        // Switches only when the bar's current selection differs from position, or when the bar
        // cannot be found.
        val toIndex = (activity.findCachedViewById(R.id.tab_layout) as BottomTabLayout?)?.getSelect()
        if (toIndex == null || toIndex != position) {
            activity.switchToTab(position, "user_click")
        }
        // With the AI tutor entry enabled, the live tutor tab is reported as ai_tutor, as
        // TabFragmentTagMapper names it.
        if (activity.isAiTutorEntryEnabled) {
            val unselectedTag = MainActivity.tabItems.getOrNull(position)?.tag
            if (unselectedTag == MainTabItemTag.LIVE_TUTOR) {
                logTrackEvent(
                    activity,
                    trackActionType = "tab_click",
                    trackCardType = "tab_show",
                    trackParams = mapOf("tab_name" to "ai_tutor"),
                )
            }
        }
    }

    override fun onTabSelected(position: Int) {
        // Reads value rather than getOrCreate, so a fragment that has not been created yet is
        // never built here.
        val tabHolder = activity.tabHolders.getOrNull(position)
        val tabFragment = tabHolder?.value as BaseFragment?
        if (tabFragment is Refreshable) {
            tabFragment.refresh()
        }
    }

    override fun onTabReselected(position: Int) {
        // Only an already created Activatable fragment is activated. A missing holder or fragment
        // does nothing.
        val tabHolder = activity.tabHolders.getOrNull(position)
        val tabFragment = tabHolder?.value as BaseFragment?
        if (tabFragment is Activatable) {
            tabFragment.activate()
        }
    }
}
