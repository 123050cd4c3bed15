package app.business.community.detail

import androidx.core.view.isVisible
import android.view.ViewTreeObserver
import androidx.lifecycle.ViewModelProvider
import com.ss.android.business.community.viewmodel.CommunityDetailViewModel
import com.ss.android.business.community.detail.CommunitySpecialDetailActivity

/**
 * A new layout (content loaded, comments added) rechecks the line above the answer bar, and hands
 * the content width to the view model (its commentCount), which the rows size their images by.
 */
class GlobalLayoutListener(private val activity: CommunitySpecialDetailActivity) : ViewTreeObserver.OnGlobalLayoutListener {
    override fun onGlobalLayout() {
        activity.mScrollLine.isVisible = activity.mScrollerView.canScrollVertically(1)
        val model = ViewModelProvider(activity)[CommunityDetailViewModel::class.java]
        val width = activity.mScrollerView.width
        if (width != model.commentCount) model.commentCount = width
    }
}
