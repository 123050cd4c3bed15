package app.business.community.detail

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.ss.android.business.community.detail.CommunitySpecialDetailActivity

/**
 * Pulling the post page down loads the post and its first comment page again.
 */
class RefreshListener(private val activity: CommunitySpecialDetailActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.onReload()
    }
}
