/*
 * Runs two check-in network requests on a coroutine scope tied to this view model and reports each
 * outcome as a state object. Summary results go to the shared liveData field. A direct check-in
 * instead creates a new holder on each call: the caller's owner and observer are passed to it
 * before the request, and the owner is passed again once a result is sent. Each request stores its
 * Job so that a second call while the first is still active returns without doing anything.
 */
package com.ss.common.business.ticket.model

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel

import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE.CheckInReq
import com.welsato.h.ticket_incentive.proto.PB_TICKET_INCENTIVE.CheckInSummaryReq

import f.p.q_2

import app.common.base.ext.coroutine.util.CoroutineUtils
import logging.Logger
import app.common.business.ticket.checkin.state.CheckInDirectState
import app.common.business.ticket.checkin.state.CheckInSummaryState
import app.network.rpc.api.ticket.TicketIncentiveApi

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.cancel
import kotlinx.coroutines.withContext

import m.a.g0

class CheckInViewModel : ViewModel(), CoroutineScope by MainScope() {

    /**
     * Job of the running direct check-in, checked so that overlapping calls return early.
     */
    private var directJob: Job? = null
    /**
     * Shared by all summary calls: Success and Failure states both go through liveData.b.
     */
    val liveData = q_2<CheckInSummaryState>()
    private var summaryJob: Job? = null

    /**
     * Cancels the delegated MainScope, which stops any summary or direct job still in flight.
     */
    public override fun onCleared() {
        cancel()
    }

    /**
     * A call made while summaryJob is active is dropped, not queued, so its type, awardType and
     * isFirstUse are lost.
     */
    fun requestCheckInSummary(type: CheckInSummaryType, awardType: Int = 1, isFirstUse: Boolean = false) {
        if (summaryJob?.isActive == true) {
            Logger.d("CheckInViewModel", "requestCheckInSummary: last job no end")
            return
        }
        // The first lambda handles any failure of the launched block
        summaryJob = CoroutineUtils.launchCatching(this, g0.a(), {
            liveData.b(CheckInSummaryState.Failure)
            Logger.e("CheckInViewModel", "requestCheckInSummary exception", it)
        }) {
            val resp = withContext(g0.b) {
                val req = CheckInSummaryReq()
                req.awardType = awardType
                TicketIncentiveApi.getInstance().checkInSummary(req)
            }
            // Only error code 0 counts as success; any other code sends Failure and logs nothing.
            if (resp.baseResp.error.code == 0) {
                Logger.d("CheckInViewModel", "showCheckInInfo, todayCheckIn: ${resp.user.todayCheckIn}, inFrozen: ${resp.inFrozen}, logId: ${resp.baseResp.logId}")
                // A null user or period throws here, and the failure lambda then sends Failure
                // instead of Success.
                checkNotNull(resp.user)
                checkNotNull(resp.period)
                liveData.b(CheckInSummaryState.Success(type, resp, isFirstUse))
            } else {
                liveData.b(CheckInSummaryState.Failure)
            }
        }
    }

    /**
     * A call dropped because directJob is still active never passes the observer to a holder, so
     * that observer gets nothing.
     */
    fun requestCheckInDirect(owner: LifecycleOwner, observer: Observer<CheckInDirectState>) {
        if (directJob?.isActive == true) {
            Logger.d("CheckInViewModel", "requestCheckInDirect: last job no end")
            return
        }
        val checkInDirectData = q_2<CheckInDirectState>()
        checkInDirectData.a(owner, observer)
        directJob = CoroutineUtils.launchCatching(this, g0.a(), {
            // No response exists after an exception, so Error carries null.
            checkInDirectData.b(CheckInDirectState.Error(null))
            checkInDirectData.a(owner)
            Logger.e("CheckInViewModel", "requestCheckInDirect exception", it)
        }) {
            val resp = withContext(g0.b) {
                TicketIncentiveApi.getInstance().checkIn(CheckInReq())
            }
            val result = if (resp.baseResp.error.code == 0) {
                CheckInDirectState.Success(resp)
            } else {
                CheckInDirectState.Error(resp)
            }
            checkInDirectData.b(result)
            checkInDirectData.a(owner)
        }
    }
}
