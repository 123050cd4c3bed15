/*
 * Holds the tutor configuration and opens the ask-tutor flow. At construction both LiveData fields
 * are seeded from the JSON cached in SseReporter. getZenraVio then fetches fresh config on an IO
 * coroutine, stores its parts back into SseReporter, posts it to both LiveData fields and may
 * prefetch a placeholder video. askTutor reads those cached collection JSONs and equity values to
 * build the payload for the Lynx ask-tutor dialog, so its content depends on the last successful
 * refresh. The other overrides forward to the router or to the report dispatcher.
 */
package com.pribelor.business.solving.service

import android.Manifest
import android.content.Context
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.pribelor.business.solving.machine.utils.ReadQuestionReport
import com.pribelor.business.solving.machine.utils.ReportDispatcher
import com.pribelor.common.business.utility.tosimage.TosImage
import com.google.gson.Gson
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.GetUserEquitySummaryV3Resp
import com.welsato.h.question.proto.PB_QUESTION.GetZenraVioReq
import com.welsato.h.question.proto.PB_QUESTION.GetZenraVioResp
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.HashUtils
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.common.utility.extension.launchSafely
import com.ss.android.common.utility.extension.toReportValue
import com.ss.android.common.utility.net.SimpleDownloader
import com.ss.android.common.utility.utils.PermissionUtils
import com.ss.android.infrastructure.storage.SseReporter
import com.ss.android.service.lynx.LynxWidgetDelegate
import com.ss.android.service.lynx.bean.LynxData
import com.ss.android.service.web.api.WebDelegate
import com.ss.commonbusiness.context.BaseActivity
import com.ss.common.ehiaccount.provider.EquityProvider
import oblelia.PPLServiceProxy as ObleLiaConfigManager
import io.reactivex.internal.functions.Functions
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import logging.AppLogger
import app.core.base.tutor.process.TutorRouter
import app.lynx.gson.toJsonSafe
import api.response.ResponseChecker as ResponseUtils
import app.membership.MembershipServiceProxy as PlusSubscriptionManager
import solveapi.AskTutorService
import solveapi.SolveStatusInfo

@Keep
class SolvingServiceImpl : AskTutorService {
    companion object

    /**
     * Parsed form of the config; getZenraVio posts it together with the raw string below, so the
     * two stay in step.
     */
    @JvmField
    val tutorConfResponseDataLiveData: MutableLiveData<GetZenraVioResp?>
    @JvmField
    val tutorConfResStringLiveData: MutableLiveData<String?>

    /**
     * Keeps the latest refresh so a new getZenraVio call can cancel the previous one.
     */
    private var refreshZenraVioJob: Job? = null

    /**
     * Seeds both LiveData fields from the JSON cached by the last successful refresh, so observers
     * get a value before getZenraVio finishes.
     */
    init {
        val tutorConfData = SseReporter.zenraVioJson


        tutorConfResStringLiveData = MutableLiveData(
            tutorConfData
        )

        // Parsed from the same cached string, so both fields start from one snapshot.
        val zenraVioResp = GsonUtils.fromJson(tutorConfData, GetZenraVioResp::class.java)

        tutorConfResponseDataLiveData = MutableLiveData(zenraVioResp)
    }

    override fun askTutor(
        context: Context,
        questionId: String,
        mainSubject: Int,
        subSubject: Int,
        askTutorMap: String,
        fromPage: String?,
        hideConsumePopup: Boolean,
        fromSource: String?,
        page: String?,
        fromScene: String?,
        ocrSubject: String?
    ) {
        // A non-empty V133 JSON turns on subject-list mode. getZenraVio writes an empty string
        // when the response has no selections, so this length check then falls back to
        // tutorCollectionJson.
        val isSubjectList = (SseReporter.tutorV133CollectionJson.length > 0)
        AppLogger.d(
            "SolvingServiceImpl",
            "call askTutor, isSubjectList: $isSubjectList, mainSubject: $mainSubject, subSubject: $subSubject"
        )

        // Report fields for the dialog; desired_ticket and hit_free are fixed at 0, and
        // get_permission reflects whether RECORD_AUDIO is granted.
        val exposureReportMap = mapOf(
            "desired_ticket" to 0,
            "get_permission" to PermissionUtils.hasPermission(Manifest.permission.RECORD_AUDIO).toReportValue(),
            "hit_free" to 0,
            "from_source" to fromSource,
            "page" to page,
            "from_scene" to fromScene,
            "ocr_subject" to ocrSubject,
        )
        // balancePoint and balanceCoin both come from getRemainPoints, and costPoint and costCoins
        // both come from pointsTotal, so each pair carries the same value. balanceTimes falls back
        // to 0L when there is no equity summary.
        val lynxInfo = mapOf(
            "questionID" to questionId,
            "askType" to 0,
            "balanceTicket" to 0,
            "balancePoint" to EquityProvider.getRemainPoints(),
            "costPoint" to EquityProvider.pointsTotal,
            "askTutorInformationCollection" to
                (if (isSubjectList) SseReporter.tutorV133CollectionJson else SseReporter.tutorCollectionJson),
            "askTutorMap" to askTutorMap,
            "isPlus" to (PlusSubscriptionManager.isSubscribed()),
            "isCommercialRegion" to (PlusSubscriptionManager.isSubscribeFuncOpen()), // 是否商业化地区
            "hideConsumePopup" to hideConsumePopup,
            "isSubjectList" to isSubjectList,
            "mainSubject" to mainSubject,
            "subSubject" to subSubject,
            "balanceCoin" to EquityProvider.getRemainPoints(),
            "costCoins" to EquityProvider.pointsTotal,
            "priorityPlusInfo" to (EquityProvider.equitySummary.value as GetUserEquitySummaryV3Resp?)?.priorityPlusInfo,
            "balanceTimes" to ((EquityProvider.equitySummary.value as GetUserEquitySummaryV3Resp?)?.remainCrowd
                    ?: 0L)
        )
        // Both maps are serialized together into one JSON string for the dialog.
        val data = LynxData(exposureReportMap, lynxInfo)
        LynxWidgetDelegate.launchAskTutorDialog(context, data.toJsonSafe())
    }

