/*
 * Gives the app one fixed entry point for debug settings and debug actions, and passes each of
 * them on to an IDebugService implementation that the service locator resolves when the proxy is
 * constructed. The proxy has no state of its own besides that delegate. Every function, suspend
 * function and property accessor calls the same-named member on the delegate with the same
 * arguments, and returns its result unchanged. Callers usually reach it through the companion's
 * shared instance. Only the static-style logDebugLog shortcut adds behaviour, by routing through
 * that instance.
 */
package app.debug2

import android.app.Activity
import app.servicelocator.ServiceLocator
import com.welsato.h.ei_commerce.proto.PB_EI_COMMERCE_PLUS.GetInitialSellInfoResp
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG.GetPopupByOccasionResp
import com.welsato.h.user_settings.proto.PB_IUserSettings.SubjectItem
import com.ss.android.service.debug.IDebugService

/**
 * Forwards every call to the [IDebugService] implementation found by the service locator.
 */
class DebugServiceProxy : IDebugService {

    /**
     * Holds the shared proxy, which is created when the companion object is first accessed.
     * Touching either member here at that moment triggers the service locator lookup.
     */
    companion object {
        /**
         * The proxy's constructor is public, so other code can still create more proxies. Each new
         * proxy runs its own lookup and gets its own delegate reference.
         */
        val instance = DebugServiceProxy()

        /** For the callers that log through the class itself. */
        fun logDebugLog(tag: String, text: String, useSpan: Boolean) = instance.logDebugLog(tag, text, useSpan)
    }

    /**
     * This is resolved once per proxy, during construction, and every member below reads it. The
     * class literal and the path-style string are both passed to ServiceLocator.loadFirst, and the
     * proxy uses its result without checking it.
     */
    private val delegate: IDebugService =
        ServiceLocator.loadFirst(IDebugService::class.java, "com/ss/android/service/debug/IDebugService")


    /**
     * Nothing is cached on the proxy, so each call returns what the delegate reports at that
     * moment. For example, after switchBoe(true) this returns whatever the delegate now keeps for
     * that switch.
     */
    override fun isBoeEnabled(): Boolean = delegate.isBoeEnabled()

    override fun isPpeEnabled(): Boolean = delegate.isPpeEnabled()

    /**
     * Only forwards the flag. Any persistence or side effects of changing the environment happen
     * in the delegate.
     */
    override fun switchBoe(on: Boolean) {
        delegate.switchBoe(on)
    }

    override fun switchPPE(on: Boolean) {
        delegate.switchPPE(on)
    }

    /**
     * Like every var below, this has no backing field here. Both the get and the set go straight
     * to the delegate, so reads always see the delegate's current value.
     */
    override var checkLogParams: Boolean
        get() = delegate.checkLogParams
        set(value) {
            delegate.checkLogParams = value
        }

    override var xDebugger: Boolean
        get() = delegate.xDebugger
        set(value) {
            delegate.xDebugger = value
        }

    /**
     * This is read-only through this interface, and it can be null. A null from the delegate is
     * passed to callers as is, with no default substituted.
     */
    override val forceTTP: Boolean?
        get() = delegate.forceTTP

    override var enableLocalMusic: Boolean
        get() = delegate.enableLocalMusic
        set(value) {
            delegate.enableLocalMusic = value
        }

    override var forcePPL: Boolean
        get() = delegate.forcePPL
        set(value) {
            delegate.forcePPL = value
        }

    /**
     * This getter returns the value that the delegate reports. The setter below is setCountryCode,
     * not a matching property setter.
     */
    override fun getDebugCountryCode(): String = delegate.getDebugCountryCode()

    override fun setCountryCode(code: String) {
        delegate.setCountryCode(code)
    }

    /**
     * A nullable response object. Assigning null is passed to the delegate like any other value.
     */
    override var openPageCache: GetInitialSellInfoResp?
        get() = delegate.openPageCache
        set(value) {
            delegate.openPageCache = value
        }

