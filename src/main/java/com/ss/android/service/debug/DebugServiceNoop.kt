/*
 * Implements IDebugService so that most debug switches read as a fixed default and writes are
 * discarded, because each such var has a constant getter and an empty setter. Hooks that take
 * data, such as the popup, subject list and activity id patches, hand their input back unchanged.
 * Only the environment, BOE, PPE and country queries read live values, from BaseApplication's app
 * config and its key-value store. Apart from the two plain fields at the top, setting a property
 * and reading it back returns the default, not the value set.
 */
package com.ss.android.service.debug

import android.app.Activity
import androidx.annotation.Keep
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG
import com.welsato.h.user_settings.proto.PB_IUserSettings
import com.ss.android.common.utility.context.BaseApplication

@Keep
class DebugServiceNoop : IDebugService {

    /**
     * A real backing field, unlike the custom-accessor properties below, so values written here,
     * and to turnOnLiveTutorPlayAlways, are kept and read back.
     */
    override var isMockOn: Boolean = false
    override var turnOnLiveTutorPlayAlways: Boolean = false

    override fun h5DebugEnable(): Boolean {
        return false
    }

    override fun setShowToastInLoadImgFail(show: Boolean) {

    }

    override fun showToastInLoadImgError(): Boolean {
        return false
    }

    /**
     * The getter is fixed at false and the setter ignores its value, so assignment never takes
     * effect; the same pattern repeats for most vars below.
     */
    override var fullPageResultHeaderDebugMode: Boolean
        get() = false
        set(value) {}

    override var fullPageResultHeaderMockImageLoadFailed: Boolean
        get() = false
        set(value) {}

    override var mockFullPageSubject: Boolean
        get() = false
        set(value) {}

    override fun logDebugLog(tag: String, text: String, inSingleLog: Boolean) {

    }

    /**
     * Empty text for any tag, since logDebugLog stores nothing.
     */
    override fun getDebugLog(tag: String): CharSequence {
        return ""
    }

    override fun clearDebugLog() {

    }

    override fun getDebugLog(): CharSequence {
        return ""
    }

    override var jsWhiteListInject: Boolean
        get() = false
        set(value) {}

    /**
     * Null rather than empty text when asked for the recent log.
     */
    override fun getRecentLog(): String? {
        return null
    }

    override var xDebugger: Boolean
        get() = false
        set(value) {}

    override var ttpMockOutBuild: Boolean
        get() = false
        set(value) {}

    /**
     * Reads 0 on every access, whatever is assigned.
     */
    override var ttpInterceptSwitch: Int
        get() = 0
        set(value) {}

    /**
     * Nullable and always null here, unlike the Boolean flags around it.
     */
    override val forceTTP: Boolean?
        get() = null

    override var forcePPL: Boolean
        get() = false
        set(value) {}

    override var forceDrabeTiaEnabled: Boolean
        get() = false
        set(value) {}

    override var forceEnableNetworkPrewarm: Boolean
        get() = false
        set(value) {}

    override var forceTestPrepEnabled: Boolean
        get() = false
        set(value) {}

    override var forceHomeAskCommonInput: Boolean
        get() = false
        set(value) {}

    override var sseMockEnabled: Boolean
        get() = false
        set(value) {}

    /**
     * An empty URL here and an empty path set below, whatever is assigned.
     */
    override var sseMockBaseUrl: String
        get() = ""
        set(value) {}

    override var sseMockPaths: Set<String>
        get() = emptySet()
        set(value) {}

    override var forceCyroTorCreateEnabled: Boolean
        get() = false
        set(value) {}

    override var forceCyroTorEmbeddedChatEnabled: Boolean
        get() = false
        set(value) {}

    override var forceShowOccasionPopup: Boolean
        get() = false
        set(value) {}

    /**
     * Reads 2 whatever is assigned, unlike the zero defaults of the other Int switches.
     */
    override var forceOccasionPopupContentType: Int
        get() = 2
        set(value) {}

    /**
     * Returns originalResponse untouched, null included, so the server result passes through; the
     * activity code and question id are ignored.
     */
    override suspend fun overrideOccasionPopupResponse(
        originalResponse: PB_EI_POPUP_CONFIG.GetPopupByOccasionResp?,
        triggerActivityCode: String,
        questionId: Long
    ): PB_EI_POPUP_CONFIG.GetPopupByOccasionResp? {
        return originalResponse
    }

    /**
     * False for any remainingMillis, meaning no adjustment was made.
     */
    override fun adjustSolraNiaRemainingMillis(remainingMillis: Long): Boolean {
        return false
    }

    override var solraNiaServerTimeOffsetSeconds: Long
        get() = 0L
        set(value) {}

    /**
     * Always 0 whatever offset is passed, matching the solraNiaServerTimeOffsetSeconds getter.
     */
    override fun adjustSolraNiaServerTimeOffsetSeconds(offsetSeconds: Long): Long {
        return 0L
    }

