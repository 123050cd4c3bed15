package app.core.main.feature.ticket

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.core.main.widget.dialog.helper.DialogHelper
import com.renvenia.android.h.intelligence.R
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import com.ss.android.business.intelligence.ActivationManager
import com.ss.android.business.ticket.TicketCenterActivity
import com.ss.android.common.utility.keyboard.KeyboardUtils
import com.ss.android.infrastructure.network.suspendSyncReq
import com.ss.android.infrastructure.region.RegionResolver
import com.ss.android.infrastructure.region.Region
import com.welsato.h.invitation.proto.PB_Invitation
import com.welsato.h.service.proto.Pb_I_Service
import kotlinx.coroutines.launch

/**
 * The ticket center's data: the invite cycle summary (null after a failed load), the answer to a
 * bound code (the server's error code, 0 when bound, null when the request failed) and benefit
 * claims.
 */
class TicketViewModel : ViewModel() {
    private val summary = MutableLiveData<PB_Invitation.GetInviteCycleSummaryResp?>()
    private val bindResult = MutableLiveData<Int?>()

    fun inviteSummary(): LiveData<PB_Invitation.GetInviteCycleSummaryResp?> = summary

    fun bindCodeResult(): LiveData<Int?> = bindResult

    fun refreshSummary() {
        viewModelScope.launch {
            summary.value = runCatching {
                suspendSyncReq(Pb_I_Service::getInviteCycleSummarySync, PB_Invitation.GetInviteCycleSummaryReq())
            }.getOrNull()?.takeIf { it.baseResp?.error?.code == 0 }
        }
    }

    fun bindCode(code: String) {
        viewModelScope.launch {
            bindResult.value = ActivationManager.bindActivationResult(code, false)
        }
    }

    /** Claims a banner's benefit tickets; null when the claim failed. */
    suspend fun claimBenefits(key: String?, materialId: String?): PB_Invitation.ClaimBenefitsTicketResp? =
        runCatching {
            suspendSyncReq(Pb_I_Service::claimBenefitsTicketSync, PB_Invitation.ClaimBenefitsTicketReq())
        }.getOrNull()?.takeIf { it.baseResp?.error?.code == 0 }
}

/** A loaded summary fills the page (outside the main region with the other rules); none shows the error. */
class TicketInfoObserver(private val activity: TicketCenterActivity) : Observer<PB_Invitation.GetInviteCycleSummaryResp?> {
    override fun onChanged(value: PB_Invitation.GetInviteCycleSummaryResp?) {
        activity.findViewById<com.ss.android.ui_standard.loading.RefreshContainer>(R.id.refresher)?.finishRefresh(value != null)
        if (value == null) {
            activity.showError("")
            return
        }
        activity.showContent()
        activity.bindSummary(value, RegionResolver.getCurrentRegion() != Region.primaryRegion)
    }
}

/** The answer to a bound code: 0 thanks and reloads, anything else says why. */
class TicketCodeObserver(private val activity: TicketCenterActivity) : Observer<Int?> {
    override fun onChanged(value: Int?) {
        activity.hideGlobalLoading()
        activity.logInviteCodeStatus(value?.toString() ?: "")
        when (value) {
            0 -> {
                DialogHelper.create(activity).showSuccess(activity.getString(R.string.flutter_ticket_code_bound))
                activity.findViewById<EditText>(R.id.editCodeInput)?.setText("")
                activity.viewModel.refreshSummary()
            }
            2 -> DialogHelper.create(activity).showError(activity.getString(R.string.pribelor_service_err_code_2))
            3 -> DialogHelper.create(activity).showError(activity.getString(R.string.pribelor_service_err_code_3))
            4 -> DialogHelper.create(activity).showError(activity.getString(R.string.pribelor_service_err_code_4))
            39010101 -> DialogHelper.create(activity).showError(activity.getString(R.string.pribelor_service_err_code_39010101))
            else -> DialogHelper.create(activity).showError(activity.getString(R.string.gauth_tutor_connection_unstable))
        }
    }
}

/** Pull to refresh reloads the summary and the banners. */
class BindCodeRefreshListener(private val activity: TicketCenterActivity) : OnRefreshListener {
    override fun onRefresh(refreshLayout: RefreshLayout) {
        activity.viewModel.refreshSummary()
        activity.initBannerView()
    }
}

/** A tap on the user's code copies it. */
class InviteCodeClickListener(private val activity: TicketCenterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        val code = activity.findViewById<TextView>(R.id.tvInvitationCode)?.text?.toString().orEmpty()
        (activity.getSystemService(Context.CLIPBOARD_SERVICE) as? ClipboardManager)
            ?.setPrimaryClip(ClipData.newPlainText("invitation_code", code))
        DialogHelper.create(activity).showSuccess(activity.getString(R.string.flutter_ticket_code_copied))
    }
}

/** A tap on the "have a code" title opens the code field with the keyboard. */
class InvitationTitleClickListener(private val activity: TicketCenterActivity) : View.OnClickListener {
    override fun onClick(v: View?) {
        activity.findViewById<View>(R.id.layoutCodeInput)?.visibility = View.VISIBLE
        KeyboardUtils.showKeyboard(activity.findViewById(R.id.editCodeInput))
    }
}
