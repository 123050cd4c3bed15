package writing.summary

import com.pribelor.commonbusiness.history.HistoryItem
import com.welsato.h.ei_writing.proto.PB_EI_WRITING
import com.welsato.h.model_question.proto.MODEL_QUESTION

class WritingSummaryItem(val data: PB_EI_WRITING.WritingSummary) : HistoryItem {

    override val isUnread: Boolean
        get() = false

    override val statusFormat: MODEL_QUESTION.StatusFormat?
        get() = null

    override fun statusText(): String {
        return ""
    }

    /**
     * A null writingId gives an empty itemId.
     */
    override val itemId: String = data.writingId ?: ""

    /**
     * Scales data.updateTime by 1000000000, so a stored value of 5 becomes 5000000000.
     */
    override val updateTime: Long = data.updateTime * 1000000000
}
