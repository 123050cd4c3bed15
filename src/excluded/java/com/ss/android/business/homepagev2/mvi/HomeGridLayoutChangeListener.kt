package com.ss.android.business.homepagev2.mvi

import android.view.View

internal class HomeGridLayoutChangeListener(
    private val homeGridView: HomeGridMVIView,
) : View.OnLayoutChangeListener {

    /**
     * Any layout pass, even one that keeps the same bounds, re-runs visible item tracking.
     */
    override fun onLayoutChange(
        v: View,
        left: Int,
        top: Int,
        right: Int,
        bottom: Int,
        oldLeft: Int,
        oldTop: Int,
        oldRight: Int,
        oldBottom: Int,
    ) = homeGridView.trackVisibleItems()
}
