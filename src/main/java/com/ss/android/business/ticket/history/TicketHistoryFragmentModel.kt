/*
 * Holds the state of a paged ticket history and publishes its load state through LiveData. refresh
 * resets paging and, in viewModelScope, awaits the summary and then the first page;
 * loadMoreTicketRecord awaits only the next page. Each fetch wraps an async RPC in
 * suspendCoroutine. Its callback writes results straight into this model and then resumes with a
 * success flag. A false flag ends the run with NetworkError; otherwise Empty or Content depends on
 * whether any records have been gathered.
 */
package com.ss.android.business.ticket.history

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.welsato.h.invitation.proto.PB_Invitation.GetInvitationSummaryReq
import com.welsato.h.invitation.proto.PB_Invitation.ScanTicketRecordReq
import com.welsato.h.invitation.proto.PB_Invitation.TicketRecord
import com.ss.commonbusiness.context.load.CommonLoadState

import shared.app.core.business.invitation.ticket.InvitationSummary
import com.welsato.h.service.proto.Pb_I_Service

import kotlinx.coroutines.launch

import kotlin.coroutines.suspendCoroutine

class TicketHistoryFragmentModel : ViewModel() {

    private val _loadState: MutableLiveData<CommonLoadState> = MutableLiveData()
    val loadState: LiveData<CommonLoadState>
        get() = _loadState
    val ticketRecords: ArrayList<TicketRecord> = arrayListOf()
    /**
     * Empty code and zero counts stay until a summary response with error code 0 or 39010100
     * replaces them.
     */
    var summary: InvitationSummary = InvitationSummary("", 0, 0, 0)
    var needInvite: Boolean = false
    var hasMore: Boolean = true
    /**
     * Paging position sent to the server: 0 asks for the first page, and after each successful
     * page it holds that page's newCursor.
     */
    var cursor: Long = 0
    private val pageSize = 15

    /**
     * Requests up to pageSize (15) records from cursor; the callback appends them to
     * ticketRecords.
     */
    suspend fun fetchTicketRecords(): Boolean = suspendCoroutine { continuation ->
        val request = ScanTicketRecordReq().apply {
            this.cursor = this@TicketHistoryFragmentModel.cursor
            this.limit = this@TicketHistoryFragmentModel.pageSize
        }
        Pb_I_Service.scanTicketRecordAsync(request, TicketRecordsCallback(continuation, this))
    }

    suspend fun fetchInvitationSummary(): Boolean = suspendCoroutine { continuation ->
        val request = GetInvitationSummaryReq()
        Pb_I_Service.getInvitationSummaryAsync(request, InvitationSummaryCallback(continuation, this))
    }

    fun refresh() {
        // Resetting before launch makes the first page start at cursor 0 with an empty list.
        cursor = 0
        hasMore = true
        ticketRecords.clear()
        viewModelScope.launch {
            _loadState.value = CommonLoadState.Loading
            if (!fetchInvitationSummary()) {
                _loadState.value = CommonLoadState.NetworkError
                return@launch
            }
            if (!fetchTicketRecords()) {
                _loadState.value = CommonLoadState.NetworkError
                return@launch
            }
            if (ticketRecords.isEmpty()) {
                _loadState.value = CommonLoadState.Empty
            } else {
                _loadState.value = CommonLoadState.Content
            }
        }
    }

    fun loadMoreTicketRecord() {
        viewModelScope.launch {
            _loadState.value = CommonLoadState.Loading
            if (!fetchTicketRecords()) {
                _loadState.value = CommonLoadState.NetworkError
                return@launch
            }
            // Empty is reported only when no page has produced a record; a load-more that adds
            // nothing to a non-empty list still yields Content.
            if (ticketRecords.isEmpty()) {
                _loadState.value = CommonLoadState.Empty
            } else {
                _loadState.value = CommonLoadState.Content
            }
        }
    }

}
