/*
 * Sends a use-ticket request for the current question when clicked. A shared processing flag makes
 * extra taps do nothing while a request is pending. The flag is set before the request and cleared
 * by the callback on success or on error. This includes the immediate error reported when no
 * network is available. The response body itself is not read.
 */
package com.pribelor.business.solving.chat.legacy

import android.view.View

import app.base.core.util.common.ext.observeOnMain
import app.kit.rpc.service.pb.Pb_I_Service
import app.solving.chat.legacy.feature.screen.net.UseTicketErrorConsumer
import app.solving.chat.legacy.feature.screen.net.UseTicketSuccessConsumer
import com.pribelor.business.solving.chat.legacy.net.ChatNetManager
import com.welsato.h.ei_ticket.proto.PB_EI_Ticket

import io.reactivex.Observable

import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.Ref

class ClkShareAndUseTicketClickHandler(
    private val activity: ChatActivity,
    private val processing: Ref.BooleanRef
) : Function1<View, Unit> {
    override fun invoke(it: View): Unit {
        // processing is a Ref, so its value survives between clicks and is visible to whoever
        // created this handler.
        if (!processing.element) {
            processing.element = true
            activity.netManager?.run {
                // A questionId that is not a number is sent as 0.
                val id = activity.questionId.toLongOrNull() ?: 0L
                val netCallback = object : ChatNetManager.INetResultCallback<PB_EI_Ticket.EIUseTicketResp> {

                    override fun success(t: PB_EI_Ticket.EIUseTicketResp) {
                        processing.element = false
                    }

                    override fun error(errorCode: Int, e: Throwable) {
                        processing.element = false
                    }
                }
                if (!this.isNetworkAvailable) {
                    // Going through the same callback clears the flag at once, so the user can tap
                    // again.
                    netCallback.error(-1, RuntimeException("net work error"))
                } else {
                    val req = PB_EI_Ticket.EIUseTicketReq().apply {
                        this.questionId = id
                    }
                    val observable: Observable<PB_EI_Ticket.EIUseTicketResp> =
                        Pb_I_Service.useTicketRxJava(req)
                    observeOnMain(observable).subscribe(
                        UseTicketSuccessConsumer(netCallback),
                        UseTicketErrorConsumer(netCallback)
                    )
                }
            }
        }
        return Unit
    }
}
