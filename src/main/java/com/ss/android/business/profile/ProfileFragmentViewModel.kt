/*
 * Holds profile-screen state: the ad flag, the invite summary and the history badge count. The ad
 * flag flows from AdBusiness into adEnabledSource, then through AdEnabledMapper into
 * adEnableLiveData, which isAdEnabled reads; refreshAdConfig reloads the config and pushes a new
 * flag into the source.
 */
package com.ss.android.business.profile

import androidx.arch.core.util.Function
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import api.response.ResponseChecker
import app.core.base.business.state.AdFreeState
import app.membership.MembershipServiceProxy
import app.shared.main.feature.invite.InviteSummaryResult
import com.bytedance.i18n.claymore.ClaymoreServiceLoader
import com.bytedance.rpc.RpcException
import com.pribelor.commonbusiness.history.QuestionsStateManager
import com.ss.android.business.profile.manager.ProfileMessageManager
import com.ss.android.infrastructure.network.suspendSyncReq
import com.ss.android.service.account.IAccountService
import com.ss.commonbusiness.ads.business.AdBusiness
import com.welsato.h.invitation.proto.PB_Invitation
import com.welsato.h.service.proto.Pb_I_Service
import kotlinx.coroutines.Job
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

class ProfileFragmentViewModel : ViewModel() {
    val adEnabledSource = MutableLiveData<Boolean>(AdBusiness.isAdAllowed())

    val adEnableLiveData: LiveData<Boolean?> =
        adEnabledSource.map(AdEnabledMapper()::apply)

    private val userLoged = MutableLiveData(false)

    val messageManager = ProfileMessageManager()

    override fun onCleared() {
        messageManager.clear()
    }

    fun loadUser() {
        // Runs in its own MainScope rather than viewModelScope, so the refresh is not cancelled
        // when the ViewModel is cleared.
        MainScope().launch {
            ClaymoreServiceLoader.loadFirst(IAccountService::class.java)
                .refreshUserInfo()
        }
    }

    fun isAdEnabled(): Boolean {
        // With the subscription feature open the answer is true whatever the ad flags say.
        if (MembershipServiceProxy.instance.isSubscribeFuncOpen()) {
            return true
        }
        // A mapped LiveData only updates while it has an active observer, so without one this
        // value can be null and false is returned.
        return adEnableLiveData.value ?: false

    }

    private var adConfigJob: Job? = null

    fun refreshAdConfig() {
        // Cancelling the previous job means only the latest load writes the flag.
        adConfigJob?.cancel()
        adConfigJob = viewModelScope.launch {
            AdBusiness.loadAdConfig()
            adEnabledSource?.value = AdBusiness.isAdAllowed()
        }
    }

    private val inviteSummaryData = MutableLiveData<InviteSummaryResult?>()
    private var inviteSummaryJob: Job? = null

    /** The user's invite cycle summary, requested the first time it is asked for. */
    fun inviteSummary(): LiveData<InviteSummaryResult?> {
        // Only the first call starts the request; later calls, even after a failure, get the same
        // LiveData without retrying.
        if (inviteSummaryJob == null) {
            inviteSummaryJob = viewModelScope.launch {
                inviteSummaryData.value = runCatching {
                    // A success keeps the response; a non-success BaseResp becomes an RpcException
                    // with its error code or CODE_UNKNOWN; a thrown error is kept as is.
                    suspendSyncReq(Pb_I_Service::getInviteCycleSummarySync, PB_Invitation.GetInviteCycleSummaryReq())
                }.fold({ resp ->
                    if (ResponseChecker.isSuccess(resp.baseResp)) InviteSummaryResult(resp, null)
                    else InviteSummaryResult(null, RpcException(resp.baseResp?.error?.code ?: RpcException.CODE_UNKNOWN, resp.baseResp?.error?.eMessage, null))
                }, { InviteSummaryResult(null, it) })
            }
        }
        return inviteSummaryData
    }

    /** The history row's red dot: the answered questions awaiting the user's notice, from the last question poll. */
    fun historyCount(): Int = QuestionsStateManager.solvingCounts.value?.totalNotificationQuestion?.toInt() ?: 0

    class AdEnabledMapper : Function<Boolean, Boolean> {
        override fun apply(input: Boolean?): Boolean? {
            // Ad-free state forces false; otherwise the source value, possibly null, passes
            // through unchanged.
            if (AdFreeState.instance.isAdFree()) {
                return false
            }
            return input

        }
    }
}