    /**
     * Hands back the same list, so no debug subject is appended.
     */
    override fun appendDebugFullPageSubjectIfNeeded(
        subjectList: List<PB_IUserSettings.SubjectItem>
    ): List<PB_IUserSettings.SubjectItem> {
        return subjectList
    }

    /**
     * Returns activityId as given, including null, and resourceId is unused.
     */
    override fun patchSolraNiaActivityId(
        activityId: String?,
        resourceId: String
    ): String? {
        return activityId
    }

    override suspend fun resetNewUserImmediately(activity: Activity) {
    }

    /**
     * Pairs with saveLastCrash, which stores nothing, so this is always empty.
     */
    override fun getLastCrash(): String {
        return ""
    }

    override fun saveLastCrash(crash: String) {
    }

    override var answerModeDebugMode: Int
        get() = 0
        set(value) {}

    override var studyModeDebugMode: Int
        get() = 0
        set(value) {}

    override var tutorTabDebugMode: Int
        get() = 0
        set(value) {}

    override var debugMusicGuide: Boolean
        get() = false
        set(value) {}

    override var debugMusicFocusTimer: Boolean
        get() = false
        set(value) {}

    /**
     * One of the flags that reads true rather than false, though its setter still ignores writes.
     */
    override var enableLocalMusic: Boolean
        get() = true
        set(value) {}

    override var enablePrecreateWebView: Boolean
        get() = true
        set(value) {}

    override var showMusicDebugInfo: Boolean
        get() = false
        set(value) {}

    /**
     * localRender, renderTranslucent and renderShadow also read true on every access.
     */
    override var localRender: Boolean
        get() = true
        set(value) {}

    override var renderTranslucent: Boolean
        get() = true
        set(value) {}

    override var renderShadow: Boolean
        get() = true
        set(value) {}

    override var showAudioStartCostToast: Boolean
        get() = false
        set(value) {}

    override fun setupMonitorView() {
    }

    override var showMonitorView: Boolean
        get() = false
        set(value) {}

    override val lastAlgorithmResult: String?
        get() = null

    /**
     * The setter is empty, so assigning a new env has no effect, while the getter reads live
     * storage.
     */
    override var envHeader: String
        get() {
            // Stored env value, falling back to the app's default env name
            val appInfo = BaseApplication.instance.getAppConfig()
            // The elvis turns a null result from getString into an empty header string.
            return appInfo.kvStore.keva.getString("key_env_value", appInfo.boeEnvName) ?: ""
        }
        set(value) {}

    override fun cleanDidIfEnvChanged() {
    }

    /**
     * Reads the live flag from app config, which switchBoe leaves unchanged.
     */
    override fun isBoeEnabled(): Boolean {
        return BaseApplication.instance.getAppConfig().isBoe
    }

    override fun switchBoe(isBoe: Boolean) {

    }

    /**
     * Read from app config; switchPPE does not alter it.
     */
    override fun isPpeEnabled(): Boolean {
        return BaseApplication.instance.getAppConfig().isPpe()
    }

    override fun switchPPE(isPPE: Boolean) {

    }

    override fun showLiveTutor(tutorId: Long, sessionId: Long) {

    }

    override var checkLogParams: Boolean
        get() = false
        set(value) {}

    override fun getServerHost(): String {
        return ""
    }

    override var openPageCache: PB_EI_COMMERCE_PLUS.GetInitialSellInfoResp?
        get() = null
        set(value) {}

    /**
     * Comes from app config, and setCountryCode ignores its argument, so this never shows a debug
     * override.
     */
    override fun getDebugCountryCode(): String {
        return BaseApplication.instance.getAppConfig().getCountryCode()
    }

    override fun setCountryCode(code: String) {
    }

    override var debugPrivacyDialog: Boolean
        get() = false
        set(value) {}

    override var debugShowCourse: Boolean
        get() = false
        set(value) {}

    override var debugShowPointsCommunity: Boolean
        get() = false
        set(value) {}

    /**
     * Reads -1 on every access, whatever is assigned.
     */
    override var copilotInputGuideTime: Long
        get() = -1L
        set(value) {}

    override fun debugCopy(text: String) {

    }

    override var languageTag: String
        get() = ""
        set(value) {}

    override var questionId: String
        get() = ""
        set(value) {}

    override var webInjectUrl: String
        get() = ""
        set(value) {}

    override var debugDDLReminderBubble: Boolean
        get() = false
        set(value) {}

    override var debugDDLReminderPopup: Boolean
        get() = false
        set(value) {}

    /**
     * The getter is false and setGeckoDebug is empty, so the two never disagree.
     */
    override fun isGeckoDebug(): Boolean = false

    override fun setGeckoDebug(value: Boolean) {}

    override fun isNewUser(): Boolean = false

    /**
     * False for either requested mode, and the activity is left untouched.
     */
    override suspend fun switchNewUserMode(isNewUser: Boolean, activity: Activity): Boolean = false
}
