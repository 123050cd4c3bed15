/*
 * Runs the student side of a live tutoring room. RTC start, pause and resume go through a
 * TutorProBaseHandler, and its callbacks become LiveData that the fragment observes: network tips,
 * chat lines, local volume and leaving the room. observeRoomState should be called with the
 * fragment first, because it registers the ticket purchase handler, sets sourceName and restores
 * the saved mic state; onCleared removes that handler, cancels the pending network tip and records
 * any open speaking interval. updateSubscribeTip picks the renewal tip from the class expiry time
 * and ticket state, and requestAgreeRecharge or a renewal purchase can clear it.
 */
package com.pribelor.business.live.fragment

import android.content.Context
import android.content.pm.PackageManager
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.live.base.TutorProBaseHandler
import com.pribelor.business.live.dialog.MicrophonePermissionDialog
import com.pribelor.business.live.manager.ProcessStateManager
import com.pribelor.business.live.utils.TutorProLogWrapper
import com.pribelor.commonbusiness.rtc.RTCEngineManager
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO.AgreeTutorProRechargeReq
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO.AgreeTutorProRechargeResp
import com.ss.android.service.web.api.WebDelegate
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.live.LiveProcessState
import com.ss.common.business.ticket.utils.PurchaseTicketSuccessType
import com.ss.common.ehiaccount.provider.EquityProvider
import com.ss.common.ehiaccount.provider.TicketsProvider
import com.ss.commonbusiness.context.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.common.utility.extension.orDefault
import app.core.base.resString
import com.ss.android.common.utility.extension.setValueSafely
import shared.core.base.settings.tutor.TutorProSettings
import app.common.base.service.membership.GauthPlusSubscriptionManager
import app.common.base.service.membership.MemberShipParams
import shared.core.base.time.sync.server.ServerClock
import com.ss.android.common.utility.extension.colorOf
import app.toast.ToastManager
import shared.core.web.bridge.handler.ticket.PurchaseTicketHandler
import com.bytedance.rpc.callback.RpcCallback
import shared.tutor.api.live.rtc.LiveRtcDelegate
import shared.tutor.api.live.rtc.LiveRtcState
import shared.tutor.api.live.rtc.LiveStateListener
import shared.tutor.api.live.track.LiveEventTracker
import shared.tutor.rtc.callback.RtcStateListener

/**
 * Implements LiveRtcDelegate by forwarding rtcState and start, pause and resume to rtcHandler.
 */
class LiveRoomViewModel : ViewModel(), LiveRtcDelegate {

    /**
     * Holds the RTC session; getRtcState exposes its rtcState unchanged.
     */
    private val rtcHandler = TutorProBaseHandler()

    /**
     * Becomes true only after the record permission is granted and the mic is switched on;
     * onLocalVolume only updates _volume while this is true.
     */
    private val _speakingEnabled = MutableLiveData(false)

    /**
     * Set with postValue because it is written from closeRoom callbacks as well as directly; this
     * class only ever writes true.
     */
    private val _leftRoom = MutableLiveData<Boolean>(false)

    /**
     * Keeps the last reported level after the mic is turned off, because updates stop rather than
     * reset to zero.
     */
    private val _volume = MutableLiveData(0f)

    private val _netUnstableTips = MutableLiveData(false)

    /**
     * Delayed job from showNetUnstableTips; onNetworkRecovered cancels it, so the tip appears only
     * if 2000 ms pass with no recovery.
     */
    private var netUnstableJob: Job? = null

    /**
     * Stays -1 until ProcessStateManager reports a positive last-charge value; zero or negative
     * reports are never copied here.
     */
    private val _remainingSeconds = MutableLiveData(-1L)

    /**
     * -1 hides the tip; otherwise updateSubscribeTip stores the remaining time or 10000.
     */
    private val _tipType = MutableLiveData(-1)

    private val _tipText = MutableLiveData<CharSequence>("")

    override fun getRtcState(): LiveData<LiveRtcState> {
        return rtcHandler.rtcState
    }

    /**
     * Armed on each mic enable and consumed by the first low-volume callback, so the low-volume
     * toast shows at most once per enable.
     */
    private var pendingLowVolumeTip = false
    // -1 while not speaking
    private var speakingStartTime = -1L
    /**
     * Set by any response that reaches onSuccess of the agree request; once true,
     * updateSubscribeTip no longer asks for a recharge.
     */
    private var recharged = false
    fun getTipType(): LiveData<Int> {
        return _tipType
    }

