/*
 * Decides whether a home-screen bubble material should be shown and publishes the result through a
 * MediatorLiveData. The loader's material, the repository's popup trigger and its available
 * activity id all feed one path, as do refresh and setHomeVisible. That path is the companion
 * updateBubble, which runs buildBubbleValue's ordered checks, stores the countdown id and end day
 * on the model, writes a debug log only when the blocked or shown signature changes, and then
 * posts the value. Exposure and impression reports are each sent once per id or key, and end_day
 * is attached only for the material that last passed the countdown check.
 */
package com.ss.android.business.takephoto.viewmodel

import android.os.SystemClock
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import com.welsato.h.bmw.proto.Model_Bmw
import com.welsato.h.bmw.proto.PB_Bmw
import com.welsato.h.service.proto.Pb_I_Service
import com.ss.android.business.tiangong.ReportCallback
import com.ss.android.business.tiangong.TianGong
import com.ss.android.business.tiangong.custom.SolraNiaMaterial
import com.ss.android.business.tiangong.loader.SolraNiaActivityLoader
import com.ss.android.business.tiangong.service.SolraNiaTime
import com.ss.android.common.utility.extension.setValueSafely
import com.ss.commonbusiness.context.track.EventTracker
import app.solrania.SolraNiaCountDownActivityServiceProxy
import app.solrania.SolraNiaDebugLogServiceProxy
import logging.Logger
import org.json.JSONObject
import track.EventSink

class SolraNiaViewModel : ViewModel() {

    /**
     * Repository that supplies remaining countdown time, the countdown show gate and popup trigger
     * state for every update.
     */
    private val bubbleRepository = SolraNiaCountDownActivityServiceProxy.instance

    private val bubbleLiveData = MediatorLiveData<SolraNiaMaterial>().also { liveData ->
        liveData.addSource(SolraNiaActivityLoader.materialLiveData) { material ->
            Logger.instance.debug(
                TAG,
                "[DEBUG] source=tgResource ts=${SystemClock.elapsedRealtime()} material=${material != null} resourceId=${material?.id} activityId=${material?.activityID}"
            )
            // Passes the newly emitted material explicitly, so the update uses the change just
            // delivered.
            updateBubble(model = this, material = material)
        }
        liveData.addSource(bubbleRepository.popupTriggerLiveData) {
            Logger.instance.debug(
                TAG,
                "[DEBUG] source=popupTrigger ts=${SystemClock.elapsedRealtime()} trigger=${bubbleRepository.isPopupTriggered}"
            )
            // The emitted value is ignored; the update re-reads the loader's current material and
            // the stored home visibility.
            updateBubble(model = this)
        }
        liveData.addSource(bubbleRepository.availableActivityIdLiveData) {
            Logger.instance.debug(
                TAG,
                "[DEBUG] source=availableActivity ts=${SystemClock.elapsedRealtime()} activityId=${bubbleRepository.availableActivityId}"
            )
            updateBubble(model = this)
        }
    }

    /**
     * Exposes the same instance that updateBubble writes to.
     */
    val bubbleData: MediatorLiveData<SolraNiaMaterial> = bubbleLiveData

    /**
     * Keys already reported as impressions; nothing here clears it, so each key is reported once
     * per ViewModel.
     */
    val visibleKeys: ArrayList<String> = arrayListOf()
    /**
     * Material ids already logged by reportIconExposure, which uses it to skip repeats.
     */
    internal val reportedIds = hashSetOf<String>()

    /**
     * Starts false, so every update yields null with reason homeInvisible until
     * setHomeVisible(true) is called.
     */
    private var homeVisible: Boolean = false
    /**
     * Last logged blocked or shown signature, used to log only when something in it changes.
     */
    private var blockedSignature: String? = null
    private var shownSignature: String? = null

    /**
     * Id and end day from the last countdown pass; every other outcome resets both to null.
     */
    private var countDownKey: String? = null
    private var endDay: Int? = null

    /**
     * When true, updateBubble assigns the value directly instead of calling setValueSafely.
     */
    var immediateUpdate = false

    /**
     * Refresh is requested only when the loader's material is non-null and isActive is false. The
     * bubble is re-evaluated right away, before any refreshed data arrives.
     */
    fun refresh() {
        val service = SolraNiaActivityLoader
        val currentMaterial = service.material as SolraNiaMaterial?
        if (currentMaterial?.isActive == false) {
            service.refresh(true)
        }
        updateBubble(model = this)
    }

