/*
 * Binds one debug line to a row. The text view shows the item's info, and tapping it copies only
 * that line through the debug service. A null item leaves the row unchanged.
 */
package com.pribelor.business.ppl.debug

import android.view.View
import android.widget.TextView

import app.debug2.DebugServiceProxy

import com.renvenia.android.h.intelligence.R

import feed.holder.BaseViewHolder

import ui.click.setOnClickBlock

class DebugInfoViewHolder(val rootView: View) : BaseViewHolder<DebugInfoViewItem>(rootView) {

    fun findInfoView(id: Int): View? = itemView.findViewById(R.id.tvInfo)

    override fun bind(item: DebugInfoViewItem?) {
        item?.let { viewItem ->
            (findInfoView(R.id.tvInfo) as TextView).text = viewItem.info
            (findInfoView(R.id.tvInfo) as TextView).setOnClickBlock {
                DebugServiceProxy.instance.debugCopy(viewItem.info.toString())
            }
        }
    }

}