    fun observeRoomState(fragment: Fragment) {
        ProcessStateManager.getLiveStateData().observe(fragment, LiveProcessStateObserver)
        // Only positive values update _remainingSeconds and refresh tickets, so a report of 0
        // leaves the previous countdown in place.
        ProcessStateManager.getLastChargeTimeData().observe(fragment, Observer<Long> { remaining ->
            if (remaining > 0) {
                _remainingSeconds.setValueSafely(remaining)
                TicketsProvider.refreshTickets()
            }
        })

        val activity = fragment.activity
        // Stays null when the host activity is not a BaseActivity, and the purchase handler then
        // reports a null page name.
        sourceName = (activity as? BaseActivity)?.getCurrentPageName()
        // Registered under a fixed key; onCleared removes this same instance under the same key.
        WebDelegate.addBusinessHandler("purchase_ticket_success", ticketSuccessListener)

        // _speakingEnabled starts false, so this toggle turns the mic on if permission is granted;
        // a null callback means nothing is notified first.
        if (TutorProSettings.isMicOn()) {
            switchSpeakingState(fragment.requireActivity(), null)
        }
    }

    var sourceName: String? = null
    private val ticketSuccessListener = object : PurchaseTicketHandler {

        override fun sourcePageName(): String? {
            return sourceName
        }

        override fun onPurchaseSuccess(type: PurchaseTicketSuccessType, ticket: Int?) {
            when (type) {
                PurchaseTicketSuccessType.RENEWAL -> {
                    TutorProLogWrapper.log("LiveRoomViewModel", "buyTicketsSuccess")
                    // A null ticket count leaves TicketsProvider.ticketCount unchanged.
                    ticket?.let {
                        try {
                            TicketsProvider.ticketCount = it
                        } catch (exception: NumberFormatException) {
                        }
                    }
                    // The tip is cleared only when recharge was already agreed; otherwise it stays
                    // until the next updateSubscribeTip call.
                    if (ProcessStateManager.isRechargeAgreed()) {
                        _tipType.setValueSafely(-1)
                    }
                }

                else -> {
                    // No op
                }
            }
        }
    }


    override fun onCleared() {
        netUnstableJob?.cancel()

        WebDelegate.removeBusinessHandler("purchase_ticket_success", ticketSuccessListener)
        // Adds any speaking interval that setSpeaking(false) has not yet closed.
        accumulateSpeakingTime()
    }

    fun joinRtc(textureContainer: FrameLayout) {
        startRtc(textureContainer, liveStateListener)
    }

    fun leaveRoom(initiative: Boolean) {
        TutorProLogWrapper.log("LiveRoomViewModel", "leaveRoom: isSelf=$initiative")
        // A self-initiated leave posts _leftRoom only when closeRoom succeeds; on failure a toast
        // shows and the room stays open.
        if (initiative) {
            ProcessStateManager.closeRoom(true, {
                LiveEventTracker.trackLeaveRoom("student")
                _leftRoom.postValue(true)
            }) {
                ToastManager.builder().showCommon(BaseApplication.instance.getString(R.string.ui_standard_network_exception))
            }
        } else {
            // A system leave does not wait for closeRoom and posts _leftRoom straight away.
            ProcessStateManager.closeRoom(false, null, null)
            LiveEventTracker.trackRoomClosed("system")
            _leftRoom.postValue(true)
        }
    }

