package app.business.community.detail

import androidx.lifecycle.Observer
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.detail.CommunityDetailActivity2
import com.ss.android.business.community.detail.CommunitySpecialDetailActivity
import com.ss.android.ui_standard.loading.RefreshContainer
import com.ss.commonbusiness.context.load.BaseLoadActivity
import com.ss.commonbusiness.context.load.CommonLoadState

/**
 * Shows the post page's load state; a failed load ends the pull-to-refresh and shows the error
 * with its retry.
 */
class LoadStateObserver(private val activity: BaseLoadActivity, private val refresh: RefreshContainer) : Observer<CommonLoadState> {
    constructor(activity: CommunitySpecialDetailActivity) : this(activity, activity.mRefresh)

    constructor(activity: CommunityDetailActivity2) : this(activity, activity.mRefresh)

    override fun onChanged(value: CommonLoadState) {
        when (value) {
            CommonLoadState.Loading -> if (!refresh.isRefreshing) activity.showLoading(null, null)
            CommonLoadState.Content -> activity.showContent()
            CommonLoadState.Empty -> {
                refresh.finishRefresh()
                activity.showEmpty(activity.getString(R.string.community_no_content_yet))
            }
            CommonLoadState.Error, CommonLoadState.NetworkError -> {
                refresh.finishRefresh()
                activity.showNetworkError(activity.getString(R.string.ui_standard_network_exception))
            }
        }
    }
}
