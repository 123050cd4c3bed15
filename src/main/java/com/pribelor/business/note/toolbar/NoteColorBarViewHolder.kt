package com.pribelor.business.note.toolbar

import android.graphics.Color
import android.view.View
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder

/** A colour of a colour bar: a swatch of the colour ("transparent" shows none), framed while selected. */
class NoteColorBarViewHolder(view: View) : BaseViewHolder<NoteColorBarViewItem>(view) {
    override fun bind(item: NoteColorBarViewItem?) {
        val data = item?.data ?: return
        val swatch = itemView.findViewById<View>(R.id.colorSwatch)
        swatch.setBackgroundColor(runCatching { Color.parseColor(data.colorValue) }.getOrDefault(Color.TRANSPARENT))
        itemView.isSelected = data.selected
        itemView.isEnabled = !data.disabled
        itemView.setOnClickListener { data.callback?.onItemClick(item) }
    }
}