    /**
     * The activityId may be null and so may the result. Both are handed through without being
     * checked, so the rules for null input are the delegate's.
     */
    override fun patchSolraNiaActivityId(activityId: String?, resourceId: String): String? {
        return delegate.patchSolraNiaActivityId(activityId, resourceId)
    }

    override var mockFullPageSubject: Boolean
        get() = delegate.mockFullPageSubject
        set(value) {
            delegate.mockFullPageSubject = value

        }

    override var fullPageResultHeaderDebugMode: Boolean
        get() = delegate.fullPageResultHeaderDebugMode
        set(value) {
            delegate.fullPageResultHeaderDebugMode = value
        }
    override var fullPageResultHeaderMockImageLoadFailed: Boolean
        get() = delegate.fullPageResultHeaderMockImageLoadFailed
        set(value) {
            delegate.fullPageResultHeaderMockImageLoadFailed = value
        }

    /**
     * The list goes in and comes out exactly as the delegate handles it. This method does no
     * copying, filtering or appending of its own.
     */
    override fun appendDebugFullPageSubjectIfNeeded(subjectList: List<SubjectItem>): List<SubjectItem> {
        return delegate.appendDebugFullPageSubjectIfNeeded(subjectList)
    }

    override var isMockOn: Boolean
        get() = delegate.isMockOn
        set(value) {
            delegate.isMockOn = value
        }

    override var turnOnLiveTutorPlayAlways: Boolean
        get() = delegate.turnOnLiveTutorPlayAlways
        set(value) {
            delegate.turnOnLiveTutorPlayAlways = value
        }

    /**
     * Both ids are passed to the delegate as raw Long values, and no range is checked here.
     */
    override fun showLiveTutor(animId: Long, materialId: Long) {
        delegate.showLiveTutor(animId, materialId)
    }

    override fun cleanDidIfEnvChanged() {
        delegate.cleanDidIfEnvChanged()
    }

    override var envHeader: String
        get() = delegate.envHeader
        set(value) {
            delegate.envHeader = value
        }

    override fun debugCopy(text: String) {
        delegate.debugCopy(text)
    }

    /**
     * This overload takes no tag. Kotlin picks between the two overloads by the number of
     * arguments, and each one maps to the delegate's matching overload.
     */
    override fun getDebugLog(): CharSequence {
        return delegate.getDebugLog()
    }

    override fun getDebugLog(tag: String): CharSequence {
        return delegate.getDebugLog(tag)
    }

    override fun clearDebugLog() {
        delegate.clearDebugLog()
    }

    /**
     * This is the member the companion shortcut calls, so logging through the class and logging
     * through an instance both end up here.
     */
    override fun logDebugLog(tag: String, text: String, useSpan: Boolean) {
        delegate.logDebugLog(tag, text, useSpan)
    }

    override fun getRecentLog(): String? {
        return delegate.getRecentLog()
    }

    override fun getServerHost(): String {
        return delegate.getServerHost()
    }

    override var jsWhiteListInject: Boolean
        get() = delegate.jsWhiteListInject
        set(value) {
            delegate.jsWhiteListInject = value
        }

    /**
     * The call suspends only if the delegate suspends. The proxy does not change the dispatcher,
     * so the work runs in the caller's coroutine context with the given Activity.
     */
    override suspend fun resetNewUserImmediately(activity: Activity) {
        delegate.resetNewUserImmediately(activity)
    }

    override val lastAlgorithmResult: String?
        get() = delegate.lastAlgorithmResult

    /**
     * An Int mode whose allowed values are set by the delegate. The proxy passes any Int through.
     */
    override var answerModeDebugMode: Int
        get() = delegate.answerModeDebugMode
        set(value) {
            delegate.answerModeDebugMode = value
        }

    override var showAudioStartCostToast: Boolean
        get() = delegate.showAudioStartCostToast
        set(value) {
            delegate.showAudioStartCostToast = value
        }

