package app.core.base.business.community.detail.answerpick

import androidx.lifecycle.Observer
import com.renvenia.android.h.intelligence.R
import com.ss.android.business.community.detail.answerpick.CommunityAnswerPickActivity
import com.ss.android.ui_standard.loading.RefreshContainer
import com.ss.commonbusiness.context.load.CommonLoadState

/**
 * Shows the pick list's load state: an empty list says there is no answer to pick, a failure
 * shows the network error with its retry.
 */
internal class LoadStateObserver(private val activity: CommunityAnswerPickActivity) : Observer<CommonLoadState> {
    override fun onChanged(value: CommonLoadState) {
        when (value) {
            CommonLoadState.Content -> activity.showContent()
            CommonLoadState.Empty -> activity.showEmpty(activity.getString(R.string.community_no_content_yet))
            CommonLoadState.Error -> {
                activity.findViewById<RefreshContainer>(R.id.refresher)?.finishRefresh()
                activity.showNetworkError(activity.getString(R.string.ui_standard_network_exception))
            }
            else -> {}
        }
    }
}
