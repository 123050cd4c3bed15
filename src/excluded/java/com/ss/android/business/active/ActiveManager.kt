/*
 * Gates a seasonal photo promotion on a server-controlled switch and, when a scanned photo
 * qualifies, enrols the user and shows a reward dialog followed by a share panel. Construction
 * fires an asynchronous config request whose success updates the stored switch, the in-memory copy
 * and two free-trial day counters. Until that reply arrives, the switch value saved earlier is
 * used. showTakePhotoActive scans on the IO dispatcher and calls participateChristmasActive, which
 * moves to Main for all UI work and then starts sharing. Participation failures, whether an
 * unsuccessful base response or an RpcException, end in the same floating failure message.
 */
package com.ss.android.business.active

import androidx.lifecycle.lifecycleScope
import app.framework.business.store.FreeTrialStore
import app.framework.business.ui.BaseFragment
import app.framework.common.base.R
import app.framework.common.base.settings.ActivitySettings
import app.framework.common.base.utils.ext.getString
import app.framework.common.base.utils.ext.isSuccess
import logging.AppLogger
import app.framework.common.service.coins.CoinsServiceProxy
import app.framework.common.widget.toast.FloatDialogHelper
import app.platform.common.track.TrackEvent
import app.platform.rpc.api.commerce.CommerceApi
import com.bytedance.rpc.RpcException
import com.bytedance.rpc.callback.RpcCallback
import com.welsato.common.track.EventLogger
import com.welsato.common.track.ITrackHandler
import com.welsato.common.track.LogParams
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_ACTIVITY
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.share.InvitationCodeShareHelper
import com.ss.common.ehiphoto.EhiphotoPlugin
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

class ActiveManager {

    /**
     * Seeded from stored settings so a value from an earlier reply applies before this instance's
     * request completes; replaced when the request succeeds.
     */
    private var christmasSwitchOn = ActivitySettings.isChristmasSwitchOn()

    /**
     * The request starts as soon as the manager is created; a failure only logs, leaving the
     * stored values unchanged.
     */
    init {
        val req = PB_EI_COMMERCE_ACTIVITY.GetActivityConfigReq()
        CommerceApi.getInstance().getActivityConfig(req, object : RpcCallback<PB_EI_COMMERCE_ACTIVITY.GetActivityConfigResp> {
            override fun onFailure(error: RpcException) {
                AppLogger.d("active_manager", "switch faile: $error")
            }

            override fun onSuccess(p0: PB_EI_COMMERCE_ACTIVITY.GetActivityConfigResp?) {
                p0?.let {
                    // Nothing is stored unless the base response reports success and a config is
                    // present; the log line below runs in every case.
                    if (it.baseResp?.isSuccess() == true) {
                        it.config?.let { config ->
                            // from rpc
                            ActivitySettings.setChristmasSwitchOn(config.christmasSwitch)
                            // Updating the field as well as the setting lets this instance use the
                            // new switch without rereading settings.
                            christmasSwitchOn = config.christmasSwitch

                            FreeTrialStore.setNewUserPostTrialLeftDays(config.newUserPostTrailLeftDays)
                            FreeTrialStore.setNewUserCrowdTrialLeftDays(config.newUserCrowdTrailLeftDays)
                        }
                    }
                }
                AppLogger.d("active_manager", "switch success: ${p0?.baseResp?.logId}  -  ${p0?.config?.christmasSwitch}")
            }
        })

    }

    /**
     * Returns true only when the switch is on and the scan qualifies, and in that case it also
     * waits for the whole participate flow before returning.
     */
    suspend fun showTakePhotoActive(fragment: BaseFragment, picPath: String): Boolean = withContext(Dispatchers.IO) {
        var show = false
        if (christmasSwitchOn) {
            val response = EhiphotoPlugin.scanImage(picPath)
            // -1 means not qualified: a null result, or status 0 with sceneLabel 2, keeps -1; only
            // status and sceneLabel both 0 set it to 1.
            var scene = -1
            response.result?.let {
                if (it.status == 0 && it.sceneLabel == 0) {
                    scene = 1
                }
            }
            AppLogger.d("active_manager", "scene: $scene")
            if (scene == 1) {
                participateChristmasActive(fragment)
                show = true
            }
        }
        show
    }

    /**
     * The participate call suspends on the caller's dispatcher; the dialog and sharing are posted
     * to Main because they touch fragments.
     */
    suspend fun participateChristmasActive(fragment: BaseFragment) {
        try {
            val request = PB_EI_COMMERCE_ACTIVITY.ParticipateChristmasActivityReq()
            val response = CommerceApi.getInstance().participateChristmasActivity(request)
            if (response.baseResp?.isSuccess() == true) {
                val couponNum = response.ticketAmount.toInt()
                val participated = response.hasParticipated
                withContext(Dispatchers.Main) {
                    // show reports whether the dialog was actually displayed; tracking and sharing
                    // follow only when it was.
                    val show = ChrismasFragment.show(fragment.childFragmentManager, couponNum, participated)
                    if (show) {
                        val params = LogParams()
                        (fragment as? ITrackHandler)?.handleTrackEvent(params)
                        params.put("share_scene", "chrismas_promo_2021")
                        val event = TrackEvent("share_click")
                        event.params.putAllIfNotExit(params)
                        EventLogger.b.a(null, event)
                        // share's true/false result is not used here.
                        share(fragment.lifecycleScope, params)
                    }
                }
            } else {
                withContext(Dispatchers.Main) {
                    // With no top activity, the failure message is dropped.
                    ActivityStack.getTopActivity()?.let {
                        FloatDialogHelper.with(it).show(it.getString(R.string.photosearch_chrim_scan_failed))
                    }
                }
            }
            AppLogger.d("active_manager", "participate success: ${response?.baseResp?.logId} - ${response?.baseResp?.error?.code}  -  ${response?.ticketAmount} - ${response?.hasParticipated}")
        } catch (e: RpcException) {
            withContext(Dispatchers.Main) {
                ActivityStack.getTopActivity()?.let {
                    FloatDialogHelper.with(it).show(it.getString(R.string.photosearch_chrim_scan_failed))
                }
            }
        }
    }

    // Resumes once: true when the share panel is shown, false when sharing finishes first.
    suspend fun share(scope: CoroutineScope, params: LogParams): Boolean = suspendCoroutine { cont ->
        var hasShared = false
        // hasShared keeps the continuation from being resumed twice when both callbacks fire;
        // whichever runs first decides the result.
        val showCallback: () -> Unit = {
            if (hasShared.not()) {
                cont.resume(true)
                hasShared = true
            }
        }
        val finishCallback: () -> Unit = {
            if (hasShared.not()) {
                cont.resume(false)
                hasShared = true
            }
        }
        // A share description is passed only when coins are on; otherwise null is passed.
        val invitationDesc = if (CoinsServiceProxy.isCoinsOn()) getString(R.string.share_title_points) else null
        InvitationCodeShareHelper.shareInvitationCode(
            scope,
            invitationDesc,
            params,
            finishCallback = finishCallback,
            showCallback = showCallback
        )
    }

    companion object {

    }
}
