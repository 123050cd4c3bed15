/*
 * Adds vertical gaps to list items by adapter position: 8dp above the first item and 24dp above
 * every other item. The last item also gets 12dp below it. Each value is converted from dp to
 * pixels with the application context.
 */
package ui.decoration2

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.context.BaseApplication

class EdgeSpacingDecoration : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        super.getItemOffsets(outRect, view, parent, state)
        val firstItemIndex = 0
        // With a single item, the first and last index are both 0 and the first branch wins, so no
        // bottom gap is added.
        val lastItemIndex = (parent.adapter?.itemCount ?: 0) - 1
        val currentIndex = parent.getChildAdapterPosition(view)
        if (currentIndex == firstItemIndex) {
            outRect.top = UIUtils.dpToPx(BaseApplication.getAppContext(), 8).toInt()
        } else if (currentIndex == lastItemIndex) {
            outRect.top = UIUtils.dpToPx(BaseApplication.getAppContext(), 24).toInt()
            outRect.bottom = UIUtils.dpToPx(BaseApplication.getAppContext(), 12).toInt()
        } else {
            outRect.top = UIUtils.dpToPx(BaseApplication.getAppContext(), 24).toInt()
        }
    }
}
