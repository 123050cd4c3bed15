package com.ss.common.ehiaccount.business

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.bytedance.android.ehi.ui.view.dialog.GDialog
import com.bytedance.android.ehi.ui.view.dialog.a_2
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.ban.upgrade

/**
 * The content lambda receives the dialog, so both buttons' shared callback can call its R() from
 * here.
 */
class AccountBanDialog : a_2(
    { context: Context, dialog: GDialog ->
        AccountBanView(context).also { view ->
            view.setOnBtnClick {
                dialog.R()
            }
        }.let { view ->
            listOf(Pair(view, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)))
        }
    }, true, true) {

    // Both sizes are computed once at construction, from the application context rather than the
    // dialog's.
    val x = com.bytedance.common.utility.m_2.a(BaseApplication.a_2.a(), 282f).toInt()
    val y = com.bytedance.common.utility.m_2.a(BaseApplication.a_2.a(), 28f).toInt()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        com.ss.android.common.utility.extension.p_2.i({
            // Use the fixed dialog width only when the screen fits it plus a margin on both sides
            if (com.ss.android.common.utility.utils.g0_2.f(BaseApplication.a_2.a()) >= x + y * 2) {
                ab0.b_2.b.d("AccountBanDialog", "standard size screen")

                (q as? GDialog.b_2)?.b()?.apply {
                    // The view must already have layout params, since this cast fails on null;
                    // only the width is replaced.
                    layoutParams = (layoutParams as ViewGroup.LayoutParams).also {
                        it.width = this@AccountBanDialog.x
                    }
                }

            } else {
                // On narrower screens the width is left as the dialog already set it.
                ab0.b_2.b.d("AccountBanDialog", "very small screen")
            }
        }, null)
    }

    internal class AccountBanView(context: Context) : LinearLayout(context) {
        /**
         * A no-op default, so clicks before setOnBtnClick do nothing.
         */
        private var btnClick: () -> Unit = {}

        init {
            // With attachToRoot false, inflate returns the inflated view itself, so findViewById
            // searches it and it is added below by hand.
            LayoutInflater.from(context).inflate(R.layout.dialog_account_ban, this, false)
                .apply {
                    c3.f_2.d(findViewById<View>(R.id.btnUpdate)) {
                        // Update starts the upgrade and then runs the callback; "maybe later" only
                        // runs the callback.
                        context.upgrade()
                        btnClick()
                    }
                    c3.f_2.d(findViewById<View>(R.id.tvMaybeLater)) {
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
