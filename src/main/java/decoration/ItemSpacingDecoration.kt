package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a list's items along its [orientation] (0 horizontal, 1 vertical), in dp: [startEdge]
 * before the first item, [before] and [after] around each item, [endEdge] after the last.
 */
class ItemSpacingDecoration(
    context: Context,
    private val orientation: Int,
    startEdge: Float,
    before: Float,
    after: Float,
    endEdge: Float,
    @Suppress("UNUSED_PARAMETER") unused: Int,
) : RecyclerView.ItemDecoration() {
    private val density = context.resources.displayMetrics.density
    private val startEdge = (startEdge * density).toInt()
    private val before = (before * density).toInt()
    private val after = (after * density).toInt()
    private val endEdge = (endEdge * density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        val first = if (position == 0) startEdge + before else before
        val last = if (position == state.itemCount - 1) after + endEdge else after
        if (orientation == RecyclerView.HORIZONTAL) outRect.set(first, 0, last, 0) else outRect.set(0, first, 0, last)
    }
}
