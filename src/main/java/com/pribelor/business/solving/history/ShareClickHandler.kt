/*
 * Handles the share button on the history detail screen. It first logs a share_click tracking
 * event with the scene, question id and remaining ticket count. It then starts a question share
 * through ShareHelper with its own set of log parameters. The ticket count is read from the
 * TicketCountView on each click.
 */
package com.pribelor.business.solving.history

import android.view.View
import app.business.main.module.share.core.helper.ShareHelper
import com.welsato.common.track.TrackEvent
import com.renvenia.android.h.intelligence.R
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.h.share.proto.PB_Share
import com.ss.android.share.ShareManger
import com.ss.android.ui_standard.ticket.TicketCountView

class ShareClickHandler(val activity: HistoryDetailActivity) : (View) -> Unit {

    override fun invoke(it: View) {
        val questionID = activity.questionId.toString()
        // Needs the activity layout to contain R.id.ticketCountView; the count it shows becomes
        // tickets_left.
        val ticketNum = activity.findViewById<TicketCountView>(R.id.ticketCountView).curTicketNum.toString()
        // track
        val params = LogParams()
        params.put("share_scene", "history")
        params.put("question_id", questionID)
        if (ticketNum != null) {
            params.put("tickets_left", ticketNum)
        }
        val event = TrackEvent.create("share_click")
        event.params.putAllIfNotExit(params)
        EventLogger.log(activity, event)
        // share
        ShareHelper.shareInstance.share(
            ShareManger.ShareTitleType.nomal,
            activity.questionId,
            LogParams().apply {
                // The activity's tracking params go in first; the three puts below then write the
                // ticket count, question id and scene into the same params object.
                activity.handleTrackEvent(this)
                put("tickets_left", activity.findViewById<TicketCountView>(R.id.ticketCountView).curTicketNum.toString())
                put("question_id", activity.questionId.toString())
                put("share_scene", "history")
            },
            PB_Share.ShareType.ShareType_Question,
            null
        )
    }
}
