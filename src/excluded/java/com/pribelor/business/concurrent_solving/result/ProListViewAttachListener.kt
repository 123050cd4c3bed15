/*
 * Keeps the pro list's scrollCallback registered as a layout-change listener only on child views
 * attached to the RecyclerView, adding it on attach and removing it on detach.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View
import androidx.recyclerview.widget.RecyclerView

class ProListViewAttachListener(
    private val listView: CyroTorProListView,
) : RecyclerView.OnChildAttachStateChangeListener {
    override fun onChildViewAttachedToWindow(view: View) {
        view.addOnLayoutChangeListener(listView.scrollCallback)
    }

    override fun onChildViewDetachedFromWindow(view: View) {
        view.removeOnLayoutChangeListener(listView.scrollCallback)
    }
}
