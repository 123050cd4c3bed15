/*
 * Builds the second default share panel. initViews makes the panel's parent transparent and then
 * filters the item groups. It shows them as a horizontal row, or from seven items on as a
 * four-column grid with 8dp spacing. The item count drives three choices that must agree: the
 * layout manager, a padding slot inserted for exactly seven items, and the grid flag passed to
 * PanelItemAdapter.
 */
package com.ss.android.share.dialog

import android.view.View
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.resolveColor
import com.ss.android.common.utility.extension.runSafely
import com.ss.android.share.EmptyShareItem
import com.ss.android.share.ShareManger
import com.ss.android.share.ShareManger.ShareTitleType
import com.ss.android.share.SharePanelSource
import com.ss.android.share.base.api.panel.IPanelItem
import com.ss.android.share.base.api.panel.PanelContent
import com.ss.android.share.base.impl.ui.panel.ISharePanel.ISharePanelCallback
import ui.decoration.GridItemDecoration
import kotlinx.android.synthetic.main.share_dialog_default_panel_v2.*
import sharepanel.PanelItemAdapter

class DefaultShareDialogV2(panelContent: PanelContent,
                           itemGroups: List<List<IPanelItem>>?,
                           callback: ISharePanelCallback?): BaseShareDialog(panelContent, itemGroups, callback) {
    override fun getContentLayoutId(): Int = R.layout.share_dialog_default_panel_v2

    override fun initViews() {
        runSafely({
            this.defaultShareDialogPanelV2.parent?.apply {
                (this as? View)?.setBackgroundColor(resolveColor(R.color.ui_standard_color_transparent))
            }
            val groups = itemGroups
            if (groups.isNullOrEmpty()) {
                return@runSafely
            }

            var data = SharePanelSource.filterPanelItems(groups,
                    ShareTitleType.nomal,
                    ShareManger.customPanelConfig)
            // Seven or more items go into a four-column grid; fewer stay in a single horizontal
            // row.
            if (data.size >= 7) {
                recycler_view.layoutManager = GridLayoutManager(context, 4)
                // With exactly seven items, and a fourth item whose type is not a key of
                // channelAppNames, an EmptyShareItem goes in at index 3. The first grid row then
                // holds three real items and a blank, and the other four fill the second row: 8
                // slots in 2 rows of 4.
                if (data.size == 7 && !ShareManger.channelAppNames.keys
                                .contains(data[3].getItemType())) {
                    // toMutableList makes a copy, so the list returned by filterPanelItems is not
                    // modified by the insert.
                    data = data.toMutableList()
                    data.add(3, EmptyShareItem())
                }
                recycler_view.addItemDecoration(GridItemDecoration(UIUtils.dpToPx(BaseApplication.getAppContext(), 8.0f).toInt()))
            } else {
                recycler_view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
            // Grid layouts and rows of exactly four items get a horizontal weight of 0.5 and lose
            // the recycler's padding.
            if (data.size >= 7 || data.size == 4) {
                val constraintSet = ConstraintSet()
                constraintSet.clone(defaultShareDialogPanelV2)
                constraintSet.getConstraint(R.id.recycler_view).layout.horizontalWeight = 0.5f
                constraintSet.applyTo(defaultShareDialogPanelV2)
                recycler_view.setPadding(0, 0, 0, 0)
            }
            // The grid flag uses the size after any insert, which stays seven or more whenever the
            // grid manager was chosen.
            recycler_view.adapter = PanelItemAdapter(data, data.size >= 7, callback)
        }, null)
    }

    companion object{
    }
}
