/*
 * Runs after a scroll to align the subject at the given position: it finds that position's view
 * and asks the controller for a remaining x/y offset. It scrolls by that offset, and when the
 * controller's selected position differs, it records the new position and notifies the listener.
 * If the view is not laid out, it does nothing.
 */
package photosearch.subjects

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ss.android.business.takephoto.utils.SubjectSelectHandler

/**
 * 真实滚动handler改变了layout，这个callable将回调结果同步到上层
 */
class ScrollAlignRunnable(
    val layoutManager: LinearLayoutManager,
    val position: Int,
    val adapter: SubjectScrollController,
    val recyclerView: RecyclerView
) : Runnable {
    override fun run() {
        layoutManager.findViewByPosition(position)?.let { targetView ->
            val offset = adapter.calculateOffsets(layoutManager, targetView)
            val x = offset[0]
            val y = offset[1]
            // A zero offset in both directions means the view is already aligned, so no scroll is
            // issued.
            if (x != 0 || y != 0) {
                recyclerView.scrollBy(x, y) // 调整位置
            }
            if (adapter.selectedPosition != position) { // 选中项变化打出一个额外回调
                adapter.selectedPosition = position
                (adapter.listener as SubjectSelectHandler?)?.onSubjectSelected(position)
            }
        }
    }
}
