/*
 * Serves a fixed number of pages to a RecyclerView by placing the view that pageProvider returns
 * for each position into a blank FrameLayout holder at bind time.
 */
package com.pribelor.business.lesson.tab.view

import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class PageAdapter(
    private val pageProvider: (Int) -> View,
    private val pageCount: Int
) : RecyclerView.Adapter<PageViewHolder>() {
    override fun getItemCount(): Int = pageCount
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        return PageViewHolder(FrameLayout(parent.context))
    }

    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        // The provider may return a view that is already attached elsewhere; it is detached first
        // because a view can have only one parent.
        val pageView = pageProvider(position)
        (pageView.parent as? ViewGroup)?.removeView(pageView)
        holder.itemContainer.removeAllViews()
        // Both sizes are -1, the MATCH_PARENT value, so the page fills its holder.
        holder.itemContainer.addView(pageView, FrameLayout.LayoutParams(-1, -1))
    }
}
