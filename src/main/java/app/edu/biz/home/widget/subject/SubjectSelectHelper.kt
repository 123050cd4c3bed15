package app.edu.biz.home.widget.subject

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.edu.biz.common.util.callback.SubjectChangeNotifier
import app.edu.biz.home.takephoto.helper.TakePhotoPageRegistry
import com.ss.android.business.takephoto.TakePhotoFragment
import com.welsato.h.user_settings.proto.PB_IUserSettings.SubjectItem

/**
 * Fills the subject list and selects a subject: it tells the camera page which subject is
 * current, and whether it is the translate one, then notifies the subject listeners.
 */
class SubjectSelectHelper(
    private val recyclerView: RecyclerView,
    private val subjects: List<SubjectItem>,
    private val translateIndex: Int,
) {
    private val adapter = SubjectSelectAdapter(subjects) { position ->
        selectSubject(position, recyclerView.layoutManager as LinearLayoutManager)
    }

    init {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context, LinearLayoutManager.HORIZONTAL, false)
        }
        recyclerView.adapter = adapter
    }

    fun selectSubject(index: Int, layoutManager: LinearLayoutManager, smooth: Boolean = false) {
        if (index !in subjects.indices) return
        adapter.selectedPosition = index
        if (smooth) recyclerView.smoothScrollToPosition(index) else layoutManager.scrollToPosition(index)
        (TakePhotoPageRegistry.current() as? TakePhotoFragment)?.let { page ->
            page.curSelectSubject = subjects[index]
            page.isTranslateMode = index == translateIndex
        }
        SubjectChangeNotifier.notifyChange()
    }

    /**
     * Scrolls to and selects the subject at a row position counted from 1, as the home page counts
     * (row 1 is subjects[0]). The list may have lost a subject since it was bound, so the row is
     * redrawn first.
     */
    fun scrollTo(position: Int, layoutManager: LinearLayoutManager, smooth: Boolean) {
        adapter.notifyDataSetChanged()
        selectSubject(position - 1, layoutManager, smooth)
    }
}
