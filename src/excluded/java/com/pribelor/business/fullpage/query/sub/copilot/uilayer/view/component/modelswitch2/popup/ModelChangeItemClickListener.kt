/*
 * When a row is tapped, sends UIAction.ClickSwitcher through the holder's reduce, carrying the
 * row's model type, the V2_LIST source and the holder's root layout.
 */
package com.pribelor.business.fullpage.query.sub.copilot.uilayer.view.component.modelswitch2.popup

import android.view.View
import com.pribelor.business.fullpage.query.sub.copilot.uilayer.contract.UIAction

class ModelChangeItemClickListener(
    private val viewHolder: ModelChangeItemVH,
    private val data: ModelChangeItemData
) : View.OnClickListener {
    override fun onClick(v: View?) {
        viewHolder.reduce(
            UIAction.ClickSwitcher(
                data.data.modelType,
                UIAction.ClickSwitcher.From.V2_LIST,
                viewHolder.binding.rootLayout
            )
        )
    }
}
