/*
 * Shows a full-screen dialog announcing received plus tickets, with a title built from the normal
 * and bonus ticket counts and the current region. The receive button dismisses the dialog and then
 * calls SubscribeManager.receivePlusTicket in the host's lifecycle scope. The close button and the
 * background only dismiss it. Each show records an impression event when the host is a
 * BaseActivity and stores the show time in PlusTicketDialogStore.
 */
package com.ss.android.business.membership.dialog

import android.content.Context
import android.os.Bundle
import android.view.ViewGroup
import android.view.Window
import android.widget.Button
import android.widget.FrameLayout
import android.widget.TextView

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

import com.welsato.common.track.EventLogger
import com.ss.android.infrastructure.region.Region
import com.ss.android.infrastructure.region.RegionResolver
import com.ss.android.ui_standard.dialog.BaseDialog
import com.ss.commonbusiness.context.BaseActivity

import lib.base.common.business.subscribe.SubscribeManager

import com.renvenia.android.h.intelligence.R
import lib.base.common.ui.res.store.PlusTicketDialogStore
import com.welsato.common.track.TrackEvent
import ui.click.setOnClickBlock

import kotlinx.coroutines.launch

class ReceivePlusTicketDialog constructor(
    val contextActivity: Context,
    val normalTicketNum: Int,
    val bonusTicketNum: Int
) : BaseDialog(contextActivity, R.style.ui_standard_toast_dialog) {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Runs before setContentView, because a window feature must be requested before content is
        // added.
        window?.requestFeature(Window.FEATURE_NO_TITLE)
        setContentView(R.layout.subscribe_plus_receive_ticket_dialog)
        window?.setLayout((ViewGroup.LayoutParams.MATCH_PARENT),
            ViewGroup.LayoutParams.MATCH_PARENT)

        // The shorter title needs both a zero bonus and the NO_BONUS region. For example, 3 normal
        // and 0 bonus tickets in another region still get the two-count title, showing a bonus of
        // 0.
        if (bonusTicketNum == 0 && RegionResolver.getCurrentRegion() == Region.NO_BONUS) {
            findViewById<TextView>(R.id.txtDialogTitle).setText(contextActivity.getString(
                R.string.subscribe_plus_receive_ticket_dialog_title_without_bonus, normalTicketNum))
        } else {
            findViewById<TextView>(R.id.txtDialogTitle).setText(contextActivity.getString(
                R.string.subscribe_plus_receive_ticket_dialog_title, normalTicketNum, bonusTicketNum))
        }

        findViewById<TextView>(R.id.btnReceive).setOnClickBlock {
            dismiss()
            (contextActivity as? LifecycleOwner)?.lifecycleScope?.launch {
                SubscribeManager.receivePlusTicket(contextActivity)
            }
        }

        findViewById<Button>(R.id.btnDialogClose).setOnClickBlock {
            this.dismiss()
        }
        findViewById<FrameLayout>(R.id.bgDialog).setOnClickBlock {
            this.dismiss()
        }
    }

    override fun show() {
        super.show()
        (contextActivity as? BaseActivity)?.let {
            val pairs = arrayOf<Pair<String, Any?>>("from_source" to "popup")
            val event = TrackEvent.create("receive_tickets_btn_impression")
            // Only non-null values are attached to the event
            for ((key, value) in pairs) {
                if (value != null) {
                    event.params.put(key, value)
                }
            }
            EventLogger.trackEvent(it, event)
        }
        PlusTicketDialogStore.saveShowTime(System.currentTimeMillis())
    }
}
