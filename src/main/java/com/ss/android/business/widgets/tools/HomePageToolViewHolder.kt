package com.ss.android.business.widgets.tools

import android.view.View
import com.facebook.drawee.view.SimpleDraweeView
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.CommonEventTracker
import feed.holder.BaseViewHolder
import router.SchemeRouter
import track.EventSink
import ui.click.setOnClickBlock

/** A tool's icon row: shows its icon, and a tap opens the tool's jump URI. */
class HomePageToolViewHolder(view: View) : BaseViewHolder<HomePageToolViewItem>(view) {

    override fun bind(item: HomePageToolViewItem?) {
        val tool = item?.itemData ?: return
        itemView.findViewById<SimpleDraweeView>(R.id.toolIcon).setImageURI(tool.icon)
        itemView.contentDescription = tool.name
        itemView.setOnClickBlock {
            CommonEventTracker.logClickButton(context as? EventSink, itemType = "home_tool", buttonType = tool.name)
            if (tool.jumpUri.isNotEmpty()) SchemeRouter.buildRoute(context, tool.jumpUri).open()
        }
    }
}
