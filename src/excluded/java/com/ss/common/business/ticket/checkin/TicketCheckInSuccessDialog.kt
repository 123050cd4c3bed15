/*
 * Builds a centred check-in result dialog from a CheckInSummaryResp: a button closes it, the title
 * and info texts come from DataUtils, and a progress bar is filled twice. The bar first shows the
 * model built with flags (true, false), then about 560 ms later the model built with (false,
 * true). When an item runs the bar's end callback and the user has checked in today, the bar fades
 * out and a TicketDismissAction for this dialog runs. All wiring happens in init, and the content
 * view must be set before any view lookup.
 */
package com.ss.common.business.ticket.checkin

import android.content.Context
import android.view.Gravity
import android.view.WindowManager
import android.widget.TextView
import app.core.business.ticket.module.R
import app.core.business.ticket.module.checkin.TicketDismissAction
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE.CheckInSummaryResp
import com.ss.android.ui_standard.dialog.BaseDialog
import com.ss.android.ui_standard.textview.FlatButton
import com.ss.common.business.ticket.checkin.progress.TicketProgressBarLayout
import com.ss.common.business.ticket.utils.DataUtils

class TicketCheckInSuccessDialog(
    context: Context,
    private val summaryResp: CheckInSummaryResp,
    isNewUser: Boolean
) : BaseDialog(context,
    R.style.ticket_checkin_dialog_theme) {

    init {
        setContentView(R.layout.ticket_check_in_dialog)

        findViewById<FlatButton>(R.id.get_it_button).setOnClickListener {
            dismiss()
        }

        findViewById<TextView>(R.id.check_in_dialog_title).text =
            DataUtils.getCheckInDaily(context, summaryResp)

        findViewById<TextView>(R.id.ticket_get_info).text =
            DataUtils.getTicketDialogHitContent(context, summaryResp, isNewUser)

        // A null first model skips the whole progress bar setup, including the delayed second
        // update and the fade.
        DataUtils.convertProgressBarModel(summaryResp, true, false)?.let { progressBarModel ->
            findViewById<TicketProgressBarLayout>(R.id.ticket_progress_bar).apply {
                setAvailableAnimOnEnd {
                    if (summaryResp.user.todayCheckIn) {
                        findViewById<TicketProgressBarLayout>(R.id.ticket_progress_bar).animate().alpha(0f)
                            .withEndAction(TicketDismissAction(this@TicketCheckInSuccessDialog))
                            .setDuration(120).start()
                    }
                }
                setData(progressBarModel)
                // Delay is 400 + 120 + 40 = 560 ms; inside apply this lookup returns the bar
                // itself, because a view matches its own id.
                findViewById<TicketProgressBarLayout>(R.id.ticket_progress_bar).postDelayed({
                    val progressBarModel = DataUtils.convertProgressBarModel(summaryResp, false, true) ?: return@postDelayed
                    setData(progressBarModel)
                }, 400L + 120 + 40)
            }
        }

        // Writing the attributes back is what applies centre gravity and the dialog's window
        // animation style.
        window?.run {
            val attributes: WindowManager.LayoutParams = attributes
            attributes.gravity = Gravity.CENTER
            attributes.windowAnimations = R.style.ticket_checkin_dialog_anim
            window?.attributes = attributes
        }
    }
}
