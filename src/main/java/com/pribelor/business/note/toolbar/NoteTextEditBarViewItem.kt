/*
 * Feed item wrapping one text edit toolbar entry. The list renders it through the layout and
 * holder factory in its companion. The flow layout treats it as a ToolBarItem keyed by the entry's
 * type.
 */
package com.pribelor.business.note.toolbar

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.note.NoteUtils
import feed.list.FeedItem
import feed.list.PresenterCreator
import toolbaritem.ToolBarItem
import feed.holder.BaseViewHolder
import java.io.Serializable

class NoteTextEditBarViewItem(val data: NoteTextEditBarView.ToolBarItemData) :
    FeedItem(), Serializable, ToolBarItem {

    /**
     * ToolBarItemData has no equals override, so this is true only when both items wrap the same
     * instance. That holds even if its selected or disabled flags changed in between.
     */
    override fun contentSameWith(newItem: Any?): Boolean {
        return newItem is NoteTextEditBarViewItem && newItem.data == data
    }

    override fun getId(): NoteUtils.TextEditToolBarType {
        return data.type
    }

    companion object {
        private const val serialVersionUID = 2L
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<NoteTextEditBarViewItem> {

            override fun getLayoutId(): Int {
                return R.layout.item_view_note_tool_bar
            }

            override fun prepare(parentViewGroup: RecyclerView) {
            }

            override fun createViewHolder(view: View): BaseViewHolder<NoteTextEditBarViewItem> {
                return NoteTextEditBarViewHolder(view)
            }

        }
    }

}
