package lib.math.app.business.solving.chat.item

import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.pribelor.business.solving.chat.legacy.item.ChatTipViewItem
import com.pribelor.business.solving.chat.legacy.model.ChatTipPositionType
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder

/** A tip line of the chat, placed left, right or in the centre as the tip asks. */
class TipViewHolder(view: View) : BaseViewHolder<ChatTipViewItem>(view) {
    private val tipView: TextView = view.findViewById(R.id.chat_item_content)

    override fun bind(item: ChatTipViewItem?) {
        item ?: return
        tipView.text = item.joinStr
        tipView.gravity = when (item.tipPosition) {
            ChatTipPositionType.Position_LEFT.ordinal -> Gravity.START
            ChatTipPositionType.Position_RIGHT.ordinal -> Gravity.END
            else -> Gravity.CENTER_HORIZONTAL
        }
    }
}
