package app.core.base.business.community.detail.answerpick

import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.ss.android.business.community.detail.answerpick.CommunityAnswerPickActivity

/**
 * A pull on the pick list loads the post's answers again from the first page.
 */
internal class BestAnswerRefreshListener(private val activity: CommunityAnswerPickActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.viewModel.loadBestAnswerList(activity.postContentId)
    }
}
