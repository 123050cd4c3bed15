package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.bytedance.common.utility.UIUtils

/**
 * Spaces a list's items along [orientation] (sizes in dp): [firstSpace] before the first item,
 * [startSpace] and [endSpace] on the two sides of every gap between items, [lastSpace] after the
 * last item, and [crossSpace] pixels on both sides across the list.
 */
class SpacingItemDecoration(
    context: Context,
    private val orientation: Int,
    firstSpace: Float,
    startSpace: Float,
    endSpace: Float,
    lastSpace: Float,
    private val crossSpace: Int
) : RecyclerView.ItemDecoration() {
    private val first = UIUtils.dp2px(context, firstSpace).toInt()
    private val start = UIUtils.dp2px(context, startSpace).toInt()
    private val end = UIUtils.dp2px(context, endSpace).toInt()
    private val last = UIUtils.dp2px(context, lastSpace).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val count = parent.adapter?.itemCount ?: 0
        val before = if (position == 0) first else start
        val after = if (position == count - 1) last else end
        if (orientation == RecyclerView.HORIZONTAL) {
            outRect.set(before, crossSpace, after, crossSpace)
        } else {
            outRect.set(crossSpace, before, crossSpace, after)
        }
    }
}
