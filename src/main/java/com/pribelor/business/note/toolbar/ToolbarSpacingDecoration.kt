package com.pribelor.business.note.toolbar

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the first tool bar's tools apart: 4 dp on each side, 12 dp at the row's ends. */
class ToolbarSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val density = parent.resources.displayMetrics.density
        val position = parent.getChildAdapterPosition(view)
        val start = if (position == 0) 12 else 4
        val end = if (position == state.itemCount - 1) 12 else 4
        outRect.set((start * density).toInt(), 0, (end * density).toInt(), 0)
    }
}
