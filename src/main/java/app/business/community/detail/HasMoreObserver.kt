package app.business.community.detail

import androidx.lifecycle.Observer
import com.ss.android.business.community.detail.CommunitySpecialDetailActivity

/**
 * Load-more stays on only while the server says more comments follow; a missing flag counts as
 * none.
 */
class HasMoreObserver(private val activity: CommunitySpecialDetailActivity) : Observer<Boolean?> {
    override fun onChanged(value: Boolean?) {
        activity.mRefresh.setEnableLoadMore(value == true)
    }
}
