package core.solving.business.tutor.chat.legacy.list

import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView

/** Spaces the chat's rows: a gap above each row, a larger one above the first. */
class ChatItemDecoration(private val adapter: RecyclerView.Adapter<*>) : RecyclerView.ItemDecoration() {
    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        val position = parent.getChildAdapterPosition(view)
        if (position == RecyclerView.NO_POSITION || position >= adapter.itemCount) return
        val density = view.resources.displayMetrics.density
        outRect.top = ((if (position == 0) FIRST_GAP_DP else GAP_DP) * density + 0.5f).toInt()
    }

    private companion object {
        const val FIRST_GAP_DP = 16
        const val GAP_DP = 12
    }
}
