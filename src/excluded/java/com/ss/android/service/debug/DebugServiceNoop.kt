package com.ss.android.service.debug

import android.app.Activity
import androidx.annotation.Keep
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG
import com.welsato.h.user_settings.proto.PB_IUserSettings
import com.ss.android.common.utility.context.BaseApplication

/**
 * Only the mock and live-tutor flags keep state, in memory; other setters discard their value and
 * getters return fixed defaults.
 */
@Keep
class DebugServiceNoop : IDebugService {

    /**
     * Not persisted: both flags start false for every new instance.
     */
    private var isMockOn = false
    private var turnOnLiveTutorPlayAlways = false

    override fun isMockOn(): Boolean {
        return isMockOn
    }

    override fun setMockOn(isMockOn: Boolean) {
        this.isMockOn = isMockOn
    }

    override fun getTurnOnLiveTutorPlayAlways(): Boolean {
        return turnOnLiveTutorPlayAlways
    }

    override fun setTurnOnLiveTutorPlayAlways(turnOnLiveTutorPlayAlways: Boolean) {
        this.turnOnLiveTutorPlayAlways = turnOnLiveTutorPlayAlways
    }

    override fun h5DebugEnable(): Boolean {
        return false
    }

    override fun setShowToastInLoadImgFail(show: Boolean) {

    }

    override fun showToastInLoadImgError(): Boolean {
        return false
    }

    override fun setFullPageResultHeaderDebugMode(value: Boolean) {

    }

    override fun getFullPageResultHeaderDebugMode(): Boolean {
        return false
    }

    override fun setFullPageResultHeaderMockImageLoadFailed(value: Boolean) {

    }

    override fun getFullPageResultHeaderMockImageLoadFailed(): Boolean {
        return false
    }

    override fun setMockFullPageSubject(value: Boolean) {

    }

    override fun getMockFullPageSubject(): Boolean {
        return false
    }

    override fun logDebugLog(tag: String, text: String, inSingleLog: Boolean) {

    }

    override fun getDebugLog(tag: String): CharSequence {
        return ""
    }

    override fun clearDebugLog() {

    }

    override fun getDebugLog(): CharSequence {
        return ""
    }

    override fun setJsWhiteListInject(disable: Boolean) {
    }

    override fun getJsWhiteListInject(): Boolean {
        return false
    }

    /**
     * Null rather than the empty string that getDebugLog returns.
     */
    override fun getRecentLog(): String? {
        return null
    }

    override fun getXDebugger(): Boolean {
        return false
    }

    override fun setXDebugger(value: Boolean) {
    }

    override fun setTtpMockOutBuild(value: Boolean) {
    }

    override fun getTtpMockOutBuild(): Boolean {
        return false
    }

    override fun setTtpInterceptSwitch(value: Int) {
    }

    override fun getTtpInterceptSwitch(): Int {
        return 0
    }

    /**
     * Null rather than false; callers must handle the nullable result.
     */
    override fun getForceTTP(): Boolean? {
        return null
    }

    override fun getForcePPL(): Boolean {
        return false
    }

    override fun setForcePPL(forcePPL: Boolean) {

    }

    override fun getForceDrabeTiaEnabled(): Boolean {
        return false
    }

    override fun setForceDrabeTiaEnabled(enabled: Boolean) {

    }

    override fun getForceEnableNetworkPrewarm(): Boolean {
        return false
    }

    override fun setForceEnableNetworkPrewarm(value: Boolean) {

    }

    override fun getForceTestPrepEnabled(): Boolean {
        return false
    }

    override fun setForceTestPrepEnabled(enabled: Boolean) {

    }

    override fun getForceHomeAskCommonInput(): Boolean {
        return false
    }

    override fun setForceHomeAskCommonInput(value: Boolean) {

    }

    override fun getSseMockEnabled(): Boolean {
        return false
    }

    override fun setSseMockEnabled(value: Boolean) {

    }

    override fun getSseMockBaseUrl(): String {
        return ""
    }

    override fun setSseMockBaseUrl(value: String) {

    }

    override fun getSseMockPaths(): Set<String> {
        return emptySet()
    }

    override fun setSseMockPaths(value: Set<String>) {

    }

    override fun getForceCyroTorCreateEnabled(): Boolean {
        return false
    }

    override fun setForceCyroTorCreateEnabled(enabled: Boolean) {

    }

    override fun getForceCyroTorEmbeddedChatEnabled(): Boolean {
        return false
    }

    override fun setForceCyroTorEmbeddedChatEnabled(enabled: Boolean) {

    }

    override fun getForceShowOccasionPopup(): Boolean {
        return false
    }

    override fun setForceShowOccasionPopup(value: Boolean) {

    }

    /**
     * Returns 2, not the 0 that the other Int getters here return.
     */
    override fun getForceOccasionPopupContentType(): Int {
        return 2
    }

    override fun setForceOccasionPopupContentType(value: Int) {

    }

    /**
     * Passes the response through unchanged, including null.
     */
    override suspend fun overrideOccasionPopupResponse(
        originalResponse: PB_EI_POPUP_CONFIG.GetPopupByOccasionResp?,
        triggerActivityCode: String,
        questionId: Long
    ): PB_EI_POPUP_CONFIG.GetPopupByOccasionResp? {
        return originalResponse
    }

