package app.business.community.detail

import androidx.lifecycle.Observer
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.detail.CommunitySpecialDetailActivity
import com.ss.commonbusiness.context.load.CommonLoadState

/**
 * Shows the post page's load state; a failed load ends the pull-to-refresh and shows the error
 * with its retry.
 */
class LoadStateObserver(private val activity: CommunitySpecialDetailActivity) : Observer<CommonLoadState> {
    override fun onChanged(value: CommonLoadState) {
        when (value) {
            CommonLoadState.Loading -> if (!activity.mRefresh.isRefreshing) activity.showLoading(null, null)
            CommonLoadState.Content -> activity.showContent()
            CommonLoadState.Empty -> {
                activity.mRefresh.finishRefresh()
                activity.showEmpty(activity.getString(R.string.community_no_content_yet))
            }
            CommonLoadState.Error, CommonLoadState.NetworkError -> {
                activity.mRefresh.finishRefresh()
                activity.showNetworkError(activity.getString(R.string.ui_standard_network_exception))
            }
        }
    }
}
