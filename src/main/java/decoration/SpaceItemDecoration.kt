package decoration

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * Spacing of a linear list, in dp along its orientation (0 horizontal, 1 vertical): firstSpace
 * before the first item, space between items, lastSpace after the last one, and sideSpace on both
 * sides across the list. The last argument (0 at every caller) is kept but not read.
 */
class SpaceItemDecoration(
    context: Context,
    private val orientation: Int,
    firstSpace: Float,
    space: Float,
    sideSpace: Float,
    lastSpace: Float,
    @Suppress("UNUSED_PARAMETER") flags: Int,
) : RecyclerView.ItemDecoration() {

    private val density = context.resources.displayMetrics.density
    private val first = (firstSpace * density).toInt()
    private val between = (space * density).toInt()
    private val side = (sideSpace * density).toInt()
    private val last = (lastSpace * density).toInt()

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION) return
        val lead = if (position == 0) first else between
        val trail = if (position == state.itemCount - 1) last else 0
        if (orientation == 0) {
            outRect.set(lead, side, trail, side)
        } else {
            outRect.set(side, lead, side, trail)
        }
    }
}