    /**
     * Maps a free trial to 0 and any other case to 1.
     */
    private fun getDesiredTicket(freeTrial: Boolean): Int {
        return if (freeTrial) 0 else 1
    }

    override fun getZenraVio() {
        AppLogger.d("SolvingServiceImpl", "getZenraVio")
        // Cancelling first stops an earlier refresh that is still running from posting older
        // config after a newer call.
        refreshZenraVioJob?.cancel()
        // Runs on the IO dispatcher. That is why the results below go out through postValue rather
        // than setValue.
        refreshZenraVioJob = GlobalScope.launchSafely(Dispatchers.IO) {
            val response = WebDelegate.getResponseString2Pb(
                "/ehi/tutor/get_tutor_config",
                GetZenraVioReq(),
                GetZenraVioResp::class.java
            )
            // Success is checked twice: once for the transport and once for baseResp. If either
            // check fails, only create-question is turned off, and the cached JSON stays as it
            // was.
            if (response.isSuccess) {
                val resp = response.data as GetZenraVioResp?
                if (resp != null && resp.baseResp != null && ResponseUtils.isSuccess(resp.baseResp)) {
                    // Overwritten only when present; a response without tutorCollection keeps the
                    // previous JSON.
                    resp.tutorCollection?.let { content ->
                        SseReporter.tutorCollectionJson = Gson().toJson(content)
                    }

                    // A null collection, null selections and an empty list all store an empty
                    // string. That empty string is what turns off subject-list mode in askTutor.
                    if (resp.tutorV133Collection?.selections?.isNotEmpty() != true) {
                        SseReporter.tutorV133CollectionJson = ""
                    } else {
                        SseReporter.tutorV133CollectionJson = Gson().toJson(resp.tutorV133Collection)
                    }

                    // Create-question is turned on only here. A successful response without this
                    // collection leaves the flag unchanged.
                    resp.createQuestionCollection?.let { collection ->
                        SseReporter.setCreateQuestionEnabled(true)
                        SseReporter.createQuestionCollectionJson = Gson().toJson(collection)
                    }
                    // Cleared only after a fully successful response.
                    SseReporter.needRefreshZenraVio = false

                    tutorConfResStringLiveData.postValue(response.resultString)
                    tutorConfResponseDataLiveData.postValue(resp)

                    // Cached for the next construction's init; a null resultString is stored as an
                    // empty string.
                    SseReporter.zenraVioJson = response.resultString ?: ""

                    ObleLiaConfigManager.saveObleLiaConfig(resp.pplChatConfig)

                    //预加载Tab Video
                    val coverUrl = resp.tutorTabContent?.tutorTabExample?.placeholderVideo
                    val videoKey = resp.tutorTabContent?.tutorTabExample?.placeholderVideoUri

                    if (coverUrl != null && videoKey != null && (coverUrl.startsWith("http://") || coverUrl.startsWith(
                            "https://"
                        ))
                    ) {
                        // Hashing the key gives each video URI a fixed file name under
                        // files/ask_tutor_video, so the same URI always maps to the same path.
                        val name = HashUtils.hash(videoKey)
                        val absolutePath =
                            File(BaseApplication.getInstance().filesDir, "ask_tutor_video/$name").absolutePath
                        // Both consumers are empty, so the download result and any error are
                        // ignored.
                        SimpleDownloader.downloadFromNet(coverUrl, absolutePath).subscribe(Functions.emptyConsumer(), Functions.emptyConsumer())
                    }
                    resp.askAITutorLiveConfig?.let { config ->
                        SseReporter.askAITutorLiveConfigJson = Gson().toJson(config)
                    }
                    AppLogger.d(
                        "SolvingServiceImpl",
                        "tutor tab enable ${resp.tutorTabContent?.showTutorTab}"
                    )
                } else {
                    SseReporter.setCreateQuestionEnabled(false)
                }
            } else {
                SseReporter.setCreateQuestionEnabled(false)
            }
        }
    }

    /**
     * Exposed as read-only LiveData; only getZenraVio posts new values.
     */
    override fun getTutorConfResStringLiveData(): LiveData<String?> = tutorConfResStringLiveData

    override fun gotoTutorProcessPage(
        activity: BaseActivity,
        tosImg: TosImage?,
        localImgPath: String?,
        chatInfoData: SolveStatusInfo,
        traceId: String?,
        isReAsk: Boolean
    ) {
        TutorRouter.gotoTutorProcessPage(activity, tosImg, localImgPath, chatInfoData, traceId, isReAsk)
    }

    override fun reportReadQuestion(questionId: Long, solutionId: Long) {
        ReportDispatcher.report(ReadQuestionReport(questionId, solutionId))
    }

    /**
     * Same snapshot as the string LiveData, but parsed.
     */
    fun getTutorConfResDataLiveData(): LiveData<GetZenraVioResp?> = tutorConfResponseDataLiveData

    override fun showConsumeDialog(context: Context, fromSource: String?, page: String) {
        // Opens the same dialog with an empty question id, subject 0/0 and hideConsumePopup set to
        // false. Subject-list mode still follows the cached V133 JSON.
        askTutor(context, "", 0, 0, "", "", false, fromSource, page)
    }
}
