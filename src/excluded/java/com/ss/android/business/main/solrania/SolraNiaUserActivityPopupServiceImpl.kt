package com.ss.android.business.main.solrania

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Observer
import com.ss.android.business.tiangong.custom.SolraNiaMaterial
import com.ss.android.business.tiangong.loader.SolraNiaActivityLoader
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.android.common.utility.utils.ThreadManager
import flutter.service.FlutterServiceDelegate
import app.solrania.SolraNiaCountDownActivityServiceProxy
import app.solrania.SolraNiaDebugLogServiceProxy
import app.solrania.SolraNiaUserActivityPopupService
import app.lifecycle3.ActivityStackManager
import logging.Logger
import java.util.concurrent.ConcurrentHashMap

class SolraNiaUserActivityPopupServiceImpl : SolraNiaUserActivityPopupService {

    companion object {
        /**
         * The material must be active, in countdown style, belong to [activityId]
         * and carry either a template material or an open url.
         */
        @JvmStatic
        fun isMaterialValid(material: SolraNiaMaterial?, activityId: String): Boolean {
            if (material == null || !material.isActive) return false
            // isCountDownStyle is nullable, and null is rejected the same as false.
            if (material.isCountDownStyle != true) return false
            // A blank material id is rejected even when activityId is blank too, so two blanks
            // never count as a match.
            if (material.activityID.isNullOrBlank()) return false
            if (material.activityID != activityId) return false
            return material.templateMaterial != null || !material.openUrl.isNullOrBlank()
        }
    }

    /**
     * Keyed by the listener lambda itself, so registering the same function instance twice yields
     * one observer; an equal but separate lambda is a new key.
     */
    private val listenerObservers = ConcurrentHashMap<() -> Unit, Observer<SolraNiaMaterial?>>()

    /**
     * Whether the popup may be shown right now. Every `false` path logs a
     * `blocked` line and reports its reason.
     */
    override fun canShow(): Boolean {
        val topActivity = ActivityStackManager.getTopValidActivity()
        val isMainActivity = FlutterServiceDelegate.isMainActivity(topActivity)
        val inMainTab = FlutterServiceDelegate.inMainTab()
        // Checks run in a fixed order and the first one that fails is the only reason logged and
        // reported.
        if (!isMainActivity || !inMainTab) {
            Logger.d("HBChain.PopupSvc", "[canShow] blocked reason=page inMain=$isMainActivity inTab=$inMainTab")
            reportBlocked(
                "page",
                mapOf<String, Any?>("inMain" to isMainActivity, "inTab" to inMainTab)
            )
            return false
        }
        val countDownController = SolraNiaCountDownActivityServiceProxy
        if (countDownController.isPopupTriggered) {
            val last = countDownController.lastPopupShownAndClosedTimeMillis
            Logger.d("HBChain.PopupSvc", "[canShow] blocked reason=triggered already last=$last")
            reportBlocked("triggered", mapOf<String, Any?>("lastPopupShownMs" to last))
            return false
        }
        // A null state gives "" and is blocked as emptyActivityId.
        val currentActivityId = countDownController.state?.activityId.orEmpty()
        if (currentActivityId.isBlank()) {
            Logger.d("HBChain.PopupSvc", "[canShow] blocked reason=emptyActivityId")
            reportBlocked("emptyActivityId", emptyMap())
            return false
        }
        val material = SolraNiaActivityLoader.materialLiveData.value
        val valid = isMaterialValid(material, currentActivityId)
        if (!valid) {
            Logger.d(
                "HBChain.PopupSvc",
                "[canShow] blocked reason=invalidMaterial material=${material != null}" +
                    " active=${material?.isActive} countDown=${material?.isCountDownStyle}" +
                    " mid=${material?.activityID}" +
                    " hasRoute=${material?.templateMaterial != null || !material?.openUrl.isNullOrBlank()}"
            )
            reportBlocked(
                "invalidMaterial",
                mapOf<String, Any?>(
                    "activityId" to currentActivityId,
                    "materialActive" to material?.isActive,
                    "countDown" to material?.isCountDownStyle,
                    "materialActivityId" to material?.activityID
                )
            )
        } else {
            Logger.d("HBChain.PopupSvc", "[canShow] pass activityId=$currentActivityId mid=${material?.activityID}")
            // Clearing the signature on a pass lets the next block be reported even if it repeats
            // the reason seen before the pass.
            lastBlockedMessage = null
        }
        return valid
    }

    /**
     * True while an activity request is in flight and no material has arrived yet.
     */
    override fun isWaitingForMaterial(): Boolean {
        // Turns false as soon as any material value is set, even while the request is still in
        // flight.
        return SolraNiaActivityLoader.inRequest &&
            SolraNiaActivityLoader.materialLiveData.value == null
    }

    fun reportBlocked(reason: String, fields: Map<String, Any?>) {
        // Only reported when the reason or its fields change.
        val signature = buildString {
            append(reason)
            // Example: reason "page" with inMain=false and inTab=true gives
            // "page|inMain=false|inTab=true"; mapOf keeps insertion order, so the signature is
            // stable.
            fields.forEach { (k, v) -> append('|').append(k).append('=').append(v) }
        }
        // Only the last signature is compared, so alternating reasons A, B, A are each reported.
        if (signature == lastBlockedMessage) return
        lastBlockedMessage = signature
        SolraNiaDebugLogServiceProxy.i(
            "PopupSvc",
            "popupBlocked",
            mapOf("reason" to reason) + fields,
            null
        )
    }

    fun reportOpen(activityId: String, route: String, autoOpenMode: Boolean) {
        val signature = "$activityId|$route|$autoOpenMode"
        // This signature is never cleared, so an identical open is reported only once until a
        // different one comes in between.
        if (signature == lastOpenSignature) return
        lastOpenSignature = signature
        SolraNiaDebugLogServiceProxy.i(
            "PopupSvc",
            "popupOpen",
            mapOf("activityId" to activityId, "route" to route, "autoOpenMode" to autoOpenMode),
            null
        )
    }

    // Last reported signatures, used to skip repeated reports.
    private var lastBlockedMessage: String? = null
    private var lastOpenSignature: String? = null

    override fun showForActivity(activity: FragmentActivity, autoOpenMode: Boolean): Boolean {
        // Returns before the opener runs, so a failed open is not reflected in the result.
        ThreadManager.post(HomePopupOpener(this, activity, autoOpenMode))
        // Opening runs asynchronously; the request counts as accepted.
        return true
    }

    override fun registerMaterialUpdateListener(listener: () -> Unit) {
        // Fast path only; putIfAbsent below settles two callers racing to register the same
        // listener.
        if (listenerObservers.containsKey(listener)) return

        val observer = SolraNiaMaterialObserver(listener)
        if (listenerObservers.putIfAbsent(listener, observer) != null) {
            return
        }

        // LiveData requires observeForever to be called on the main thread.
        MainThreadUtils.runOnMainThread {
            SolraNiaActivityLoader.materialLiveData.observeForever(observer)
        }
    }

    override fun unregisterMaterialUpdateListener(listener: () -> Unit) {
        // Removing from the map first makes a second unregister a no-op.
        val observer = listenerObservers.remove(listener) ?: return
        MainThreadUtils.runOnMainThread {
            SolraNiaActivityLoader.materialLiveData.removeObserver(observer)
        }
    }
}
