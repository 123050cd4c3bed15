/*
 * Sizes the chat list's bottom padding to the space the bottom sheet takes up in the coordinator
 * container, then acts on the list's last item and registers the activity's bottom sheet layout
 * listener. It reads view heights and tops, so it must run after layout.
 */
package com.pribelor.business.solving.chat.legacy

import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.updatePadding
import androidx.recyclerview.widget.RecyclerView
import app.business.solving.res.R

class RatingPanelLayoutUpdater(private val activity: ChatActivity) : () -> Unit {
    override fun invoke() {
        // 计算 RatingPanel 高度, 更新 recyclerView 的 paddingBottom
        val containerHeight = activity.findViewById<CoordinatorLayout>(R.id.chat_coordinator_container).height
        val bottomSheetTop =
            activity.findViewById<FrameLayout>(R.id.fl_bottom_sheet_container).top
        // For example, container height 2000 and sheet top 1400 give 600 plus
        // BOTTOM_SHEET_PADDING.
        val paddingBottom = containerHeight - bottomSheetTop + ChatActivity.BOTTOM_SHEET_PADDING
        activity.findViewById<RecyclerView>(R.id.rv_chat)
            .updatePadding(bottom = paddingBottom)
        // 滚动到底部
        val lastItemPosition = activity.adapter.itemCount - 1
        // An empty adapter gives -1, so this step is skipped.
        if (lastItemPosition >= 0) {
            activity.recyclerView.h(lastItemPosition)
        }

        activity.bottomSheetContainer.viewTreeObserver.addOnGlobalLayoutListener(activity.bottomSheetLayoutListener)

    }
}
