/*
 * Adds space at the two ends of a RecyclerView: 4 dp above position 0 and 12 dp below the final
 * position, leaving other rows with no offset.
 */
package com.pribelor.business.solving.machine.bookmark.dialog

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils as DpUtils
import com.ss.android.common.utility.context.BaseApplication

class SpacingItemDecoration : RecyclerView.ItemDecoration() {
    // Extra top space above the first item and bottom space below the last one
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        // A missing adapter gives -1 and an empty one 0; both skip the offsets.
        var totalDataCount = parent.adapter?.itemCount ?: -1
        if(totalDataCount <= 0) return
        val position = parent.getChildAdapterPosition(view)
        if(position == 0) {
            outRect.set(0, DpUtils.dpToPx(BaseApplication.instance, 4).toInt(), 0 ,0)
        } else if(position == totalDataCount  - 1) {
            outRect.set(0,0,0 , DpUtils.dpToPx(BaseApplication.instance, 12).toInt())
        }
    }
}
