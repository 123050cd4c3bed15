/*
 * Logs a share_click event for the current question, then opens sharing through ShareHelper. The
 * share is an invite-ticket share of the invitation-code type. Two separate LogParams are built:
 * one for the click event, and one seeded by the activity's handleTrackEvent that travels with the
 * share.
 */
package com.pribelor.business.solving.chat.legacy

import android.view.View

import app.kit.track.event.TrackEvent
import app.solving.chat.legacy.feature.screen.ui.ShareHelper
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.h.share.proto.PB_Share
import com.ss.android.share.ShareManger

import kotlin.jvm.functions.Function1

class ClkShareOnlyClickHandler(private val activity: ChatActivity) : Function1<View, Unit> {
    override fun invoke(it: View): Unit {
        val id = activity.questionId

        val clickParams = LogParams().apply {
            this.put("share_scene", "Share")
            this.put("question_id", id)
            this.put("tickets_left", "0")
        }
        val event = TrackEvent.create("share_click")
        event.params.putAllIfNotExit(clickParams)
        EventLogger.onEvent(activity, event)

        // handleTrackEvent runs before the three fixed keys are put; tickets_left is the literal
        // "0" in both param sets.
        LogParams().apply {
            activity.handleTrackEvent(this)
            this.put("share_scene", "Share")
            this.put("tickets_left", "0")
            this.put("question_id", activity.questionId)
        }.let { params ->
            ShareHelper.share(
                ShareManger.ShareTitleType.invite_ticket,
                activity.questionId.toLongOrNull() ?: 0L,
                params,
                PB_Share.ShareType.ShareType_InvitationCode,
                null
            )
        }

        return Unit
    }
}
