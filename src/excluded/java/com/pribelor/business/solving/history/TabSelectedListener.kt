/*
 * Reacts to tab changes in the history activity by restyling tab labels. On selection, it also
 * stores the tab's type and position on the activity, logs a page show, and hands the current edit
 * mode to that tab's fragment.
 */
package com.pribelor.business.solving.history

import android.widget.RelativeLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.TextStyle
import com.renvenia.android.h.intelligence.R
import com.google.android.material.tabs.TabLayout
import com.welsato.common.track.CommonEventTracker
import com.welsato.common.track.EventConstants
import com.ss.android.common.utility.extension.ResourceExtKt

class TabSelectedListener(val activity: HistoryListActivity) : TabLayout.d {
    override fun a(tab: TabLayout.g?) {
        tab?.e?.findViewById<GTextView>(R.id.tabContent)
            ?.apply {
                this.setTextStyle(TextStyle.P1_semi_bold)
                this.setTextColor(ResourceExtKt.getColor(R.color.ui_standard_color_primary_text))
            }
        // A null tab falls back to index 0, so the first tab's info is used.
        val type = activity.getTabInfo(tab?.d ?: 0).type
        activity.pageParams["type"] = type
        activity.selectedPosition = tab?.d ?: 0
        // The skip flag is one-shot: it suppresses a single page show and is then reset.
        if (!activity.skipNextPageShow) {
            EventConstants.logEvent(activity, "page_show", activity.pageParams)
            CommonEventTracker.trackPageShow(activity, eventType = type)
        } else {
            activity.skipNextPageShow = false
        }
        // selectedPosition is set above before these lookups, so both calls reach the fragment of
        // the tab just chosen.
        activity.getTabInfo(activity.selectedPosition).fragment.onTabSelected()
        activity.getTabInfo(activity.selectedPosition).fragment.let { it.updateEditMode(activity.isEditMode, activity.findCachedViewById(R.id.rl_history_continer) as RelativeLayout) }
    }

    override fun b() {
    }

    override fun c(p0: TabLayout.g) {
        p0.e?.findViewById<GTextView>(R.id.tabContent)
            ?.apply {
                this.setTextStyle(TextStyle.P1_regular)
                this.setTextColor(ResourceExtKt.getColor(R.color.ui_standard_color_grey_text1))
            }
    }
}
