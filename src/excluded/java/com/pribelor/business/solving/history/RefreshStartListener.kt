/*
 * When a pull-to-refresh starts, marks the fragment as refreshing, asks the history view model to
 * load its list type, and turns off removal while loading.
 */
package com.pribelor.business.solving.history

import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.textview.FlatButton
import refreshlayout.RefreshLayout
import refreshlistener.RefreshStartCallback

class RefreshStartListener(private val fragment: BaseHistoryListFragment<*>) : RefreshStartCallback {
    override fun onRefreshStart(refreshLayout: RefreshLayout) = fragment.run {
        isRefreshing = true
        historyViewModel().startLoading(listType)

        val flbHisDelRemove =  historyContainer?.findViewById<FlatButton>(R.id.flb_history_del_remove)
        // If the history container or the button is missing, only the isRemoveEnabled flag below
        // is cleared.
        flbHisDelRemove?.isEnabled = false
        isRemoveEnabled = false
    }
}