    /**
     * Each id is logged once; a second call with the same id returns before any tracking.
     */
    fun reportIconExposure(solraNiaMaterial: SolraNiaMaterial, page: EventSink?) {
        val id = solraNiaMaterial.id
        if (reportedIds.contains(id)) {
            return
        }
        reportedIds.add(id)
        val extMap: HashMap<String, Any?> = hashMapOf("activity_id" to id)
        // Adds end_day only if the most recent updateBubble passed this same material through the
        // countdown branch.
        appendEndDay(solraNiaMaterial, extMap)
        EventTracker.logItemEvent("activity_icon", page, extMap)
    }

    /**
     * try append endday
     */
    fun appendEndDay(solraNiaMaterial: SolraNiaMaterial, extMap: HashMap<String, Any?>) {
        // A null or false isCountDownStyle means no end_day is added.
        val countDownFlag = solraNiaMaterial.isCountDownStyle ?: return
        if (!countDownFlag) return
        // An end_day computed for a different material is never attached to this one.
        if (countDownKey != solraNiaMaterial.id) return
        // The end day is null when the repository gave no remaining time, and then the map is left
        // unchanged.
        endDay?.let { value ->
            extMap["end_day"] = value
        }
    }

    /**
     * Impressions are deduplicated by key rather than by id, so two materials that share an id but
     * have different keys are both reported.
     */
    fun reportMaterialVisible(bubble: SolraNiaMaterial) {
        if (visibleKeys.contains(bubble.key)) {
            return
        }

        visibleKeys.add(bubble.key)

        // Initialization has to happen before the request is built and sent.
        TianGong.ensureInitialized()

        val id = bubble.id
        // A missing resourceKey is sent as an empty metaKey.
        val metaKey = bubble.resourceKey ?: ""
        Logger.instance.debug(
            "tiangong",
            "markVisible id $id metaKey $metaKey "
        )

        val req = PB_Bmw.ReportEventReq()
        val event = Model_Bmw.TiangongEvent()
        event.eventType = Model_Bmw.TiangongEventType.TiangongEventType_MaterialImpression.value
        val eventData = JSONObject()
        eventData.put("id", id)
        eventData.put("metaKey", metaKey)
        event.eventData = eventData.toString()
        req.event = event
        // Sent asynchronously, and the outcome is left to ReportCallback, so this method returns
        // without waiting.
        Pb_I_Service.reportEventAsync(req, ReportCallback(null))
    }

    fun setHomeVisible(visible: Boolean) {
        homeVisible = visible
        Logger.instance.debug(
            TAG,
            "[DEBUG] updateHomeVisible ts=${SystemClock.elapsedRealtime()} visible=$visible"
        )
        // Passes the new visibility explicitly even though the field already holds it, and the
        // material defaults to the loader's current value.
        updateBubble(model = this, homeVisible = visible)
    }

