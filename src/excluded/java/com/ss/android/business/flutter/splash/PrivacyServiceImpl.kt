package com.ss.android.business.flutter.splash

import android.app.Activity
import androidx.annotation.Keep
import com.welsato.h.ei_privacy.proto.PB_EI_PRIVACY.AddPrivacyPolicyDeviceReq
import com.welsato.h.ei_privacy.proto.PB_EI_PRIVACY.DelPrivacyPolicyDeviceReq
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.business.intelligence.splash.SplashActivityHolder
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.network.suspendSyncReq
import com.ss.android.service.consent.IConsentService
import com.ss.commonbusiness.context.track.TrackEventsKt
import consent.ConsentServiceHolder
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import privacy.agreement.PrivacyAgreement
import com.bytedance.rpc.RpcClient

@Keep
class PrivacyServiceImpl : PrivacyAgreement {

    private var agreeJob: Job? = null
    private var disagreeJob: Job? = null

    private var onAgreed: (() -> Unit)? = null

    override fun getPrivacyContext(): Activity? = SplashActivityHolder.activityRef?.get()

    /**
     * Stored inverted, so true means the privacy dialog no longer needs showing. Setting the
     * current value returns early, so the callback and uploads run only on a real change.
     */
    override fun getAgreed(): Boolean = !SplashSPUtil.needShowAppPrivacyDialog

    override fun setAgreed(value: Boolean) {
            val old = getAgreed()
            if (old == value) return
            SplashSPUtil.needShowAppPrivacyDialog = !value
            // A retry relaunches itself and replaces agreeJob or disagreeJob, so cancelling here
            // stops the latest pending attempt from the earlier choice.
            agreeJob?.cancel()
            disagreeJob?.cancel()
            if (value) {
                onAgreed?.invoke()
                // The marker stays AGREE until an upload succeeds and resets it to NORMAL. If the
                // user disagrees first, a failed retry sees DISAGREE and stops.
                SplashSPUtil.uploadPrivacyPolicy = SplashSPUtil.AGREE
                uploadAgreed()
            } else {
                SplashSPUtil.uploadPrivacyPolicy = SplashSPUtil.DISAGREE
                uploadDisagreed()
                // The app reset waits until the consent status has been set to REJECT.
                GlobalScope.launch {
                    // 更新一下Consent状态
                    ConsentServiceHolder.service.updateConsentStatus(
                        IConsentService.ConsentStatusEnum.REJECT,
                        "disagree",
                        true
                    )
                    // 等待一会儿
                    delay(100)
                    resetApp()
                }
            }
        }

    fun resetApp() {
        val context = BaseApplication.getAppContext()
        context.initialize()
    }

    override fun setOnAgreed(onAgreed: (() -> Unit)?) {
        this.onAgreed = onAgreed
    }

    fun getOnAgreed(): (() -> Unit)? {
        return onAgreed
    }

    override fun uploadAgreed() {
        agreeJob = GlobalScope.launch(Dispatchers.IO) {
            // Waits until RpcClient.instance exists, checking every 5 seconds, before sending.
            if (RpcClient.instance == null) {
                delay(5000)
                uploadAgreed()
                return@launch
            }
            try {
                val req = AddPrivacyPolicyDeviceReq()
                suspendSyncReq(Pb_I_Service::addPrivacyPolicyDeviceSync, req)
                SplashSPUtil.uploadPrivacyPolicy = SplashSPUtil.NORMAL
            } catch (e: Exception) {
                TrackEventsKt.logEvent("upload_confirm_privacy_dialog", null, arrayOf(), false)
                // Retries only while this choice is still the pending one.
                val needUpload = SplashSPUtil.uploadPrivacyPolicy == SplashSPUtil.AGREE
                if (needUpload) {
                    delay(5000)
                    uploadAgreed()
                }
            }
        }
    }

    override fun uploadDisagreed() {
        disagreeJob = GlobalScope.launch(Dispatchers.IO) {
            if (RpcClient.instance == null) {
                delay(5000)
                uploadDisagreed()
                return@launch
            }
            try {
                val req = DelPrivacyPolicyDeviceReq()
                suspendSyncReq(Pb_I_Service::delPrivacyPolicyDeviceSync, req)
                SplashSPUtil.uploadPrivacyPolicy = SplashSPUtil.NORMAL
            } catch (e: Exception) {
                TrackEventsKt.logEvent("upload_confirm_privacy_dialog", null, arrayOf(), false)
                val needUpload =
                    SplashSPUtil.uploadPrivacyPolicy == SplashSPUtil.DISAGREE
                if (needUpload) {
                    delay(5000)
                    uploadDisagreed()
                }
            }
        }
    }
}