    override var forceHomeAskCommonInput: Boolean
        get() = delegate.forceHomeAskCommonInput
        set(value) {
            delegate.forceHomeAskCommonInput = value
        }
    override var studyModeDebugMode: Int
        get() = delegate.studyModeDebugMode
        set(value) {
            delegate.studyModeDebugMode = value
        }
    /**
     * This pairs with saveLastCrash below. Both go to the delegate, so what is stored and for how
     * long is decided there.
     */
    override fun getLastCrash(): String = delegate.getLastCrash()

    override fun saveLastCrash(crash: String) {
        delegate.saveLastCrash(crash)
    }

    override var sseMockEnabled: Boolean
        get() = delegate.sseMockEnabled
        set(value) {
            delegate.sseMockEnabled = value
        }

    override var sseMockBaseUrl: String
        get() = delegate.sseMockBaseUrl
        set(value) {
            delegate.sseMockBaseUrl = value
        }

    /**
     * The Set reference is handed across directly in both directions. Changes to a mutable set
     * passed in are visible wherever the delegate keeps it.
     */
    override var sseMockPaths: Set<String>
        get() = delegate.sseMockPaths
        set(value) {
            delegate.sseMockPaths = value
        }

    override var tutorTabDebugMode: Int
        get() = delegate.tutorTabDebugMode
        set(value) {
            delegate.tutorTabDebugMode = value
        }

    override var debugMusicGuide: Boolean
        get() = delegate.debugMusicGuide
        set(value) {
            delegate.debugMusicGuide = value
        }
    override var debugMusicFocusTimer: Boolean
        get() = delegate.debugMusicFocusTimer
        set(value) {
            delegate.debugMusicFocusTimer = value
        }
    override var enablePrecreateWebView: Boolean
        get() = delegate.enablePrecreateWebView
        set(value) {
            delegate.enablePrecreateWebView = value
        }

    override fun setupMonitorView() {
        delegate.setupMonitorView()
    }

    override var showMonitorView: Boolean
        get() = delegate.showMonitorView
        set(value) {
            delegate.showMonitorView = value
        }
    override var showMusicDebugInfo: Boolean
        get() = delegate.showMusicDebugInfo
        set(value) {
            delegate.showMusicDebugInfo = value
        }
    override var debugPrivacyDialog: Boolean
        get() = delegate.debugPrivacyDialog
        set(value) {
            delegate.debugPrivacyDialog = value
        }
    override var debugShowCourse: Boolean
        get() = delegate.debugShowCourse
        set(value) {
            delegate.debugShowCourse = value
        }
    override var debugShowPointsCommunity: Boolean
        get() = delegate.debugShowPointsCommunity
        set(value) {
            delegate.debugShowPointsCommunity = value
        }
    override var solraNiaServerTimeOffsetSeconds: Long
        get() = delegate.solraNiaServerTimeOffsetSeconds
        set(value) {
            delegate.solraNiaServerTimeOffsetSeconds = value
        }

    /**
     * Returns the Long result of the delegate's adjustment. The proxy does not add delta itself or
     * check for overflow.
     */
    override fun adjustSolraNiaServerTimeOffsetSeconds(delta: Long): Long {
        return delegate.adjustSolraNiaServerTimeOffsetSeconds(delta)
    }

    /**
     * The Boolean result comes straight from the delegate. The proxy itself never reports failure.
     */
    override fun adjustSolraNiaRemainingMillis(delta: Long): Boolean {
        return delegate.adjustSolraNiaRemainingMillis(delta)
    }

    override var forceOccasionPopupContentType: Int
        get() = delegate.forceOccasionPopupContentType
        set(value) {
            delegate.forceOccasionPopupContentType = value
        }
    override var forceShowOccasionPopup: Boolean
        get() = delegate.forceShowOccasionPopup
        set(value) {
            delegate.forceShowOccasionPopup = value
        }

