/*
 * Adapts a GalroTro message to HistoryItem. The converter id serves as the item id, and the item
 * has no status text, unread flag or status format.
 */
package history.item

import com.pribelor.commonbusiness.history.HistoryItem
import com.welsato.h.ei_study_converter.proto.PB_EI_STUDY_CONVERTER.GalroTro
import com.welsato.h.model_question.proto.MODEL_QUESTION.StatusFormat

class GalroTroItem(data: GalroTro) : HistoryItem {

    val converter: GalroTro = data
    /**
     * createTimestamp is scaled by 1_000_000_000, so a value of 2 becomes 2_000_000_000.
     */
    private val updateTimestamp: Long = data.createTimestamp * 1_000_000_000
    /**
     * A null converterID gives an empty item id.
     */
    private val converterId: String = data.converterID ?: ""

    override fun getItemId(): String {
        return converterId
    }

    override fun getUpdateTime(): Long {
        return updateTimestamp
    }

    override fun getTime(): String {
        return HistoryItem.HistoryItemDateUtil.formatUpdateDate(this)
    }

    override fun statusText(): String {
        return ""
    }

    override fun isUnread(): Boolean {
        return false
    }

    override fun getStatusFormat(): StatusFormat? {
        return null
    }
}
