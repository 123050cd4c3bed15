package com.ss.android.business.tiangong.loader

import android.os.SystemClock
import androidx.lifecycle.MutableLiveData
import com.ss.android.business.tiangong.custom.Activatable
import com.ss.android.business.tiangong.custom.SolraNiaMaterial
import com.ss.android.business.tiangong.report.SolraNiaResourceUserInfoReporter
import com.ss.android.business.tiangong.service.SolraNiaTime
import com.ss.android.common.utility.extension.isValidUrl
import com.ss.android.common.utility.extension.setValueSafely
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import app.solrania.SolraNiaCountDownActivityServiceProxy
import app.solrania.SolraNiaDebugLogServiceProxy
import app.solrania.SolraNiaTriggerActivityCodeServiceProxy
import app.resource.ResourceActivityData
import spark.bridge.SparkServiceDelegate

/**
 * Publishes the home bubble material to observers and keeps the countdown and trigger-code
 * services in step with it.
 */
object SolraNiaActivityLoader : BaseActivityLoader<Activatable>() {
    private const val TAG = "SolraNiaActivityLoader"
    private val enabled = true
    val materialLiveData: MutableLiveData<SolraNiaMaterial?> =
        MutableLiveData<SolraNiaMaterial?>()
    /**
     * Same instance as materialLiveData, not a copy, so both names always observe the same value.
     */
    val solraNiaLiveData: MutableLiveData<SolraNiaMaterial?> = materialLiveData
    /**
     * A URL is recorded only after preloadUrl returns true, so failed preloads are tried again on
     * later saves.
     */
    private val preloadedUrls = mutableSetOf<String>()

    fun preloadMaterial(solraNiaMaterial: SolraNiaMaterial?) {
        if (solraNiaMaterial?.isActive == true) {
            if (!preloadedUrls.contains(solraNiaMaterial.openUrl)
                && SettingManagerDelegator.webViewSetting().enableSparkPreload
            ) {
                solraNiaMaterial.openUrl
                    ?.takeIf { it.isValidUrl() }
                    ?.let { url ->
                        if (SparkServiceDelegate.instance.preloadUrl(url)) {
                            preloadedUrls.add(url)
                        }
                    }
            }
        }
        // The template preload runs on every call for an active material, even when the URL was
        // already preloaded.
        if (solraNiaMaterial?.isActive == true) {
            solraNiaMaterial.templateMaterial?.preload()
        }
    }

    override val pageTypes: List<String> = listOf("home_bubble_v3")

    override fun isListenerDisabled(): Boolean = enabled

    override val logTag: String = TAG

    override fun createMaterial(activityData: ResourceActivityData?): Activatable? {
        if (activityData == null) {
            return null
        }
        // A null from parseData makes the whole result null, leaving resourceUserInfo and
        // templateMaterial unset.
        return (activityData.parseData(SolraNiaMaterial::class.java))?.apply {
            this.resourceUserInfo = activityData.resourceUserInfo
            this.templateMaterial = ComposeTemplateMaterial.create(activityData)
        }
    }

    /**
     * Returns true only when a non-null material is published. A null input clears both services
     * and publishes null.
     */
    override fun saveMaterial(newMaterial: Activatable?): Boolean {
        val solraNiaMaterial = newMaterial as SolraNiaMaterial?
        log(
            "updateResult",
            mapOf(
                "ts" to SystemClock.elapsedRealtime(),
                "material" to (solraNiaMaterial != null),
                "active" to solraNiaMaterial?.isActive,
                "countDown" to solraNiaMaterial?.isCountDownStyle,
                "resourceId" to solraNiaMaterial?.id,
                "activityId" to solraNiaMaterial?.activityID,
                "durationSec" to solraNiaMaterial?.activityCountDownSecond,
                "resourceKey" to solraNiaMaterial?.resourceKey
            )
        )
        // An inactive material hides the bubble and drops any countdown and trigger code left over
        // from earlier material.
        if (solraNiaMaterial != null && !solraNiaMaterial.isActive) {
            syncClearCountDown()
            syncClearTriggerCode()
            materialLiveData.setValueSafely(null)
            return false
        }
        syncMaterialTriggerCode(solraNiaMaterial)
        val activityId = resolveActivityId(solraNiaMaterial)
        // Clearing runs before binding, so a countdown left from an earlier activity does not
        // survive when this material has none.
        clearCountDownForEmptyActivity(solraNiaMaterial, activityId)
        val shouldKeepState = syncCountDownForConfiguredActivity(solraNiaMaterial, activityId)
        // A countdown material that cannot bind is published as null, which hides the bubble.
        val validLiveData = solraNiaMaterial.takeIf { shouldKeepState }
        materialLiveData.setValueSafely(validLiveData)
        preloadMaterial(validLiveData)
        return validLiveData != null
    }

    private fun log(event: String, params: Map<String, Any?>) {
        SolraNiaDebugLogServiceProxy.instance.d("Loader", event, params, null)
    }