    /**
     * Example: expiry 1000, curTime 940 and window 120 give remainTime 60; with no charged ticket,
     * no recharge yet, no agreement and ticketCount at least the cost, the tip becomes 60. curTime
     * must use the same units as getClassExpireTime.
     */
    fun updateSubscribeTip(curTime: Long) {
        // Once the room has ended the tip keeps its last value.
        if (ProcessStateManager.getLiveStateData().value == LiveProcessState.END) {
            return
        }

        val remainTime = ProcessStateManager.getClassExpireTime() - curTime
        if (remainTime > TutorProSettings.renewalTipWindow()) {
            _tipType.setValueSafely(-1)
            return
        }
        // A negative remaining time returns without touching the tip, so the previous value stays.
        if (remainTime < 0L) {
            return
        }
        // A null last-charge value counts as 0, meaning no ticket.
        val hasTicket = (ProcessStateManager.getLastChargeTimeData().value ?: 0L) >= 1L
        val needAskRecharge = !hasTicket && !recharged && !ProcessStateManager.isRechargeAgreed()
        val exchangeable = (TicketsProvider.ticketCount ?: 0) >= TutorProSettings.renewalTicketCost()
        if (needAskRecharge && (exchangeable || GauthPlusSubscriptionManager.isSubscribeFuncOpen())) {
            _tipType.setValueSafely(remainTime.toInt())
        } else if (!exchangeable && GauthPlusSubscriptionManager.isSubscribeFuncOpen()) {
            _tipType.setValueSafely(10000)
        } else {
            _tipType.setValueSafely(-1)
        }
    }

    override fun pauseRtc() {
        rtcHandler.pause()
    }

    override fun resumeRtc() {
        rtcHandler.resume()
    }

    /**
     * joinRtc passes this to rtcHandler, so every RTC event below reaches the room through it.
     */
    private val liveStateListener = object : LiveStateListener {
        override fun onNetworkRecovered() {
            netUnstableJob?.cancel()
            _netUnstableTips.setValueSafely(false)
        }

        override fun onNetworkUnstable() {
            showNetUnstableTips()
        }

        override fun onReceiveMessage(downlink: String?, message: String) {
            // Tutor messages get the "Tutor: " prefix, and our own sent messages get "Me: ".
            _tipText.postValue(buildTipText(true, message))

        }

        override fun onMessageSent(success: Boolean, message: String) {
            if (success) {
                _tipText.postValue(buildTipText(false, message))
            } else {
                // A failed send only shows a toast; the chat line is not updated.
                ToastManager.builder(duration = 1).showCommon(resString(R.string.tutor_pro_commonphrase11))
            }
        }

        override fun onLocalVolume(volume: Float) {
            if (_speakingEnabled.value == true) {
                _volume.setValueSafely(volume)
            }
        }

        override fun onLocalLowVolume() {
            if (pendingLowVolumeTip) {
                pendingLowVolumeTip = false
                viewModelScope.launch(Dispatchers.Main) {
                    ToastManager.builder(duration = 1).showCommon(resString(R.string.tutor_pro_low_volume))
                }
            }
        }

        // Any RTC error leaves the room as a system leave, which closes it without waiting for the
        // server.
        override fun onError(error: Int, message: String?) {
            leaveRoom(false)
        }
    }

    fun sendMessage(text: String) {
        RTCEngineManager.sendMessage(text)
    }

    /**
     * Toggles the microphone; the new state is applied once the record permission is granted.
     *
     * @param checkPermission called with the state before the switch
     */
    fun switchSpeakingState(activity: FragmentActivity, checkPermission: ((Boolean) -> Unit)?) {
        val oldValue = _speakingEnabled.value.orDefault(false)
        checkPermission?.invoke(oldValue)
        // The callback flips the value captured before the dialog opened; a denial changes
        // nothing.
        val callback = { permitted: Boolean ->

            if (permitted) {
                val enable = !oldValue
                _speakingEnabled.setValueSafely(enable)
                RTCEngineManager.toggleAudioPublish(enable)
                TutorProSettings.setMicOn(enable)
                if (enable) {
                    pendingLowVolumeTip = true
                }
            }
        }
        // With permission already held the callback runs at once; otherwise the dialog calls it
        // later.
        if (ContextCompat.checkSelfPermission(BaseApplication.instance, "android.permission.RECORD_AUDIO") == PackageManager.PERMISSION_GRANTED) {
            callback.invoke(true)
        } else {
            MicrophonePermissionDialog().apply {
                requestCallback = callback
            }.show(activity.supportFragmentManager, "microphone_permission")
        }
    }

