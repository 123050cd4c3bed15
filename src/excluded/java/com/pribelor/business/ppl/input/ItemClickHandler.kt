/*
 * Forwards a chip click to the holder's current listener; the cast throws if data is not a
 * ShortCut.
 */
package com.pribelor.business.ppl.input

import android.view.View
import com.pribelor.common.business.utility.input.copilot.ShortCutState
import feed.list.ListFeedAdapter

class ItemClickHandler(
    val holder: ShortcutViewHolder,
    val data: ListFeedAdapter.DiffItem
) : View.OnClickListener {

    override fun onClick(view: View) {
        holder.listener()?.onShortcutClick(
            data = data as ShortCutState.ShortCut
        )
    }
}
