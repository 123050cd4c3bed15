/*
 * On click, sends a ClickSwitcher action through the holder's reduce, carrying the row's modelKey,
 * the V2_LIST source and the row's root view.
 */
package com.pribelor.business.ppl.query.sub.copilot.uilayer.view.component.modelswitch2.popup

import android.view.View
import com.pribelor.business.ppl.query.sub.copilot.uilayer.contract.UIAction

class ModelChangeItemClickListener(val viewHolder: ModelChangeItemVH, val data: ModelChangeItemData) : View.OnClickListener {

    override fun onClick(v: View) {
        viewHolder.reduce(UIAction.ClickSwitcher(data.data.modelKey, UIAction.ClickSwitcher.From.V2_LIST, viewHolder.binding.root))
    }

}
