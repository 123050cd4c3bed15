package com.ss.android.business.flutter.splash

import android.os.Bundle
import com.bytedance.rpc.RpcException
import com.welsato.common.track.EventLogger
import com.welsato.common.track.LogParams
import com.welsato.h.ei_personal_ad.proto.PB_EI_PERSONAL_AD
import com.ss.android.common.applog.TeaAgent
import com.ss.android.common.utility.applog.AppLogDeviceInfoHelper
import com.ss.commonbusiness.ads.business.AdBusiness
import e.b.a.l_2
import e.o.i0
import e.o.x
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.withTimeoutOrNull
import l.b.q0
import lib.app.common.guide.user.NewUserGuideHelper
import logging.Logger2
import lib.infra.rpc.client.core.RpcClient
import lib.infra.track.event.EventBuilder
import lib.net.rpc.callback.RequestCallback
import lib.util.view.ViewUtils

class SplashViewModel : i0() {

    val nextPageEvent = x<Pair<Int, Bundle>>()

    fun launchNextPage(ageDetect: Boolean): Job {
        return l_2.e_2.a(this).launch {
            if (TeaAgent.getServerDeviceId().isNullOrEmpty()) {
                val beginTime = System.currentTimeMillis()
                Logger2.d("eh_splash", "did is empty and wait...")
                // Waits at most 5000 ms for a device id and then continues even if it is still
                // empty. The logged time covers both outcomes, so a timeout reports roughly 5000.
                withTimeoutOrNull(5000L) {
                    AppLogDeviceInfoHelper.awaitDeviceId()
                }
                val params = LogParams().put("time", System.currentTimeMillis() - beginTime)
                val event = EventBuilder.create("did_registered_time")
                event.params.putAllIfNotExit(params)
                EventLogger.log(event)
            }
            Logger2.d("eh_splash", "check config with need age: $ageDetect - did: ${TeaAgent.getServerDeviceId()}")
            checkNextPage(ageDetect)
        }
    }

    fun fetchPersonalAdConfig() {
        val req = PB_EI_PERSONAL_AD.PersonalAdConfReq()
        val callback = PersonalAdCallback()
        RpcClient.getInstance().request(req, callback)
    }

    class PersonalAdCallback : RequestCallback {
        override fun onSuccess(response: Any?) {
            val share = response as PB_EI_PERSONAL_AD.PersonalAdConfResp?
            share ?: return
            val baseResp = share.baseResp
            // The ad setting changes only on a response with a successful baseResp. A null
            // response or a failure leaves it as it was.
            if (baseResp != null && ViewUtils.isSuc(baseResp)) {
                AdBusiness.setPersonalAdEnabled(share.needApplyPersonalAd)
            }
        }

        override fun onError(error: RpcException) {
        }
    }

    suspend fun checkNextPage(needCheckAge: Boolean) {
        if (needCheckAge) {
            checkAgeConfig()
        } else {
            if (NewUserGuideHelper.instance.showNewUserGuide()) {
                nextPageEvent.a(Pair(3, Bundle.EMPTY))
            } else {
                nextPageEvent.a(Pair(0, Bundle.EMPTY))
            }
        }
    }

    suspend fun checkAgeConfig() {
        withContext(q0.c) {
            // The check is skipped only when both the finished and the saved flags are set.
            if (SplashSPUtil.isAgeGateFinished() && SplashSPUtil.isAgeGateSaved()) {
                Logger2.d("eh_splash", "skip check age config")
                // The ad config request is not awaited, so navigation goes ahead before its result
                // arrives.
                fetchPersonalAdConfig()
                checkNextPage(false)
                return@withContext
            }
            val params = LogParams().put("type", "agegate").apply {
                put("scene", SplashSPUtil.getAgeGateScene().toString())
            }
            val event = EventBuilder.create("dev_feature_stability")
            event.params.putAllIfNotExit(params)
            EventLogger.log(event)
            if (SplashSPUtil.isAgeGatePassed()) {
                if (SplashSPUtil.isAgeGateConfirmed()) {
                    nextPageEvent.a(Pair(1, l_2.e_2.a("allow_use_app" to true)))
                } else {
                    // A passed but unconfirmed gate is confirmed automatically here. On a later
                    // check, the same state emits page 1 with allow_use_app true.
                    SplashSPUtil.setAgeGateConfirmed(true)
                    SplashSPUtil.setAgeGateAutoConfirmed(true)
                    checkNextPage(false)
                }
            } else {
                // A gate that has not passed always emits page 1 with allow_use_app false.
                nextPageEvent.a(Pair(1, l_2.e_2.a("allow_use_app" to false)))
            }
        }
    }
}
