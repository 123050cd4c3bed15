/*
 * Shows or hides the toolbar divider on each scroll. The divider is hidden only when the layout
 * manager reports position 0 and that position's view top is above minus the ll_time height less
 * 12 dp.
 */
package com.pribelor.business.solving.history

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.android.ehi.ui.view.navigation.GNavigation
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class ToolbarDividerScrollListener(
  private val recyclerView: SwipeRecyclerView,
  private val activity: HistoryListActivity?
) : RecyclerView.OnScrollListener() {
  override fun onScrolled(recyclerView: RecyclerView, i: Int, i1: Int) {
    // It reads its own recyclerView field, not the callback argument, and needs a
    // LinearLayoutManager.
    val layoutManager = this.recyclerView.layoutManager as LinearLayoutManager
    val firstPosition = layoutManager.W0()
    val isVisible = firstPosition.let {
      if (it == 0) {
        val v = (this.recyclerView.layoutManager as LinearLayoutManager).u(it)
        val flTime = this.recyclerView.findViewById<View>(R.id.ll_time)
        val height = flTime?.height?.toFloat() ?: 0f
        // Example: with a 60 px ll_time and 12 dp equal to 24 px, offset is 36, so the divider
        // stays hidden while the top is above -36 px.
        val offset = height - UIUtils.dip2Px(BaseApplication.getInst(), 12f)
        (v?.top ?: 0) > -offset
      } else {
        false
      }
    }
    // With a null activity or toolbar, the divider is left as it is.
    if (firstPosition == 0 && isVisible) {
      (activity?.findCachedViewById(R.id.toolbar) as GNavigation?)?.setShowDivider(false)
    } else {
      (activity?.findCachedViewById(R.id.toolbar) as GNavigation?)?.setShowDivider(true)
    }
  }
}
