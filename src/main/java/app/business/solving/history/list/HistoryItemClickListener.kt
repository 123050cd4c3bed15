package app.business.solving.history.list

import android.content.Intent
import app.question.feed.list.history.Question
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.pribelor.business.solving.history.HistoryDetailActivity
import com.pribelor.business.solving.history.HistoryFragment
import com.pribelor.business.solving.history.HistoryItem
import com.pribelor.business.solving.history.OnHistoryItemClickListener

/**
 * A tap on a row opens its question's detail page, for a result the history page refreshes the row
 * from. While the tab is being edited, a tap on a row of [questions] picks or unpicks it instead,
 * when it can be removed, and the delete bar follows.
 */
class HistoryItemClickListener(
    private val fragment: HistoryFragment,
    private val questions: List<Question>
) : OnHistoryItemClickListener {
    override fun onHistoryItemClick(question: Question, position: Int) {
        if (!fragment.isSelectMode()) {
            val activity = fragment.activity ?: return
            val intent = Intent(activity, HistoryDetailActivity::class.java).putExtra("question_id", question.questionId)
            activity.startActivityForResult(intent, REQUEST_DETAIL)
            return
        }
        if (question !in questions) return
        val item = fragment.getItems().firstOrNull { it is HistoryItem && it.question === question } as? HistoryItem ?: return
        if (!fragment.isDeletable(item)) return
        item.toggleSelected()
        fragment.getAdapter().updateWholeDataSet(fragment.getItems(), UpdateDataMode.FullUpdate)
        fragment.collectSelection()
    }

    companion object {
        /** The request code [com.pribelor.business.solving.history.HistoryActivity] refreshes a row for. */
        const val REQUEST_DETAIL = 1000
    }
}
