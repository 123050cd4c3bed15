package com.pribelor.business.glivetutor.tutorchat.history

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.ui_standard.loading.RefreshContainer

/**
 * Keeps the history list clear of the header and footer that float over it: the list is padded by
 * their heights (the footer's plus the bottom scrim's fade) and scrolls under them.
 */
internal class ListHeaderLayoutListener(
    private val historyHeaderContent: View,
    private val historyFooterContent: View,
    private val bottomScrimFadeHeightPx: Int,
    private val historyRecyclerView: RecyclerView,
    private val fragment: TutorChatHistoryFragment,
    private val refreshContainer: RefreshContainer,
) : View.OnLayoutChangeListener {
    override fun onLayoutChange(v: View?, l: Int, t: Int, r: Int, b: Int, ol: Int, ot: Int, or: Int, ob: Int) {
        if (fragment.view == null) return
        historyRecyclerView.clipToPadding = false
        historyRecyclerView.setPadding(
            historyRecyclerView.paddingLeft,
            historyHeaderContent.height,
            historyRecyclerView.paddingRight,
            historyFooterContent.height + bottomScrimFadeHeightPx,
        )
        refreshContainer.setHeaderInsetStartPx(historyHeaderContent.height)
    }
}
