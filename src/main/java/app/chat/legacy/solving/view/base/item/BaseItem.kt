package app.chat.legacy.solving.view.base.item

import android.view.View
import com.pribelor.business.solving.chat.legacy.item.OnItemClickListener
import com.pribelor.business.solving.chat.legacy.model.ChatMode
import feed.list.FeedItem

/**
 * A row of the chat list: the message it came from, its id and the click the page gives it. Two
 * rows hold the same content when [equalsItem] says so.
 */
abstract class BaseItem : FeedItem() {
    var itemId: String = ""

    private var mode: ChatMode? = null

    private var itemClickListener: OnItemClickListener? = null

    fun setChatMode(chatMode: ChatMode?) {
        mode = chatMode
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        itemClickListener = listener
    }

    /** Tells the page's listener that [view] of this row was tapped; rows without one do nothing. */
    fun onItemClicked(view: View) {
        itemClickListener?.onItemClicked(this, view)
    }

    open fun equalsItem(other: Any?): Boolean = other == this

    override fun contentSameWith(other: Any?): Boolean = equalsItem(other)
}
