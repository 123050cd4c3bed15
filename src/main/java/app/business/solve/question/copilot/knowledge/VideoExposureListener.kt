package app.business.solve.question.copilot.knowledge

import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.pribelor.business.ppl.copilot.knowledgepoints.KnowledgePointVideoViewItem
import copilot.knowledge.KnowledgePointVideoViewHolder

/**
 * Reports the video cards that come into view while the list's page is shown; [items] are the
 * adapter's, so a position names the same video in both.
 */
class VideoExposureListener(
    private val items: List<KnowledgePointVideoViewItem>,
    private val fragment: Fragment
) : RecyclerView.OnScrollListener() {
    override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
        if (!fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) return
        val layoutManager = recyclerView.layoutManager as? LinearLayoutManager ?: return
        val first = layoutManager.findFirstVisibleItemPosition()
        val last = layoutManager.findLastVisibleItemPosition()
        if (first == RecyclerView.NO_POSITION) return
        for (position in first..minOf(last, items.size - 1)) {
            (recyclerView.findViewHolderForAdapterPosition(position) as? KnowledgePointVideoViewHolder)?.reportShow()
        }
    }
}
