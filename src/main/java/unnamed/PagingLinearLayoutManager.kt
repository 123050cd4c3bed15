/*
 * A LinearLayoutManager whose smooth scrolls run at a fixed speed tied to screen density, and
 * whose layout pass discards exceptions thrown by the base implementation.
 */
package unnamed

import android.content.Context
import android.util.DisplayMetrics
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

open class PagingLinearLayoutManager(context: Context?) : LinearLayoutManager(context) {
    /**
     * Each call builds a fresh scroller for the target position; the method is final, so
     * subclasses cannot replace it.
     */
    final override fun smoothScrollToPosition(recyclerView: RecyclerView, state: RecyclerView.State, position: Int) {
        val linearSmoothScroller = PagingScroller(recyclerView.context)
        linearSmoothScroller.targetPosition = position
        startSmoothScroll(linearSmoothScroller)
    }

    final override fun onLayoutChildren(recycler: RecyclerView.Recycler?, state: RecyclerView.State?) {
        try {
            // Only Exception subclasses are discarded; Errors still propagate.
            super.onLayoutChildren(recycler, state)
        } catch (ignored: Exception) {
            // Layout exceptions are swallowed
        }
    }

    class PagingScroller(context: Context?) : LinearSmoothScroller(context) {
        // 150 ms per inch
        override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
            // Returns milliseconds per pixel: at 480 dpi this is 0.3125 ms, and 480 pixels make
            // one inch, giving 150 ms.
            return 150f / displayMetrics.densityDpi
        }
    }
}