    /**
     * A suspend pass-through. The response may be null both going in and coming out, and the
     * occasion and requestTime are forwarded untouched.
     */
    override suspend fun overrideOccasionPopupResponse(
        resp: GetPopupByOccasionResp?,
        occasion: String,
        requestTime: Long
    ): GetPopupByOccasionResp? {
        return delegate.overrideOccasionPopupResponse(resp, occasion, requestTime)
    }

    override var localRender: Boolean
        get() = delegate.localRender
        set(value) {
            delegate.localRender = value
        }
    override var renderTranslucent: Boolean
        get() = delegate.renderTranslucent
        set(value) {
            delegate.renderTranslucent = value
        }
    override var renderShadow: Boolean
        get() = delegate.renderShadow
        set(value) {
            delegate.renderShadow = value
        }
    override var forceTestPrepEnabled: Boolean
        get() = delegate.forceTestPrepEnabled
        set(value) {
            delegate.forceTestPrepEnabled = value
        }
    override var forceEnableNetworkPrewarm: Boolean
        get() = delegate.forceEnableNetworkPrewarm
        set(value) {
            delegate.forceEnableNetworkPrewarm = value
        }
    override var forceDrabeTiaEnabled: Boolean
        get() = delegate.forceDrabeTiaEnabled
        set(value) {
            delegate.forceDrabeTiaEnabled = value
        }
    override var copilotInputGuideTime: Long
        get() = delegate.copilotInputGuideTime
        set(value) {
            delegate.copilotInputGuideTime = value
        }
    override var forceCyroTorCreateEnabled: Boolean
        get() = delegate.forceCyroTorCreateEnabled
        set(value) {
            delegate.forceCyroTorCreateEnabled = value
        }
    override var forceCyroTorEmbeddedChatEnabled: Boolean
        get() = delegate.forceCyroTorEmbeddedChatEnabled
        set(value) {
            delegate.forceCyroTorEmbeddedChatEnabled = value
        }
    override var ttpInterceptSwitch: Int
        get() = delegate.ttpInterceptSwitch
        set(value) {
            delegate.ttpInterceptSwitch = value
        }
    override var ttpMockOutBuild: Boolean
        get() = delegate.ttpMockOutBuild
        set(value) {
            delegate.ttpMockOutBuild = value
        }

    /**
     * This setter and showToastInLoadImgError below are separate functions, not one property. Both
     * still go to the delegate.
     */
    override fun setShowToastInLoadImgFail(on: Boolean) {
        delegate.setShowToastInLoadImgFail(on)
    }

    override fun showToastInLoadImgError(): Boolean {
        return delegate.showToastInLoadImgError()
    }

    override fun h5DebugEnable(): Boolean {
        return delegate.h5DebugEnable();
    }

    override var languageTag: String
        get() = delegate.languageTag
        set(value) {
            delegate.languageTag = value
        }

    override var questionId: String
        get() = delegate.questionId
        set(value) {
            delegate.questionId = value
        }

    override var webInjectUrl: String
        get() = delegate.webInjectUrl
        set(value) {
            delegate.webInjectUrl = value
        }

    override var debugDDLReminderBubble: Boolean
        get() = delegate.debugDDLReminderBubble
        set(value) {
            delegate.debugDDLReminderBubble = value
        }

    override var debugDDLReminderPopup: Boolean
        get() = delegate.debugDDLReminderPopup
        set(value) {
            delegate.debugDDLReminderPopup = value
        }

    /**
     * This pairs with setGeckoDebug below, and the flag's state is kept only in the delegate.
     */
    override fun isGeckoDebug(): Boolean = delegate.isGeckoDebug()

    override fun setGeckoDebug(value: Boolean) {
        delegate.setGeckoDebug(value)
    }

    override fun isNewUser(): Boolean = delegate.isNewUser()

    /**
     * The suspend expression body returns the delegate's Boolean result directly, with the same
     * Activity and flag passed through.
     */
    override suspend fun switchNewUserMode(isNewUser: Boolean, activity: Activity): Boolean =
        delegate.switchNewUserMode(isNewUser, activity)
}
