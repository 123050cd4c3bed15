package com.ss.common.ehiaccount.provider

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.welsato.h.invitation.proto.PB_Invitation
import com.ss.android.common.utility.extension.launchTask
import com.ss.android.service.web.api.WebDelegate
import com.ss.android.share.ShareManger
import com.ss.android.share.TicketInfoPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job

object InviteProvider {

    fun refreshInviteCycleSummary() {
        // Cancels any refresh still in flight so an older response cannot overwrite a newer one.
        refreshJob?.cancel()
        refreshJob = GlobalScope.launchTask(Dispatchers.IO) {
            val response = WebDelegate.getResponseString2Pb(
                URL_QUERY_INVITE_SUMMARY,
                PB_Invitation.GetInviteCycleSummaryResp(),
                PB_Invitation.GetInviteCycleSummaryResp::class.java
            )
            if (response.isSuccess) {
                val result =
                    response.data
                // Only these two codes update state. A null result or null code matches neither,
                // so it changes nothing.
                if (result?.baseResp?.error?.code == 0 ||
                    result?.baseResp?.error?.code == ECODE_INVITE_CYCLE_NOT_AVAILABLE
                ) {
                    ShareManger.inviteCycleSummary = result

                    TicketInfoPrefs.inviteCode = result?.invitationCode.orEmpty()

                    // postValue because this runs on the IO dispatcher, not the main thread.
                    mutableInviteMessage.postValue(response.resultString)
                }
            }
        }
    }

    private const val URL_QUERY_INVITE_SUMMARY = "/ehi/invitation/cycle/summary"

    private var refreshJob: Job? = null

    private val mutableInviteMessage = MutableLiveData<String>()

    val inviteMessage = mutableInviteMessage as LiveData<String>

    // Error code that still carries a usable summary
    private const val ECODE_INVITE_CYCLE_NOT_AVAILABLE = 39_010_100
}
