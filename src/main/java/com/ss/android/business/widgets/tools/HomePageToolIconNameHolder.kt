package com.ss.android.business.widgets.tools

import android.view.View
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import feed.holder.BaseViewHolder

/** A row of the name column: the tool's name. */
class HomePageToolIconNameHolder(view: View) : BaseViewHolder<HomePageToolIconName>(view) {

    override fun bind(item: HomePageToolIconName?) {
        itemView.findViewById<TextView>(R.id.toolName).text = item?.name
    }
}
