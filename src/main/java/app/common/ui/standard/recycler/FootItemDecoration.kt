package app.common.ui.standard.recycler

import android.graphics.Canvas
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Applies [decor] to the wrapped adapter's rows only; footer rows get no offsets. */
class FootItemDecoration(private val decor: RecyclerView.ItemDecoration) : RecyclerView.ItemDecoration() {

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val adapter = parent.adapter as? FootAdapter
        val position = parent.getChildAdapterPosition(view)
        if (adapter != null && position != RecyclerView.NO_POSITION && adapter.isFooter(position)) {
            outRect.setEmpty()
        } else {
            decor.getItemOffsets(outRect, view, parent, state)
        }
    }

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) = decor.onDraw(c, parent, state)

    override fun onDrawOver(c: Canvas, parent: RecyclerView, state: RecyclerView.State) = decor.onDrawOver(c, parent, state)
}
