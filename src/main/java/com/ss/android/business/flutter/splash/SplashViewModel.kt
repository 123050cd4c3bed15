/*
 * Decides which screen follows the splash and publishes that choice through nextPageEvent as a
 * pair of an integer page code and a Bundle. launchNextPage waits up to five seconds for a server
 * device id when none exists, reports how long the wait took, then calls checkNextPage.
 * checkNextPage sends code 3 or 0 depending on the new-user guide, or hands over to
 * checkAgeConfig. checkAgeConfig reads age-gate flags from SplashSPUtil on the IO dispatcher and
 * posts code 1 with allow_use_app, or falls back to checkNextPage(false).
 */
package com.ss.android.business.flutter.splash

import android.os.Bundle
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD
import com.ss.android.common.applog.TeaAgent
import com.ss.android.infrastructure.utils.AppLogDeviceInfoHelper
import com.ss.android.business.init.PersonalAdConfCallback
import androidx.core.os.bundleOf
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bytedance.rpc.callback.RpcCallback
import com.welsato.h.service.proto.Pb_I_Service
import flutter.service.FlutterServiceDelegate
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import logging.Logger
import com.welsato.common.track.TrackEvent

class SplashViewModel : ViewModel() {

    /**
     * Observers receive (page code, extras); the codes posted here are 0, 1 and 3, and values are
     * posted from coroutines so they arrive on the main thread.
     */
    val nextPageEvent = MutableLiveData<Pair<Int, Bundle>>()

    fun launchNextPage(ageDetect: Boolean): Job {
        return viewModelScope.launch {
            if (TeaAgent.getServerDeviceId().isNullOrEmpty()) {
                val beginTime = System.currentTimeMillis()
                Logger.d("eh_splash", "did is empty and wait...")
                // withTimeoutOrNull returns null after 5000 ms instead of throwing, so the page is
                // still chosen even if the device id never arrives.
                withTimeoutOrNull(5000L) {
                    AppLogDeviceInfoHelper.awaitDeviceReady()
                }
                // Elapsed wait in milliseconds, for example 1200 when the id is ready after 1.2 s,
                // or about 5000 on timeout.
                val params = LogParams().put("time", System.currentTimeMillis() - beginTime)
                val event = TrackEvent.create("did_registered_time")
                event.params.putAllIfNotExit(params)
                EventLogger.reportEvent(event)
            }
            Logger.d("eh_splash", "check config with need age: $ageDetect - did: ${TeaAgent.getServerDeviceId()}")
            checkNextPage(ageDetect)
        }
    }

    fun fetchPersonalAdConfig() {
        val req = PB_EI_PERSONAL_AD.PersonalAdConfReq()
        // The app's callback for this response saves the age config that checkAgeConfig reads.
        val callback = PersonalAdConfCallback()
        @Suppress("UNCHECKED_CAST")
        Pb_I_Service.loadPersonalAdConfAsync(req, callback as RpcCallback<PB_EI_PERSONAL_AD.PersonalAdConfResp>)
    }

    suspend fun checkNextPage(needCheckAge: Boolean) {
        if (needCheckAge) {
            checkAgeConfig()
        } else {
            if (FlutterServiceDelegate.shouldShowNewUserGuide()) {
                nextPageEvent.postValue(Pair(3, Bundle.EMPTY))
            } else {
                nextPageEvent.postValue(Pair(0, Bundle.EMPTY))
            }
        }
    }

    suspend fun checkAgeConfig() {
        withContext(Dispatchers.IO) {
            // Both flags must be true to skip the gate; the ad config request then goes out and
            // the page is picked as if no age check were needed.
            if (SplashSPUtil.isAgeGateFinished() && SplashSPUtil.isAgeGateSaved()) {
                Logger.d("eh_splash", "skip check age config")
                fetchPersonalAdConfig()
                checkNextPage(false)
                // Leaves only the IO block, so nothing below runs for a finished and saved gate.
                return@withContext
            }
            val params = LogParams().put("type", "agegate").apply {
                put("scene", SplashSPUtil.getAgeGateScene().toString())
            }
            val event = TrackEvent.create("dev_feature_stability")
            event.params.putAllIfNotExit(params)
            EventLogger.reportEvent(event)
            if (SplashSPUtil.isAgeGatePassed()) {
                if (SplashSPUtil.isAgeGateConfirmed()) {
                    nextPageEvent.postValue(Pair(1, bundleOf("allow_use_app" to true)))
                } else {
                    // A passed but unconfirmed gate is confirmed here, so the next launch takes
                    // the branch above and posts code 1 with allow_use_app true.
                    SplashSPUtil.setAgeGateConfirmed(true)
                    SplashSPUtil.setAgeGateAutoConfirmed(true)
                    checkNextPage(false)
                }
            } else {
                // A gate that has not passed posts code 1 with allow_use_app false.
                nextPageEvent.postValue(Pair(1, bundleOf("allow_use_app" to false)))
            }
        }
    }
}
