package com.ss.android.business.homepagev2.mvi

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal class HomeGridChildAttachListener(
    private val homeGridView: HomeGridMVIView,
) : RecyclerView.OnChildAttachStateChangeListener {

    /**
     * Attaching does nothing; only a detach re-runs visible item tracking.
     */
    override fun onChildViewAttachedToWindow(view: View) = Unit

    override fun onChildViewDetachedFromWindow(view: View) =
        homeGridView.trackVisibleItems()
}
