/*
 * Forwards a click to whatever listener the holder's supplier returns at click time. If it returns
 * null, the click is ignored. data must be a ShortCut, or the cast throws.
 */
package com.pribelor.common.business.utility.input.copilot

import android.view.View
import com.pribelor.common.business.utility.input.copilot.ShortCutState.ShortCut
import feed.list.ListFeedAdapter

class ItemClickListener(
    val holder: ShortCutViewHolder,
    val data: ListFeedAdapter.DiffItem
) : View.OnClickListener {
    override fun onClick(v: View?) {
        holder.listener.invoke()?.onShortCutClick(data as ShortCut)
    }
}