    private fun syncMaterialTriggerCode(material: SolraNiaMaterial?) {
        // Countdown-style materials never keep a trigger code, even if they carry one.
        if (material == null || !material.isActive || material.isCountDownStyle == true) {
            syncClearTriggerCode()
            return
        }

        val triggerActivityCode = material.triggerActivityCode?.takeIf { it.isNotBlank() }
        if (triggerActivityCode != null) {
            log(
                "syncMaterialTriggerCode",
                mapOf(
                    "ts" to SystemClock.elapsedRealtime(),
                    "resourceId" to material.id,
                    "triggerCode" to triggerActivityCode
                )
            )
            SolraNiaTriggerActivityCodeServiceProxy.instance.bindMaterialTriggerActivityCode(
                triggerActivityCode,
                material.id
            )
        } else {
            log(
                "syncClearMaterialTriggerCode",
                mapOf(
                    "ts" to SystemClock.elapsedRealtime(),
                    "resourceId" to material.id,
                    "countDown" to material.isCountDownStyle
                )
            )
            syncClearTriggerCode()
        }
    }

    // The server-side activity id wins unless it is blank or "0"; otherwise the material's own id is used.
    private fun resolveActivityId(material: SolraNiaMaterial?): String? {
        return material?.resourceUserInfo?.activityID?.takeIf { it.isNotBlank() && it != "0" }
            ?: material?.activityID
    }

    private fun clearCountDownForEmptyActivity(material: SolraNiaMaterial?, effectiveActivityId: String?) {
        // Also runs for a null material and for any material that is not countdown style.
        if (effectiveActivityId.isNullOrBlank() || effectiveActivityId == "0" || material?.isCountDownStyle != true) {
            val userInfo = material?.resourceUserInfo
            log(
                "syncClearEmptyActivityId",
                mapOf(
                    "ts" to SystemClock.elapsedRealtime(),
                    "active" to material?.isActive,
                    "countDown" to material?.isCountDownStyle,
                    "durationSec" to (material?.activityCountDownSecond ?: 0L),
                    "serverStartMs" to (userInfo?.activityStartTimeMills ?: 0L),
                    "resourceId" to material?.id
                )
            )
            syncClearCountDown()
        }
    }

    private fun syncCountDownForConfiguredActivity(
        material: SolraNiaMaterial?,
        effectiveActivityId: String?
    ): Boolean {
        if (material == null || !material.isActive || material.isCountDownStyle != true) {
            return true
        }

        // Without a usable id the countdown cannot bind, so false hides the bubble.
        val configuredActivityId =
            effectiveActivityId?.takeIf { it.isNotBlank() }?.takeIf { it != "0" } ?: return false

        val countDown = SolraNiaCountDownActivityServiceProxy.instance
        val userInfo = material.resourceUserInfo
        // Earlier state is reused only when it belongs to the same activity.
        val existingState = countDown.state?.takeIf { it.activityId == configuredActivityId }
        // A server value counts only above zero. A material value of 0 still wins over the earlier
        // state because only null falls through. Example: server 0, material null, state 600 gives
        // 600.
        val resolvedCountDownSeconds =
            userInfo?.countDownSec
                ?.takeIf { it > 0 }
                ?: material.activityCountDownSecond
                ?: existingState?.durationSeconds
                ?: 0L
        // Holds a start time in millis: the positive server value, else the matching earlier
        // state's start, else 0.
        val resolvedDurationSeconds =
            userInfo
                ?.activityStartTimeMills
                ?.takeIf { it > 0L }
                ?: existingState?.startTimeMillis
                ?: 0L

        val remaindValue =
            countDown.bindActivity(
                configuredActivityId,
                resolvedCountDownSeconds,
                resolvedDurationSeconds
            )

        // A null from bindActivity is logged, and the bubble is hidden.
        if (remaindValue == null) {
            log(
                "remandValueIsNull",
                mapOf(
                    "now" to SolraNiaTime.currentTimeMillis(),
                    "countDown" to resolvedCountDownSeconds,
                    "durationSec" to resolvedDurationSeconds,
                    "resourceId" to material.id
                )
            )
            return false
        }

        if (existingState != null && existingState.activityId == configuredActivityId) {
            val hasServerStart = (userInfo?.activityStartTimeMills ?: 0L) > 0L
            // When the server has no start time but the local state has one, the local start is
            // reported so the server gets it.
            if (!hasServerStart && existingState.startTimeMillis > 0L) {
                SolraNiaResourceUserInfoReporter.report(
                    SolraNiaResourceUserInfoReporter.ActivityStartInfo(
                        existingState.activityId,
                        existingState.startTimeMillis,
                        existingState.durationSeconds
                    )
                )
            }
        }

        return true
    }

    private fun syncClearCountDown() {
        SolraNiaCountDownActivityServiceProxy.instance.clear()
    }

    private fun syncClearTriggerCode() {
        SolraNiaTriggerActivityCodeServiceProxy.instance.clearMaterialTriggerActivityCode()
    }
}
