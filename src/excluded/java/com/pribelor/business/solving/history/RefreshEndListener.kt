/*
 * Once a pull-to-refresh ends, clears the fragment's refreshing flag and tells its history view
 * model to stop loading the fragment's list type.
 */
package com.pribelor.business.solving.history

import refresh.layout.RefreshKernel
import refreshlistener.RefreshEndCallback

class RefreshEndListener(private val fragment: BaseHistoryListFragment<*>): RefreshEndCallback {
  override fun onRefreshEnd(refreshKernel: RefreshKernel) = fragment.run {
    isRefreshing = false
    historyViewModel().stopLoading(listType)
  }
}
