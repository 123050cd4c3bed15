/*
 * Chooses between the horizontal and the vertical invite code title rows, based on how much screen
 * width the measured horizontal row leaves. It then fills the chosen row with the saved invite
 * code and a debounced copy listener. It reads measuredWidth, so the horizontal row must already
 * have been measured when this runs.
 */
package com.ss.android.share.dialog

import android.text.TextUtils
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import ui.click.createDebouncedClick
import com.bytedance.android.ehi.ui.view.GTextView
import com.bytedance.common.utility.UIUtils
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.setGone
import com.ss.android.common.utility.extension.setVisible
import com.ss.android.share.TicketInfoPrefs

internal class TitleLayoutUpdater constructor(private val dialog: DefaultShareDialog) :
    Runnable {
    override fun run() {
        val width = dialog.findViewById<RelativeLayout>(R.id.ll_share_dialog_invite_code_title)!!.measuredWidth
        val screenWidth = UIUtils.getScreenWidth(BaseApplication.getAppContext())
        var inviteCodeText: TextView = dialog.findViewById<GTextView>(R.id.tv_invite_code)!!
        var inviteCodeLayout: LinearLayout = dialog.findViewById(R.id.ll_invite_code)!!
        val maxWidth = UIUtils.dipToPx(BaseApplication.getAppContext(), 32f).toInt() // margin
        // If less than 32dp is left beside the measured row, that row is hidden and the vertical
        // row is shown, and the vertical text and layout replace the defaults. For example, a
        // 1080px screen with a 1000px row at 3x density (32dp = 96px) leaves 80px, so the vertical
        // row is used.
        if (screenWidth - width < maxWidth) {
            // 邀请码与标题x方向不贴边，需垂直布局
            dialog.findViewById<RelativeLayout>(R.id.ll_share_dialog_invite_code_title)!!
                .setGone()
            dialog.findViewById<RelativeLayout>(R.id.ll_share_dialog_invite_code_title_vertical)!!
                .setVisible()
            inviteCodeText = dialog.findViewById<GTextView>(R.id.tv_invite_code_vertical)!!
            inviteCodeLayout = dialog.findViewById(R.id.ll_invite_code_vertical)!!
        } else {
            dialog.findViewById<RelativeLayout>(R.id.ll_share_dialog_invite_code_title)!!
                .setVisible()
        }
        val infoPrefs = TicketInfoPrefs
        // Without a saved invite code the code layout is left as it is and gets no copy listener.
        if (!TextUtils.isEmpty(infoPrefs.getSavedInviteCode())) {
            inviteCodeText.text = infoPrefs.getSavedInviteCode()
            inviteCodeLayout.setVisible()
            inviteCodeLayout.setOnClickListener(
                createDebouncedClick(
                    ShareTitleCopyListener(
                        dialog
                    )
                )
            )
        }
    }
}
