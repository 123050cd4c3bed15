/*
 * Passes the question id and a fresh LogParams, filled by the activity's handleTrackEvent, to the
 * view model's handleClick on every click.
 */
package com.pribelor.business.solving.chat.legacy

import android.view.View

import com.welsato.common.track.LogParams

import kotlin.jvm.functions.Function1

class InitViewTrackClickHandler(private val activity: ChatActivity) : Function1<View, Unit> {
    override fun invoke(it: View): Unit {
        activity.chatViewModel.handleClick(
            activity.questionId,
            LogParams().also { params -> activity.handleTrackEvent(params) }
        )
        return Unit
    }
}
