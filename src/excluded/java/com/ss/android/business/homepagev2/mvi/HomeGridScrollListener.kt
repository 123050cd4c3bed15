package com.ss.android.business.homepagev2.mvi

import androidx.recyclerview.widget.RecyclerView

internal class HomeGridScrollListener(
    private val homeGridView: HomeGridMVIView,
) : RecyclerView.OnScrollListener() {

    /**
     * Runs on every scroll step, including zero-delta calls, so visibility tracking follows the
     * list.
     */
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) =
        homeGridView.trackVisibleItems()
}
