/*
 * Builds the invite-earn share panel on top of BaseShareDialog. initViews filters the panel items
 * for the invite_earn_verify title type and shows them in a horizontal list. It then fills in the
 * saved invite code and wires a tap on it to copy the code. It reads itemGroups and callback from
 * the base class, so those must be set before initViews runs.
 */
package com.ss.android.share.dialog

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.kwdy.lgradient.GradientConstraintLayout
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.android.ehi.ui.view.utils.ColorAlphaUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.share.ShareManger
import com.ss.android.share.SharePanelSource
import com.ss.android.share.TicketInfoPrefs
import com.ss.android.share.base.api.panel.IPanelItem
import com.ss.android.share.base.api.panel.PanelContent
import com.ss.android.share.base.impl.ui.panel.ISharePanel
import com.ss.android.ui_standard.roundview.RoundView
import sharepanel.PanelItemAdapter

class InviteEarnShareDialog(
    panelContent: PanelContent,
    itemGroups: List<List<IPanelItem>>?,
    callback: ISharePanel.ISharePanelCallback?,
) : BaseShareDialog(panelContent, itemGroups, callback) {

    override fun getContentLayoutId(): Int {
        return R.layout.share_dialog_invite_earn
    }

    override fun initViews() {
        // With no item groups the whole layout is left unfilled, including the invite code and its
        // copy listener.
        if (itemGroups.isNullOrEmpty()) {
            return
        }
        // filter
        val items = SharePanelSource.filterPanelItems(
            itemGroups,
            ShareManger.ShareTitleType.invite_earn_verify,
            ShareManger.CustomPanelConfig()
        )
        findViewById<RecyclerView>(R.id.recyclerView)!!.layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        findViewById<RecyclerView>(R.id.recyclerView)!!.adapter = PanelItemAdapter(items, false, callback)
        // With exactly four items the list's horizontal weight is set to 0.5 and its width
        // constraint is released, so its width is no longer held to the constraints. Any other
        // count keeps the weights from the layout file.
        if (items.size == 4) {
            val constraintSet = ConstraintSet().apply {
                clone(findViewById<GradientConstraintLayout>(R.id.inviteEarnShareDialog))
                // 修改宽度比
                getConstraint(R.id.recyclerView).layout.horizontalWeight = 0.5f
            }

            constraintSet.applyTo(findViewById<GradientConstraintLayout>(R.id.inviteEarnShareDialog))
            (findViewById<RecyclerView>(R.id.recyclerView)!!.layoutParams as? ConstraintLayout.LayoutParams)?.constrainedWidth = false
        }
        findViewById<GTextView>(R.id.shareInviteTitleCode)?.text =
            TicketInfoPrefs.getSavedInviteCode()

        findViewById<GradientConstraintLayout>(R.id.shareInviteLayout)?.setOnClickListener(
            InviteCodeCopyClickListener(this)
        )

        // The dialogBar background is black at 6% opacity.
        findViewById<RoundView>(R.id.dialogBar)?.setLayoutBackgroundColor(
            ColorAlphaUtils.withAlpha(0.06f, context.getColor(R.color.ui_standard_color_black)),
        )
    }

    override fun dismiss() {
        super.dismiss()
    }
}
