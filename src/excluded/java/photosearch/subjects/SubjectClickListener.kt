/*
 * On a subject click, posts a ScrollToPositionTask for that item to the host's RecyclerView, so
 * the scroll starts after the current frame.
 */
package photosearch.subjects

import android.view.View
import com.ss.android.business.takephoto.utils.PhotoListBinding
import com.ss.android.business.takephoto.utils.ScrollToPositionTask

class SubjectClickListener(val adapter: SubjectListAdapter, val position: Int) :
    View.OnClickListener {
    override fun onClick(v: View?) {
        // Without a host the click is ignored.
        val binding = (adapter.host ?: return) as PhotoListBinding
        val list = binding.items
        val recyclerView = binding.recyclerView
        val layoutManager = binding.callback
        // Only real items pass: with 3 items, positions 1–3 are accepted, and the spacers at 0 and
        // 4 are skipped.
        if (position > 0 && position <= list.size) {// 忽略前后两个空位
            recyclerView.post(ScrollToPositionTask(layoutManager, position, recyclerView))
        }
    }
}
