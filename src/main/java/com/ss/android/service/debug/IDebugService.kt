package com.ss.android.service.debug

import android.app.Activity
import androidx.annotation.Keep
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.GetInitialSellInfoResp
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG.GetPopupByOccasionResp
import com.welsato.h.user_settings.proto.PB_IUserSettings.SubjectItem

@Keep
interface IDebugService {

    /**
     * Declared empty so that extension members can be attached to IDebugService.Companion.
     */
    companion object

    /**
     * 切换 ppe
     */
    fun switchPPE(isPPE: Boolean)

    /**
     * 获取是否处于ppe运行中
     * @return {Boolean}
     */
    fun isPpeEnabled(): Boolean

    /**
     * 切换 boe
     */
    fun switchBoe(isBoe: Boolean)

    /**
     * 获取是否处于boe运行中
     * @return {Boolean}
     */
    fun isBoeEnabled(): Boolean

    /**
     * 最近一次算法结果
     */
    val lastAlgorithmResult: String?

    /**
     * 展示 Live Tutor
     */
    fun showLiveTutor(questionId: Long, solutionId: Long)

    /**
     * 按 tag 获取调试日志
     */
    fun getDebugLog(tag: String): CharSequence

    /**
     * 是否显示music调试弹层
     */
    var showMusicDebugInfo: Boolean

    /**
     * 是否显示监控视图
     */
    var showMonitorView: Boolean

    // 是否显示音频启动耗时
    var showAudioStartCostToast: Boolean

    fun h5DebugEnable(): Boolean

    var renderShadow: Boolean
    var renderTranslucent: Boolean

    fun setupMonitorView()

    fun patchSolraNiaActivityId(activityId: String?, resourceId: String): String?
    fun adjustSolraNiaRemainingMillis(remainingMillis: Long): Boolean

    /**
     * Debug / staging: shift server clock used by home bubble countdown (seconds).
     * Returns applied offset after update.
     */
    fun adjustSolraNiaServerTimeOffsetSeconds(deltaSeconds: Long): Long
    /**
     * Measured in seconds, the same unit as the delta passed to
     * adjustSolraNiaServerTimeOffsetSeconds.
     */
    var solraNiaServerTimeOffsetSeconds: Long

    fun appendDebugFullPageSubjectIfNeeded(subjectList: List<SubjectItem>): List<SubjectItem>

    var mockFullPageSubject: Boolean

    var fullPageResultHeaderDebugMode: Boolean
    var fullPageResultHeaderMockImageLoadFailed: Boolean

    /**
     * Debug / staging: force the common input in home Ask.
     */
    var forceHomeAskCommonInput: Boolean

    /**
     * 检查埋点参数
     */
    var checkLogParams: Boolean

    var debugMusicGuide: Boolean
    var debugMusicFocusTimer: Boolean
    var debugPrivacyDialog: Boolean
    var debugShowCourse: Boolean
    var debugShowPointsCommunity: Boolean

    var jsWhiteListInject: Boolean

    var localRender: Boolean

    var isMockOn: Boolean

    /**
     * Nullable, so callers must handle a third state besides true and false.
     */
    val forceTTP: Boolean?

    /**
     * 设置国家码
     */
    fun setCountryCode(code: String)


    /**
     * 获取国家码
     */
    fun getDebugCountryCode(): String

    /** The language tag, question id and web page URL set on the debug panel. */
    var languageTag: String
    var questionId: String
    var webInjectUrl: String

    var debugDDLReminderBubble: Boolean
    var debugDDLReminderPopup: Boolean

    fun isGeckoDebug(): Boolean
    fun setGeckoDebug(value: Boolean)

    /** New-user mode: whether its marker file exists, and switching it on or off for this activity. */
    fun isNewUser(): Boolean
    suspend fun switchNewUserMode(isNewUser: Boolean, activity: Activity): Boolean


    /**
     * 获取前一次crashLog
     */
    fun getLastCrash(): String

    /**
     * 获取最近日志
     */
    fun getRecentLog(): String?

    /**
     * 保存Crash Log
     */
    fun saveLastCrash(crash: String)

    var envHeader: String
    var sseMockEnabled: Boolean
    var sseMockBaseUrl: String
    /**
     * A Set, so a path listed twice counts only once.
     */
    var sseMockPaths: Set<String>

    fun getServerHost(): String

    fun debugCopy(text: String)


    fun clearDebugLog()


    /**
     * This overload takes no tag, unlike getDebugLog(tag).
     */
    fun getDebugLog(): CharSequence

    fun logDebugLog(tag: String, text: String, inSingleLog: Boolean)


    /**
     * Null means nothing is cached. Callers must check for it before reading.
     */
    var openPageCache: GetInitialSellInfoResp?

    var turnOnLiveTutorPlayAlways: Boolean

    /**
     * Suspends, so it must be called from a coroutine. The Activity is only passed in for the call
     * and is not stored by this interface.
     */
    suspend fun resetNewUserImmediately(activity: Activity)

    var forceShowOccasionPopup: Boolean
    var forceOccasionPopupContentType: Int

    /**
     * 强制设定时间作为输入引导弹窗文案选取依据
     */
    var copilotInputGuideTime: Long

    /**
     * 环境变化时清理 did 并重新激活
     */
    fun cleanDidIfEnvChanged()

    /**
     * Both the original response and the result may be null. Callers must handle a null result
     * even when the original was non-null.
     */
    suspend fun overrideOccasionPopupResponse(
        originalResponse: GetPopupByOccasionResp?,
        triggerActivityCode: String,
        questionId: Long,
    ): GetPopupByOccasionResp?

    var enableLocalMusic: Boolean

    var enablePrecreateWebView: Boolean

    var forcePPL: Boolean

    var ttpInterceptSwitch: Int
    var ttpMockOutBuild: Boolean

    var xDebugger: Boolean

    var forceEnableNetworkPrewarm: Boolean

    var studyModeDebugMode: Int

    var tutorTabDebugMode: Int

    var answerModeDebugMode: Int

    var forceTestPrepEnabled: Boolean

    var forceDrabeTiaEnabled: Boolean

    var forceCyroTorCreateEnabled: Boolean

    var forceCyroTorEmbeddedChatEnabled: Boolean

    fun setShowToastInLoadImgFail(show: Boolean)

    fun showToastInLoadImgError(): Boolean
}