    companion object {

        private const val TAG = "HBChain.ViewModel"

        /**
         * Default arguments are evaluated at each call, so callers that omit them get the loader's
         * current material and the stored visibility.
         */
        fun updateBubble(
            model: SolraNiaViewModel,
            material: SolraNiaMaterial? = SolraNiaActivityLoader.materialLiveData.value,
            homeVisible: Boolean = model.homeVisible
        ) {
            val buildResult = buildBubbleValue(model, material, homeVisible)
            // Both fields are overwritten on every call, so a blocked or non-countdown result
            // clears them.
            model.countDownKey = buildResult.countDownKey
            model.endDay = buildResult.countDownEndDay
            val value = buildResult.material
            // A null or blank activity id skips the repository lookup, leaving the remaining time
            // null.
            val activityId = material?.activityID?.takeIf { it.isNotBlank() }
            val remainingMillis =
                activityId?.let { model.bubbleRepository.getRemainingMillis(it, SolraNiaTime.currentTimeMillis()) }
            if (buildResult.blockedReason.isNullOrBlank()) {
                // Clearing the signature makes the next block log again, even if it has the same
                // reason as before.
                model.blockedSignature = null
            } else {
                // Example: reason inactive, id r1, activity a1, countdown true and remaining 5000
                // give "inactive|r1|a1|true|5000".
                val signature = buildString {
                    append(buildResult.blockedReason)
                    append('|').append(material?.id)
                    append('|').append(material?.activityID)
                    append('|').append(material?.isCountDownStyle)
                    append('|').append(remainingMillis)
                }
                // Identical repeated blocks log once, but a changed remaining time yields a new
                // signature and a new log.
                if (signature != model.blockedSignature) {
                    model.blockedSignature = signature
                    SolraNiaDebugLogServiceProxy.instance.i(
                        component = "ViewModel",
                        event = "bubbleBlocked",
                        params = mapOf(
                            "reason" to buildResult.blockedReason,
                            "resourceId" to material?.id,
                            "activityId" to material?.activityID,
                            "countDown" to material?.isCountDownStyle,
                            "remaining" to remainingMillis
                        ),
                        null
                    )
                }
            }
            val resolvedEndDay = buildResult.countDownEndDay
            if (value == null) {
                model.shownSignature = null
            } else {
                // Uses the same parts as the blocked signature, with the resolved end day in place
                // of the reason.
                val signature = buildString {
                    append(value.id)
                    append('|').append(value.activityID)
                    append('|').append(value.isCountDownStyle)
                    append('|').append(resolvedEndDay)
                    append('|').append(remainingMillis)
                }
                if (signature != model.shownSignature) {
                    model.shownSignature = signature
                    SolraNiaDebugLogServiceProxy.instance.i(
                        component = "ViewModel",
                        event = "bubbleShow",
                        params = mapOf(
                            "resourceId" to material?.id,
                            "activityId" to material?.activityID,
                            "countDown" to material?.isCountDownStyle,
                            "endDay" to resolvedEndDay,
                            "remaining" to remainingMillis
                        ),
                        null
                    )
                }
            }
            val bubbleData = model.bubbleLiveData
            // The immediateUpdate flag picks between setting the value and setValueSafely for delivering the
            // value.
            if (model.immediateUpdate) {
                bubbleData.value = value
            } else {
                bubbleData.setValueSafely(value)
            }
        }

        private fun buildBubbleValue(
            model: SolraNiaViewModel,
            material: SolraNiaMaterial?,
            homeVisible: Boolean
        ): BuildResult {
            // Order matters. A null material does not match the inactive check, because a null
            // isActive is not false, so it falls through to materialNull; visibility is checked
            // before anything else.
            when {
                !homeVisible -> {
                    Logger.instance.debug(
                        TAG,
                        "[DEBUG] buildValue blocked reason=homeInvisible"
                    )
                    return BuildResult(material = null, blockedReason = "homeInvisible")
                }
                material?.isActive == false -> {
                    Logger.instance.debug(
                        TAG,
                        "[DEBUG] buildValue blocked reason=inactive activityId=${material.activityID} resourceId=${material.id}"
                    )
                    return BuildResult(material = null, blockedReason = "inactive")
                }
                material == null -> {
                    Logger.instance.debug(
                        TAG,
                        "[DEBUG] buildValue blocked reason=materialNull"
                    )
                    return BuildResult(material = null, blockedReason = "materialNull")
                }
                // A null isCountDownStyle is treated as not countdown and reaches the pass branch.
                material.isCountDownStyle == true -> {
                    val activityId = material.activityID
                    if (activityId.isNullOrBlank()) {
                        Logger.instance.debug(
                            TAG,
                            "[DEBUG] buildValue blocked reason=emptyActivityId resourceId=${material.id}"
                        )
                        return BuildResult(material = null, blockedReason = "emptyActivityId")
                    }
                    val now = SolraNiaTime.currentTimeMillis()
                    // Remaining time is read before the gate so that a blocked result can log it.
                    val remainingMillis = model.bubbleRepository.getRemainingMillis(activityId, now)
                    if (!model.bubbleRepository.canShowCountDownBubble(activityId, now)) {
                        Logger.instance.debug(
                            TAG,
                            "[DEBUG] buildValue blocked reason=countDownGate activityId=${activityId} resourceId=${material.id} trigger=${model.bubbleRepository.isPopupTriggered} state=${model.bubbleRepository.state?.activityId ?: "null"} remaining=$remainingMillis"
                        )
                        return BuildResult(material = null, blockedReason = "countDownGate")
                    }
                    // A null remaining time gives a null end day, so appendEndDay later adds
                    // nothing.
                    val countDownEndDay = remainingMillis?.let { millis ->
                        SolraNiaTime.toDaysCeil(millis)
                    }
                    return BuildResult(
                        material = material,
                        countDownKey = material.id,
                        countDownEndDay = countDownEndDay
                    )
                }
                else -> {
                    Logger.instance.debug(
                        TAG,
                        "[DEBUG] buildValue pass activityId=${material.activityID} resourceId=${material.id} countDown=${material.isCountDownStyle}"
                    )
                }
            }
            // A non-countdown pass carries no countDownKey or end day, which clears them on the
            // model.
            return BuildResult(material = material)
        }
    }

    /**
     * In every branch above, material is null exactly when blockedReason is set.
     */
    private data class BuildResult(
        val material: SolraNiaMaterial?,
        val countDownKey: String? = null,
        val countDownEndDay: Int? = null,
        val blockedReason: String? = null
    )
}
