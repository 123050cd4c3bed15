package app.business.community.detail

import androidx.core.view.isVisible
import android.view.ViewTreeObserver
import com.ss.android.business.community.detail.CommunitySpecialDetailActivity

/**
 * A new layout (content loaded, comments added) rechecks the line above the answer bar.
 */
class GlobalLayoutListener(private val activity: CommunitySpecialDetailActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        activity.mScrollLine.isVisible = activity.mScrollerView.canScrollVertically(1)
    }
}