    /**
     * The remaining time is left unadjusted.
     */
    override fun adjustSolraNiaRemainingMillis(remainingMillis: Long): Boolean {
        return false
    }

    override fun getSolraNiaServerTimeOffsetSeconds(): Long {
        return 0L
    }

    override fun setSolraNiaServerTimeOffsetSeconds(seconds: Long) {

    }

    /**
     * Ignores the requested offset and always returns 0.
     */
    override fun adjustSolraNiaServerTimeOffsetSeconds(offsetSeconds: Long): Long {
        return 0L
    }

    /**
     * Returns the list as given; no debug subject is appended.
     */
    override fun appendDebugFullPageSubjectIfNeeded(
        subjectList: List<PB_IUserSettings.SubjectItem>
    ): List<PB_IUserSettings.SubjectItem> {
        return subjectList
    }

    /**
     * Returns activityId unchanged, including null; resourceId is ignored.
     */
    override fun patchSolraNiaActivityId(
        activityId: String?,
        resourceId: String
    ): String? {
        return activityId
    }

    /**
     * Does nothing and returns at once.
     */
    override suspend fun resetNewUserImmediately(activity: Activity) {
    }

    override fun getLastCrash(): String {
        return ""
    }

    override fun saveLastCrash(crash: String) {
    }

    override fun getAnswerModeDebugMode(): Int {
        return 0
    }

    override fun setAnswerModeDebugMode(mode: Int) {
    }

    override fun getStudyModeDebugMode(): Int {
        return 0
    }

    override fun setStudyModeDebugMode(mode: Int) {
    }

    override fun getTutorTabDebugMode(): Int {
        return 0
    }

    override fun setTutorTabDebugMode(mode: Int) {
    }

    override fun getDebugMusicGuide(): Boolean {
        return false
    }

    override fun setDebugMusicGuide(value: Boolean) {
    }

    override fun getDebugMusicFocusTimer(): Boolean {
        return false
    }

    override fun setDebugMusicFocusTimer(value: Boolean) {
    }

    /**
     * Local music, WebView precreation and the render flags default to true, unlike most getters
     * here.
     */
    override fun getEnableLocalMusic(): Boolean {
        return true
    }

    override fun setEnableLocalMusic(value: Boolean) {
    }

    override fun getEnablePrecreateWebView(): Boolean {
        return true
    }

    override fun setEnablePrecreateWebView(value: Boolean) {
    }

    override fun getShowMusicDebugInfo(): Boolean {
        return false
    }

    override fun setShowMusicDebugInfo(value: Boolean) {
    }

    override fun getLocalRender(): Boolean {
        return true
    }

    override fun setLocalRender(value: Boolean) {
    }

    override fun getRenderTranslucent(): Boolean {
        return true
    }

    override fun setRenderTranslucent(value: Boolean) {
    }

    override fun getRenderShadow(): Boolean {
        return true
    }

    override fun setRenderShadow(value: Boolean) {
    }

    override fun getShowAudioStartCostToast(): Boolean {
        return false
    }

    override fun setShowAudioStartCostToast(value: Boolean) {
    }

    override fun setupMonitorView() {
    }

    override fun getShowMonitorView(): Boolean {
        return false
    }

    override fun setShowMonitorView(value: Boolean) {
    }

    override fun getLastAlgorithmResult(): String? {
        return null
    }

    override fun getEnvHeader(): String {
        // Stored env value, falling back to the app's default env name
        val appInfo = BaseApplication.instance.getAppInfo()
        // The elvis operator turns a null result into an empty string, so the header is never
        // null.
        return appInfo.kvStore.keva.getString("key_env_value", appInfo.boeEnvName) ?: ""
    }

    override fun setEnvHeader(envName: String) {

    }

    override fun cleanDidIfEnvChanged() {
    }

    /**
     * Reads from app info; switchBoe and switchPPE here leave it unchanged.
     */
    override fun isBoeEnabled(): Boolean {
        return BaseApplication.instance.getAppInfo().isBoe()
    }

    override fun switchBoe(isBoe: Boolean) {

    }

    override fun isPpeEnabled(): Boolean {
        return BaseApplication.instance.getAppInfo().isPpe()
    }

    override fun switchPPE(isPPE: Boolean) {

    }

    override fun showLiveTutor(tutorId: Long, sessionId: Long) {

    }

    override fun getCheckLogParams(): Boolean {
        return false
    }

    override fun setCheckLogParams(value: Boolean) {

    }

    override fun getServerHost(): String {
        return ""
    }

    override fun getOpenPageCache(): PB_EI_COMMERCE_PLUS.GetInitialSellInfoResp? {
        return null
    }

    override fun setOpenPageCache(pageConfig: PB_EI_COMMERCE_PLUS.GetInitialSellInfoResp?) {
    }

    /**
     * Returns the app's country code; setCountryCode here does not change it.
     */
    override fun getDebugCountryCode(): String {
        return BaseApplication.instance.getAppInfo().countryCode
    }

    override fun setCountryCode(code: String) {
    }

    override fun getDebugPrivacyDialog(): Boolean {
        return false
    }

    override fun setDebugPrivacyDialog(value: Boolean) {

    }

    /**
     * Returns -1, distinct from the 0 defaults of the other numeric getters.
     */
    override fun getCopilotInputGuideTime(): Long {
        return -1L
    }

    override fun setCopilotInputGuideTime(value: Long) {

    }

    override fun debugCopy(text: String) {

    }
}
