/*
 * Builds and opens the real tutor consume-confirmation Lynx popup. launch checks its preconditions
 * and reads preferences, equity and membership state. It then assembles a tracking map and a
 * popup-data map, resolves the popup template URL and opens the popup with both maps serialized
 * together. Optional inputs become popup keys only when they carry a usable value.
 */
package com.pribelor.business.concurrent_solving.interaction

import android.Manifest
import com.pribelor.business.concurrent_solving.debug.CyroTorLogger
import com.ss.android.common.utility.extension.toBitString
import com.ss.android.common.utility.utils.PermissionUtils
import com.ss.android.infrastructure.storage.ZenraVioPreferences
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.android.service.lynx.bean.LynxData
import com.ss.common.ehiaccount.provider.EquityProvider
import com.ss.commonbusiness.context.BaseActivity
import app.cyrotor.action.CyroTorCymemexConfirmationRequest
import app.lifecycle3.ActivityStackManager
import app.lynx.gson.toJsonSafe
import app.membership.MembershipServiceProxy
import spark.bridge.SparkServiceDelegate
import java.net.URI

internal object CyroTorCymemexConfirmationLauncher {
    suspend fun launch(
        activity: BaseActivity,
        targetPageId: String,
        request: CyroTorCymemexConfirmationRequest,
        questionImageUrl: String?,
        gradeKey: Long?,
        returnToken: String?,
        purchaseRefreshTime: Long?
    ) {
        // Throws IllegalArgumentException for an empty or whitespace-only page id.
        require(targetPageId.isNotBlank())
        // Throws IllegalStateException unless the given activity is the current top valid
        // activity; the activity is not used for anything else here.
        check(ActivityStackManager.getTopValidActivity() == activity)
        val tutorPreferences = ZenraVioPreferences
        // A non-empty V133 collection turns on subject-list mode and selects which collection is
        // sent in the common data below.
        val useSubjectList = tutorPreferences.tutorV133Collection.isNotEmpty()
        val summary = EquityProvider.equitySummary.value
        // When purchaseRefreshTime is given, it is reported as the balance in place of
        // EquityProvider's remaining points.
        val balance = purchaseRefreshTime ?: EquityProvider.getRemainPoints()
        val requiredCost = EquityProvider.pointsTotal
        CyroTorLogger.debugLazy("CyroTorPurchase") {
            "launch consume popup, targetPageId=$targetPageId, hasReturnToken=${returnToken != null}, " +
                "balance=$balance, cost=$requiredCost, purchaseRefreshTime=$purchaseRefreshTime, " +
                "summaryLoaded=${summary != null}"
        }
        // These are fixed tracking fields; get_permission carries the record-audio permission
        // result converted with toBitString.
        val trackData = mapOf<String, Any?>(
            "desired_ticket" to 0,
            "get_permission" to PermissionUtils.hasPermission(Manifest.permission.RECORD_AUDIO).toBitString(),
            "hit_free" to 0,
            "from_source" to request.fromSource,
            "page" to "thread_solving_page",
            "from_scene" to "real_tutor",
            "ocr_subject" to request.ocrSubject
        )
        // Balance and cost are sent under both point and coin keys with the same values.
        // balanceTimes reads equitySummary again instead of using the summary snapshot, and
        // defaults to 0.
        val commonData = mapOf<String, Any?>(
            "askType" to 0,
            "balanceTicket" to 0,
            "balancePoint" to balance,
            "costPoint" to requiredCost,
            "askTutorInformationCollection" to if (useSubjectList) {
                tutorPreferences.tutorV133Collection
            } else {
                tutorPreferences.tutorCollection
            },
            "askTutorMap" to "",
            "isPlus" to MembershipServiceProxy.instance.isSubscribed(),
            "isCommercialRegion" to MembershipServiceProxy.instance.isSubscribeFuncOpen(),
            "hideConsumePopup" to false,
            "isSubjectList" to useSubjectList,
            "mainSubject" to request.mainSubject,
            "subSubject" to request.subSubject,
            "balanceCoin" to balance,
            "costCoins" to requiredCost,
            "priorityPlusInfo" to summary?.priorityPlusInfo,
            "balanceTimes" to (EquityProvider.equitySummary.value?.remainCrowd ?: 0L),
            "remainRealTutorDailyFreeCnt" to summary?.remainRealTutorDailyFreeCnt
        )
        require(targetPageId.isNotBlank())
        // With Kotlin map plus, later maps win on key collisions, so targetPageId and entryScene
        // override common data and the optional entries override both.
        val popupData = commonData + mapOf(
            "targetPageId" to targetPageId,
            "entryScene" to "real_tutor"
        ) + buildMap<String, String> {
            // Each optional entry is added only when it is non-null and non-blank.
            request.questionId.takeIf(String::isNotBlank)?.let { put("questionID", it) }
            questionImageUrl?.takeIf(String::isNotBlank)?.let { imageUrl ->
                // Local file paths are handed to the popup as file URIs.
                put("questionImageUrl", if (imageUrl.startsWith('/')) URI("file", "", imageUrl, null).toASCIIString() else imageUrl)
            }
            // gradeKey is added only when positive: 0 or -3 is omitted, and 12 becomes "12".
            gradeKey?.takeIf { it > 0L }?.let { put("gradeKey", it.toString()) }
            // A token also adds returnScene, so the two keys are either both present or both
            // absent.
            returnToken?.takeIf(String::isNotBlank)?.let { token ->
                put("returnScene", "real_tutor")
                put("returnToken", token)
            }
        }
        // The template path is first resolved to a Lynx URL, then wrapped as a popup URL.
        val popupUrl = SparkServiceDelegate.getLynxPopUrl(
            LynxWidgetDelegate.getLynxUrl(
                "lynx-tutor",
                "TutorProChannel/RealTutorConsumePopup/template.js"
            )
        )
        SparkServiceDelegate.openPopupWithResult(popupUrl, LynxData(trackData, popupData).toJsonSafe())
    }
}
