package app.main.core.business.community.observer

import androidx.lifecycle.Observer
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.detail.CommunityAnswerDetailActivity2
import com.ss.android.ui_standard.loading.RefreshContainer
import com.ss.commonbusiness.context.load.CommonLoadState

/** Shows the answer page's load state; anything but loading ends its pull-to-refresh. */
class PageStateObserver(private val activity: CommunityAnswerDetailActivity2) : Observer<CommonLoadState> {
    override fun onChanged(value: CommonLoadState) {
        if (value != CommonLoadState.Loading) {
            activity.findViewById<RefreshContainer>(R.id.community_answer_refresh)?.finishRefresh()
        }
        when (value) {
            CommonLoadState.Loading -> activity.showLoading(null, null)
            CommonLoadState.Content -> activity.showContent()
            CommonLoadState.Empty -> activity.showEmpty(activity.getString(R.string.community_no_content_yet))
            CommonLoadState.Error, CommonLoadState.NetworkError ->
                activity.showNetworkError(activity.getString(R.string.ui_standard_network_exception))
        }
    }
}
