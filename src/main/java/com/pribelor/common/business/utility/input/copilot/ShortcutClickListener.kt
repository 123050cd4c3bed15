/*
 * Passes a clicked shortcut item to the holder's listener, then resets the holder's visibility.
 */
package com.pribelor.common.business.utility.input.copilot

import android.view.View
import feed.list.ListFeedAdapter

class ShortcutClickListener(val inputView: CheckAnswerViewHolder, val shortcutData : ListFeedAdapter.DiffItem) : View.OnClickListener {
    override fun onClick(v: View?) {
        // The item must be a ShortCutState.ShortCut, or the cast throws. A null listener skips the
        // call but the reset still runs.
        inputView.listener.invoke()?.onShortCutClick(shortcutData as ShortCutState.ShortCut)
        inputView.resetVisibility()
    }
}
