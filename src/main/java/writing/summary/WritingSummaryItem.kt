/*
 * Adapts a writing summary proto to HistoryItem: it is never unread and has no status, and it
 * takes its id, update time and formatted date from the proto.
 */
package writing.summary

import com.pribelor.commonbusiness.history.HistoryItem
import com.welsato.h.ei_writing.proto.PB_EI_WRITING
import com.welsato.h.model_question.proto.MODEL_QUESTION

class WritingSummaryItem(val data: PB_EI_WRITING.WritingSummary) : HistoryItem {

    override fun isUnread(): Boolean = false

    override fun getStatusFormat(): MODEL_QUESTION.StatusFormat? = null

    override fun statusText(): String {
        return ""
    }

    override fun getItemId(): String = data.writingId ?: ""

    /**
     * updateTime is scaled by 1000000000 before it is returned; for example, 2 becomes 2000000000.
     */
    override fun getUpdateTime(): Long = data.updateTime * 1000000000

    override fun getTime(): String = HistoryItem.HistoryItemDateUtil.formatUpdateDate(this)
}
