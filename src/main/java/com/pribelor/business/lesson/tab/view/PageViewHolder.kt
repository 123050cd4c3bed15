/*
 * Wraps one FrameLayout that PageAdapter fills with a page; it matches its parent in both
 * directions.
 */
package com.pribelor.business.lesson.tab.view

import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView

class PageViewHolder(container: FrameLayout) : RecyclerView.ViewHolder(container) {
    val itemContainer = container
    init { container.layoutParams = RecyclerView.LayoutParams(-1, -1) }
}
