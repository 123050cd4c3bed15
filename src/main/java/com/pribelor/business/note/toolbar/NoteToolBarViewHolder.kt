package com.pribelor.business.note.toolbar

import android.view.View
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder

/**
 * A tool of the first bar, named by its tool: highlighted while its bar is open or its state is
 * on, dimmed while the editor disables it (the data's selected flag).
 */
class NoteToolBarViewHolder(view: View) : BaseViewHolder<NoteToolBarViewItem>(view) {
    override fun bind(item: NoteToolBarViewItem?) {
        val data = item?.data ?: return
        itemView.findViewById<TextView>(R.id.toolBarName).text = data.type.toolBarName
        itemView.isActivated = data.highlighted
        itemView.alpha = if (data.selected) 0.3f else 1f
        itemView.setOnClickListener(NoteToolBarItemClick(data, item))
    }
}
