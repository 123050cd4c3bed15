/*
 * Click listener for one shortcut chip: it hands its item, which must be a ShortCutState.ShortCut,
 * to the owner's listener if present, then resets the owner's views.
 */
package com.pribelor.business.ppl.input

import android.view.View
import com.pribelor.common.business.utility.input.copilot.ShortCutState
import com.pribelor.business.ppl.input.ShortcutItem

class ChipClickListener(
    val owner: CardShortcutViewHolder,
    val data: ShortcutItem.ShortcutData
) :
    View.OnClickListener {
    override fun onClick(v: View) {
        owner.listener()?.onShortcutClick(data as ShortCutState.ShortCut)
        owner.resetViews()
    }
}
