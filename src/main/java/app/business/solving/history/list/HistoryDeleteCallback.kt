package app.business.solving.history.list

import com.pribelor.business.solving.history.HistoryFragment
import com.pribelor.business.solving.history.HistoryFragmentViewModel
import com.ss.android.ui_standard.textview.FlatButton
import com.welsato.h.question.proto.PB_QUESTION

/**
 * The answer to removing a tab's picked rows: on success the tab drops them; on failure the
 * remove button (disabled while the request ran) works again.
 */
open class HistoryDeleteCallback(
    private val fragment: HistoryFragment,
    private val button: FlatButton
) : HistoryFragmentViewModel.DelHistoryResultCallBack {
    override fun success(data: PB_QUESTION.RemoveQuestionResp) {
        fragment.onDeleteSuccess()
    }

    override fun success(data: PB_QUESTION.RemoveSolutionResp) {
        fragment.onDeleteSuccess()
    }

    override fun error() {
        button.isEnabled = true
    }
}
