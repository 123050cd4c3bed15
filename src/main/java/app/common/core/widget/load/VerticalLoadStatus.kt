package app.common.core.widget.load

import android.view.View
import app.loadstate.BaseStatusRenderer
import app.loadstate.StatusViewHolder
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.loading.EmptyLoadingItem

/** The empty state drawn as the app's empty page, [height] pixels tall at least. */
class VerticalLoadStatus(private val height: Int) : BaseStatusRenderer() {
    private val empty = EmptyLoadingItem()

    override fun getStatusCode(): Int = empty.getStatusCode()

    override fun isCancelable(): Boolean = false

    override fun render(holder: StatusViewHolder, msg: String) {
        empty.render(holder, msg)
        holder.getChildView<View>(R.id.root_view).minimumHeight = height
    }
}
