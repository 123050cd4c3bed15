/*
 * Builds a dialog whose only content is an AccountBanView, laid out full width with wrap-content
 * height. Both of the view's buttons run one shared callback, which the content builder sets to
 * dismiss the dialog with animation. The update button first starts an upgrade from the hosting
 * activity. After the view is created, the content is narrowed to a fixed width, but only on wide
 * enough screens.
 */
package com.ss.common.ehiaccount.business

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.android.ehi.ui.view.dialog.GDialog
import com.bytedance.android.ehi.ui.view.dialog.ComponentGDialog
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.bytedance.common.utility.UIUtils
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.extension.findActivity
import com.ss.android.common.utility.utils.getScreenWidth
import com.ss.android.infrastructure.ban.startUpgrade
import logging.Logger
import ui.click.setOnClickBlock

/**
 * The content lambda receives the dialog, so both buttons' shared callback can call its
 * animateDismiss() from here.
 */
class AccountBanDialog : ComponentGDialog(
    { context: Context, dialog: GDialog ->
        AccountBanView(context).also { view ->
            view.setOnBtnClick {
                dialog.animateDismiss()
            }
        }.let { view ->
            listOf(Pair(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)))
        }
    }, true, true) {

    // x is the content width and y the side margin, in pixels; at density 2, x is 564 and y is 56,
    // so the screen must be at least 676 pixels wide.
    val x = UIUtils.dip2Px(BaseApplication.instance, 282f).toInt()
    val y = UIUtils.dip2Px(BaseApplication.instance, 28f).toInt()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        ExtensionUtils.runSafely({
            // Use the fixed dialog width only when the screen fits it plus a margin on both sides
            if (getScreenWidth(BaseApplication.instance) >= x + y * 2) {
                Logger.d("AccountBanDialog", "standard size screen")

                (insetsCallback as? GDialog.RootViewHolder)?.contentView()?.apply {
                    // Assigning layoutParams back, rather than only mutating it, makes the view
                    // apply the new width.
                    layoutParams = (layoutParams as ViewGroup.LayoutParams).also {
                        it.width = this@AccountBanDialog.x
                    }
                }

            } else {
                Logger.d("AccountBanDialog", "very small screen")
            }
        }, null)
    }

    internal class AccountBanView(context: Context) : LinearLayout(context) {
        /**
         * A no-op until setOnBtnClick is called, so early clicks only trigger the upgrade.
         */
        private var btnClick: () -> Unit = {}

        init {
            // The layout is inflated detached and then added explicitly with full width and
            // wrap-content height.
            LayoutInflater.from(context).inflate(R.layout.dialog_account_ban, this, false)
                .apply {
                    findViewById<View>(R.id.btnUpdate).setOnClickBlock {
                        // With no activity behind the context the upgrade is skipped, but the
                        // callback still runs.
                        context.findActivity()?.let { startUpgrade(it) }
                        btnClick()
                    }
                    findViewById<View>(R.id.tvMaybeLater).setOnClickBlock {
                        btnClick()
                    }
                }
                .also { this@AccountBanView.addView(it, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT)) }
        }

        fun setOnBtnClick(block: () -> Unit) {
            btnClick = block
        }
    }
}