    fun requestAgreeRecharge(context: Context?) {
        val req = AgreeTutorProRechargeReq()
        // The IDs are read from ProcessStateManager at call time.
        req.solutionID = ProcessStateManager.getSolutionId()
        req.questionID = ProcessStateManager.getQuestionId()
        req.classroomID = ProcessStateManager.getClassroomId()
        req.agree = true

        val onAgree = object : RpcCallback<AgreeTutorProRechargeResp> {
            override fun onFailure(error: RpcException) {
                ToastManager.builder().showCommon(BaseApplication.instance.getString(R.string.ui_standard_network_exception))
            }

            override fun onSuccess(data: AgreeTutorProRechargeResp?) {
                recharged = true
                val code = data?.baseResp?.statusCode

                // A null response or baseResp gives a null code, which falls through to the
                // network error toast.
                if (code == 0) {
                    _tipType.setValueSafely(-1)
                } else if (code == 39010001) {
                    // Status 39010001 opens the ticket purchase page instead of clearing the tip.
                    openBuyTicketPage(context)
                } else {
                    ToastManager.builder().showCommon(BaseApplication.instance.getString(R.string.ui_standard_network_exception))
                }
            }
        }
        Pb_I_Service.agreeTutorProRechargeAsync(req, onAgree)
    }

    /**
     * Each call restarts the 2000 ms timer, so repeated unstable reports push the tip back.
     */
    fun showNetUnstableTips() {
        netUnstableJob?.cancel()
        netUnstableJob = viewModelScope.launch {
            delay(2000)
            _netUnstableTips.setValueSafely(true)
        }
    }

    object LiveProcessStateObserver : Observer<LiveProcessState?> {

        override fun onChanged(state: LiveProcessState?) {
            // Reads the state without acting on it
            state?.ordinal
        }
    }

    fun buildTipText(isTutor: Boolean, text: String): CharSequence {
        val tipPrefix: SpannableString
        if (isTutor) {
            tipPrefix = SpannableString("Tutor: ")
            // Indices 0 to 6 color "Tutor:", and 0 to 3 color "Me:", leaving the trailing space
            // and the message unstyled.
            tipPrefix.setSpan(ForegroundColorSpan(colorOf(R.color.ui_standard_color_7CDFFF)), 0, 6, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        } else {
            tipPrefix = SpannableString("Me: ")
            tipPrefix.setSpan(ForegroundColorSpan(colorOf(R.color.ui_standard_color_7CDFFF)), 0, 3, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }

        val result = SpannableStringBuilder()
            .append(tipPrefix)
            .append(text)
        return result

    }

    fun setLocalView(viewContainer: FrameLayout) {
        RTCEngineManager.unbindTextureView(viewContainer)
    }

    fun accumulateSpeakingTime() {
        // The -1 sentinel fails this check, so calling again after a reset adds nothing. Example:
        // start 5000 and now 8000 add 3000 to durationSec, in ServerClock units.
        if (speakingStartTime > 0) {
            val call = ProcessStateManager.durationSec
            val newDuration = ServerClock.now() - speakingStartTime
            ProcessStateManager.durationSec = call + newDuration
            speakingStartTime = -1L
        }
    }

    fun setSpeaking(isSpeaking: Boolean) {
        if (isSpeaking) {
            // Calling this twice with true overwrites the start, so the earlier open interval is
            // never counted.
            speakingStartTime = ServerClock.now()
        } else {
            accumulateSpeakingTime()
        }
    }

    fun getVolume(): LiveData<Float> {
        return _volume
    }

    override fun startRtc(layout: FrameLayout?, stateListener: RtcStateListener) {
        rtcHandler.start(layout, stateListener)
    }

    fun getSpeakingEnabled(): LiveData<Boolean> {
        return _speakingEnabled
    }

    fun getNetUnstableTips(): LiveData<Boolean> {
        return _netUnstableTips
    }

    fun getTipText(): LiveData<CharSequence> {
        return _tipText
    }

    fun getRemainingSeconds(): LiveData<Long> {
        return _remainingSeconds
    }

    fun getLeftRoom(): LiveData<Boolean> {
        return _leftRoom
    }

    /**
     * Opens the purchase page with the fixed source "renewal" and page "tutorpro_solving_room",
     * the same values the log line records.
     */
    fun openBuyTicketPage(context: Context?) {
        val jsonObject = mapOf<String, String>()
        TutorProLogWrapper.log("PageTransformer", "toPlusBuyTicketPage, fromSource=renewal, sourceInfo=, pageName= tutorpro_solving_room")
        GauthPlusSubscriptionManager.launchPlusBuyTicketPage(MemberShipParams("", "renewal"), "tutorpro_solving_room")
    }
}
