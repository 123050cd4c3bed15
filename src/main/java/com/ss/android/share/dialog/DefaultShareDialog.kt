/*
 * Builds the default share panel once BaseShareDialog calls initViews. It filters the item groups
 * into one horizontal row of share targets and narrows that row when exactly four items remain. It
 * then picks the title views from shareTitleType. The two ticket types show the invite-code title
 * row and post a TitleLayoutUpdater onto it. Every other type hides that row and chooses a title
 * string. Last, it tints the dialog bar.
 */
package com.ss.android.share.dialog

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import com.bytedance.android.ehi.ui.view.utils.ColorAlphaUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.extension.hide
import com.ss.android.common.utility.extension.getStringRes
import com.ss.android.common.utility.extension.show
import com.ss.android.share.ShareManger
import com.ss.android.share.ShareManger.ShareTitleType
import com.ss.android.share.SharePanelSource
import com.ss.android.share.base.api.panel.IPanelItem
import com.ss.android.share.base.api.panel.PanelContent
import com.ss.android.share.base.impl.ui.panel.ISharePanel.ISharePanelCallback
import kotlinx.android.synthetic.main.share_dialog_default_panel.*
import sharepanel.PanelItemAdapter

class DefaultShareDialog(
    val shareTitleType: ShareTitleType,
    panelContent: PanelContent,
    itemGroups: List<List<IPanelItem>>?,
    callback:  ISharePanelCallback?) : BaseShareDialog(panelContent, itemGroups, callback) {
    override fun initViews() {
        val groups = itemGroups
        // Without item groups nothing below runs, so the title views and the dialog bar colour are
        // also left as the layout defines them.
        if(groups.isNullOrEmpty()) {
            return
        }
        // Items are always filtered with the nomal type, whatever shareTitleType is; the title
        // type only decides which title views are shown.
        val data = SharePanelSource.filterPanelItems(groups, ShareTitleType.nomal, ShareManger.customPanelConfig)
        recycler_view.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        recycler_view.adapter = PanelItemAdapter(data, false, callback)
        // With exactly four items the row gets a horizontal weight of 0.5 and its width stops
        // being constrained; any other count keeps the layout's own constraints.
        if (data.size == 4) {
            val constraintSet = ConstraintSet()
            constraintSet.clone(recyclerViewContainer)
            constraintSet.getConstraint(R.id.recycler_view).layout.horizontalWeight = 0.5f
            constraintSet.applyTo(recyclerViewContainer)
            (recycler_view.layoutParams as? ConstraintLayout.LayoutParams)?.constrainedWidth = false
        }
        if (shareTitleType == ShareTitleType.invite_ticket || shareTitleType == ShareTitleType.team_tickets_unenough) {
            tv_share_title.show()
            tv_share_title_top.hide()
            // A null or empty sharePanelTitle falls back to the share_title_points string.
            val usingShareSource = !ShareManger.sharePanelTitle.isNullOrEmpty()
            tv_share_title.apply {
                if (usingShareSource) text = ShareManger.sharePanelTitle
                else setText(R.string.share_title_points)
            }
            tv_invite_code_txt.setText(R.string.share_input_invite_code)
            // The updater is posted to the title row's message queue rather than run inside
            // initViews, so it runs after initViews has returned.
            ll_share_dialog_invite_code_title.post(
                TitleLayoutUpdater(this)
            )
        } else {
            ll_share_dialog_invite_code_title.hide()
            // Only team_group_invite has its own title here; every other non-ticket type uses the
            // generic share_title string.
            tv_share_title.text = when (shareTitleType) {
                ShareTitleType.team_group_invite -> {
                    getStringRes(R.string.share_team_group_invite)
                }
                else -> getStringRes(R.string.share_title)
            }
        }
        // When a dialog bar exists, its background becomes the standard black at 6% alpha.
        this.dialogBar?.apply {
            setLayoutBackgroundColor(
                ColorAlphaUtils.withAlpha(
                    0.06f,
                    ContextCompat.getColor(this@DefaultShareDialog.context, R.color.ui_standard_color_black)
                )
            )
        }
    }

    override fun getContentLayoutId(): Int = R.layout.share_dialog_default_panel

    companion object{
        const val DEFAULT_INDEX = 0
    }
}
