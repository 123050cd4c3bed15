package app.business.solving.history.list

import app.question.feed.list.history.Question
import com.fenrozo.commonbusiness.feed.allfeed.UpdateDataMode
import com.pribelor.business.solving.history.HistoryFragment
import com.pribelor.business.solving.history.HistoryItem
import com.pribelor.business.solving.history.OnHistoryItemClickListener

/**
 * A tap on a row of [questions] while the tab is being edited picks or unpicks it, when it can be
 * removed, and the delete bar follows.
 */
class HistoryItemClickListener(
    private val fragment: HistoryFragment,
    private val questions: List<Question>
) : OnHistoryItemClickListener {
    override fun onHistoryItemClick(question: Question, position: Int) {
        if (!fragment.isSelectMode() || question !in questions) return
        val item = fragment.getItems().firstOrNull { it is HistoryItem && it.question === question } as? HistoryItem ?: return
        if (!fragment.isDeletable(item)) return
        item.toggleSelected()
        fragment.getAdapter().updateWholeDataSet(fragment.getItems(), UpdateDataMode.FullUpdate)
        fragment.collectSelection()
    }
}
