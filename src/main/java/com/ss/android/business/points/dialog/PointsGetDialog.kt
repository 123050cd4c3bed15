package com.ss.android.business.points.dialog

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import app.lifecycle3.ActivityStackManager
import com.renvenia.android.h.intelligence.R
import com.ss.android.ui_standard.dialog.BaseDialog
import viewclick.setOnClick

/**
 * Tells the user how many coins they just got; one button opens the coins page, the other closes.
 */
class PointsGetDialog(context: Context, private val coins: Int, private val onCheckCoins: () -> Unit) :
    BaseDialog(context) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.points_get_dialog)
        findViewById<TextView>(R.id.points_get_count)?.text = context.getString(R.string.points_get_count, coins)
        findViewById<View>(R.id.points_get_check)?.setOnClick {
            onCheckCoins()
            dismiss()
        }
        findViewById<View>(R.id.points_get_ok)?.setOnClick { dismiss() }
    }

    companion object {
        /** Shows the dialog over the top page; with no page, [onDismiss] runs at once. */
        fun show(coins: Int, onCheckCoins: () -> Unit, onDismiss: (() -> Unit)?) {
            val activity = ActivityStackManager.getTopValidActivity()
            if (activity == null) {
                onDismiss?.invoke()
                return
            }
            PointsGetDialog(activity, coins, onCheckCoins).apply {
                onDismiss?.let { listener -> setOnDismissListener { listener() } }
            }.show()
        }
    }
}
