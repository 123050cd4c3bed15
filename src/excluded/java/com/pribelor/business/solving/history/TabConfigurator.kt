/*
 * For each tab index, inflates the history tab item layout into the tab and sets its text to the
 * title from the activity's tab info at that index.
 */
package com.pribelor.business.solving.history

import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.e
import com.ss.android.common.utility.extension.ResourceExtKt

class TabConfigurator(
  private val activity: HistoryListActivity
): e.b {
  override fun a(tab: TabLayout.g, i: Int) {
    tab.e = ResourceExtKt.inflateLayout(
      R.layout.solving_history_list_tabitem,
      activity,
      2,
    ).apply {
      this?.findViewById<TextView>(R.id.tabContent).text = activity.getTabInfo(i).title
    }
    tab.h?.e()
  }
}
