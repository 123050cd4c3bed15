package app.business.solving.history.list

import com.pribelor.business.solving.history.HistoryFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener

/** A pull reloads the tab from its first page. */
class HistoryRefreshListener(private val fragment: HistoryFragment) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        fragment.getListViewModel().refresh(fragment.arguments?.getInt("index") ?: 0)
    }
}
