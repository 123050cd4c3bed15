/*
 * View holder that shows a debug info item's text and copies that text through the debug copy
 * service when tapped. The info view is looked up by id and cached in a map.
 */
package com.pribelor.business.fullpage.debug

import android.view.View
import android.widget.TextView
import com.renvenia.android.h.intelligence.R
import app.debug2.DebugServiceProxy
import ui.click.setOnClickBlock
import feed.holder.BaseViewHolder

class DebugInfoViewHolder(private val rootView: View) : BaseViewHolder<DebugInfoViewItem>(rootView) {
    private val viewCache: MutableMap<Int, View> = mutableMapOf()

    private val tvInfo: View?
        get() {
            val resId = R.id.tvInfo
            // Only views that were found are cached.
            return viewCache[resId] ?: itemView.findViewById<View?>(resId)?.also { viewCache[resId] = it }
        }

    /**
     * A null item leaves the view's previous text and click action in place.
     */
    override fun bind(item: DebugInfoViewItem?) {
        val data = item as DebugInfoViewItem?
        if (data != null) {
            (tvInfo as TextView).text = data.info

            (tvInfo as TextView).setOnClickBlock {
                // Copies the text of the item bound at the time the block was set.
                DebugServiceProxy.instance.debugCopy(data.info.toString())
            }
        }
    }
}
