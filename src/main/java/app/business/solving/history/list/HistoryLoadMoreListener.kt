package app.business.solving.history.list

import com.pribelor.business.solving.history.HistoryFragment
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener

/** A push at the list's end loads the tab's next page. */
class HistoryLoadMoreListener(private val fragment: HistoryFragment) : OnLoadMoreListener {
    override fun onLoadMore(refreshLayout: RefreshLayout) {
        fragment.getListViewModel().loadMore(fragment.arguments?.getInt("index") ?: 0)
    }
}
