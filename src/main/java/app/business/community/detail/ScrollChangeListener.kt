package app.business.community.detail

import androidx.core.view.isVisible
import android.view.View
import com.ss.android.business.community.detail.CommunitySpecialDetailActivity

/**
 * The line above the answer bar shows while content is left below it to scroll to.
 */
class ScrollChangeListener(private val activity: CommunitySpecialDetailActivity) : View.OnScrollChangeListener {
    override fun onScrollChange(v: View?, scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int) {
        activity.mScrollLine.isVisible = activity.mScrollerView.canScrollVertically(1)
    }
}
