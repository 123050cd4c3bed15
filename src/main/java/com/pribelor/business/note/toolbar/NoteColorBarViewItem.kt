/*
 * Wraps a color bar data object as a feed item that is also a toolbar entry, and its companion
 * supplies the layout and view holder used to render it. The list compares these items by their
 * wrapped data. The toolbar identifies every instance as the text color entry, whatever the data
 * holds.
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

class NoteColorBarViewItem(val data: NoteColorBarView.ColorBarItemData) :
    FeedItem(), Serializable, ToolBarItem {

    /**
     * Same content only when the other item is also a color bar item and the two wrapped data
     * objects compare equal with ==.
     */
    override fun contentSameWith(newItem: Any?): Boolean {
        return newItem is NoteColorBarViewItem && newItem.data == data
    }

    override fun getId(): NoteUtils.TextEditToolBarType {
        return NoteUtils.TextEditToolBarType.TextColor
    }

    companion object {
        private const val serialVersionUID = 2L
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<NoteColorBarViewItem> {

            override fun getLayoutId(): Int {
                return R.layout.item_view_note_color_bar
            }

            override fun prepare(parentViewGroup: RecyclerView) {
            }

            override fun createViewHolder(view: View): BaseViewHolder<NoteColorBarViewItem> {
                return NoteColorBarViewHolder(view)
            }

        }
    }

}
