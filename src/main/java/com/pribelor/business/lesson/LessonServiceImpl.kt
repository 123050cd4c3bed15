/*
 * Implements the lesson tab API by routing each call to shared stores: persisted flags in
 * LessonConfigStore, the user tools config snapshot, the UGC status flow, and the router and
 * tracking helpers. Tab visibility comes first from the forced-display flag, kept in a process
 * cache. Otherwise it comes from a compliance snapshot that is built once and reused until
 * invalidateLessonConfigSnapshot clears it. An open request is normalized and stored in
 * LessonTabStrings.pendingEntry before an EventBus event is posted, so subscribers can read the
 * stored entry when they handle the event.
 */
package com.pribelor.business.lesson

import android.os.Bundle
import androidx.annotation.Keep
import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import com.pribelor.business.lesson.config.LessonConfigStore
import com.pribelor.business.lesson.player.LessonPlayerRouteInterceptor
import com.pribelor.business.lesson.player.LessonPlayerRouter
import com.pribelor.business.lesson.tab.LessonTabFragment
import com.pribelor.business.lesson.tab.LessonTabOpenRequest
import com.pribelor.business.lesson.tab.LessonTabSingleton
import com.pribelor.business.lesson.tab.model.LessonSegment
import com.pribelor.business.lesson.tab.LessonTabStrings
import com.pribelor.business.lesson.tab.LessonTabStrings.trimNonEmpty
import com.pribelor.business.lesson.ugc.status.LessonUgcResultNoticePresenter
import com.pribelor.business.lesson.ugc.status.LessonUgcStatusManager
import com.welsato.common.track.CommonEventTracker
import com.ss.android.infrastructure.abtest.readFixedHomeEligibility
import com.ss.android.service.lesson.LessonGeneratedPushScene
import com.ss.android.service.userconfig.SnapshotState
import com.ss.commonbusiness.context.BaseFragment
import org.greenrobot.eventbus.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.map
import lesson.tab.LessonTabApi
import logging.Logger
import router.SmartRouterInterceptor
import app.lesson.track.LessonTrackingHelper
import app.lesson.track.TrackSourceNormalizer
import app.userconfig.snapshot.UserToolsConfigSnapshotProxy

@Keep
class LessonServiceImpl : LessonTabApi {

    // ✅ 进程级强制展示缓存，初始值取自持久化配置
    @Volatile
    private var forceLessonForCurrentProcess = LessonConfigStore.needForceLesson

    // 0: 有待处理的 UGC 课程, -1: 无
    private val lessonTabEntryRedDotLiveData: LiveData<Int> by lazy {
        // Built lazily, so the status flow is only mapped once the LiveData is first requested.
        // Until the status has loaded the value stays -1, so no dot shows on stale data. For
        // example, a loaded snapshot with pendingCount 3 maps to 0.
        LessonUgcStatusManager.statusFlow
            .map { state ->
                when {
                    !state.hasLoaded -> -1
                    state.snapshot.pendingCount > 0 -> 0
                    else -> -1
                }
            }
            .asLiveData(Dispatchers.Main)
    }

    /**
     * The providers are lambdas, so the interceptor reads the current tab-enable and fixed-home
     * state each time it runs, not the values from construction.
     */
    private val lessonPlayerRouteInterceptor = LessonPlayerRouteInterceptor(
        lessonTabEnableProvider = { getLessonTabEnable() },
        isFixedHomeModeProvider = { readFixedHomeEligibility() }
    )

    override fun getLessonTabRedDotLiveData(): LiveData<Int> = lessonTabEntryRedDotLiveData

    /**
     * The push flag wins over biz_type: a bundle with key_is_push true and biz_type "share"
     * resolves to "push".
     */
    private fun Bundle.resolveLessonBizType(): String? {
        if (getBoolean("key_is_push", false)) {
            return "push"
        }
        return getString("biz_type")
    }

    /**
     * Route extras can arrive typed or as text. "  TRUE " gives true, 0 gives false, 2.7 truncates
     * to 2 and gives true, and a missing key or any other type gives false.
     */
    private fun Bundle.resolveLessonOpenFlag(): Boolean {
        val rawFlag = get("open_lesson") ?: return false
        return when (rawFlag) {
            is Boolean -> rawFlag
            is String -> rawFlag.trim().equals("true", ignoreCase = true)
            is Number -> rawFlag.toInt() != 0
            else -> false
        }
    }

    override fun getLessonTabEnable(): Boolean {
        // The forced flag short-circuits the snapshot. Otherwise the first call after a reset
        // reads currentShowLesson, where null counts as false, and caches it in
        // LessonConfigStore.cachedState for later calls.
        val enable = if (getNeedForceLesson()) true else {
            // 合规开关快照，首次读取时从 tools_config 快照生成
            var snapshot = LessonConfigStore.cachedState
            if (snapshot == null) {
                val snapshotState: SnapshotState = UserToolsConfigSnapshotProxy.instance.currentSnapshotState
                val value = UserToolsConfigSnapshotProxy.instance.currentShowLesson == true
                Logger.i(
                    "LessonSp",
                    "complianceShowLesson from tools_config snapshot, snapshotState=$snapshotState, value=$value"
                )
                snapshot = LessonConfigStore.ShowLessonState(value)
                LessonConfigStore.cachedState = snapshot
            }
            snapshot.showLesson
        }
        Logger.i(TAG, "#getLessonTabEnable# $enable needForceLesson=${getNeedForceLesson()}")
        return enable
    }

    override fun resetLessonTabVisitedForDebug() {
        LessonConfigStore.hasVisitedLessonTabValue = false
    }

    /**
     * Saving true clears only the persisted force flag. forceLessonForCurrentProcess keeps its
     * value, so getNeedForceLesson is unchanged until setNeedForceLesson runs or the process
     * restarts.
     */
    override fun saveShowLesson(showLesson: Boolean) {
        LessonConfigStore.showLesson = showLesson
        if (showLesson) {
            LessonConfigStore.needForceLesson = false
        }
    }

    override fun setHasFirstTryInitLessonPage(value: Boolean) {
        // Writes only on change, which skips a redundant store write.
        if (value != LessonConfigStore.hasFirstTryInitLessonPage) {
            LessonConfigStore.hasFirstTryInitLessonPage = value
        }
    }

    override fun getHasFirstTryInitLessonPage(): Boolean {
        return LessonConfigStore.hasFirstTryInitLessonPage
    }

    override fun getLessonTab(): BaseFragment {

        // Returns a new fragment instance on every call.
        return LessonTabFragment()
    }

    override fun getNeedForceLesson(): Boolean {

        return forceLessonForCurrentProcess
    }

    override fun hasVisitedLessonTab(): Boolean {
        return LessonConfigStore.hasVisitedLessonTabValue
    }

    /**
     * The next getLessonTabEnable rebuilds the snapshot from the current tools config.
     */
    override fun invalidateLessonConfigSnapshot() {
        LessonConfigStore.cachedState = null
        Logger.i("LessonSp", "invalidateSnapshot: Lesson config snapshot reset")
    }

    override fun getLessonPlayerRouteInterceptor(): SmartRouterInterceptor {
        return lessonPlayerRouteInterceptor
    }

    override fun openLessonPlayerFromRoute(
        lessonId: String?,
        style: String?,
        targetTab: String?,
        containerUrl: String?
    ): Boolean {
        // The route's targetTab string is mapped to a LessonSegment here, and the router's Boolean
        // result is returned unchanged.
        return LessonPlayerRouter.openAiLessonPage(
            lessonId,
            style,
            LessonSegment.fromRouteTargetTab(targetTab),
            containerUrl
        )
    }

    override fun reportLessonTabSelected() {
        CommonEventTracker.logClickButton(
            eventName = "tab_click",
            action = "tab_show",
            extra = LessonTrackingHelper.buildTabParams(),
        )
    }

    override fun requestOpenLessonTab(
        targetTab: String?,
        lessonId: String?,
        bizType: String?,
        openLesson: Boolean,
        style: String?,
        containerUrl: String?,
        redirectUrl: String?
    ) {
        val normalizedTargetTab = trimNonEmpty(targetTab)
        val normalizedLessonId = trimNonEmpty(lessonId)
        val normalizedRedirectUrl = trimNonEmpty(redirectUrl)
        // bizType only needs trimNonEmpty for this presence check. The stored value comes from
        // TrackSourceNormalizer applied to the raw input.
        val hasBizType = trimNonEmpty(bizType) != null

        // A request with nothing to act on clears any earlier pending entry and posts no event, so
        // a stale request is not picked up later.
        if (
            normalizedTargetTab == null &&
            normalizedLessonId == null &&
            normalizedRedirectUrl == null &&
            !hasBizType &&
            !openLesson
        ) {
            LessonTabStrings.pendingEntry.set(null)
            return
        }

        // The entry is set before the post so that subscribers handling LessonTabSingleton find it
        // already in place.
        LessonTabStrings.pendingEntry.set(
            LessonTabOpenRequest(
                targetTab = normalizedTargetTab,
                lessonId = normalizedLessonId,
                bizType = TrackSourceNormalizer.normalizeSource(bizType),
                openLesson = openLesson,
                style = trimNonEmpty(style),
                containerUrl = trimNonEmpty(containerUrl),
                redirectUrl = normalizedRedirectUrl,
            )
        )
        EventBus.getDefault().post(LessonTabSingleton.INSTANCE)
    }

    override fun requestOpenLessonTabFromRoute(params: Bundle?, isTabAvailable: Boolean) {
        val redirectUrl = params?.getString("redirect_url")
        // A redirect that cannot be served because the tab is unavailable is turned into an empty
        // request, which takes the clearing path above.
        if (!redirectUrl.isNullOrBlank() && !isTabAvailable) {
            requestOpenLessonTab(null, null, null, false, null, null, null)
            return
        }
        // With null params every field is null and openLesson is false, so this also only clears
        // the pending entry.
        requestOpenLessonTab(
            targetTab = params?.getString("target_tab"),
            lessonId = params?.getString("lesson_id"),
            bizType = params?.resolveLessonBizType(),
            openLesson = params?.resolveLessonOpenFlag() ?: false,
            style = params?.getString("style"),
            containerUrl = params?.getString("container_url"),
            redirectUrl = redirectUrl,
        )
    }

    /**
     * Updates both the process cache read by getNeedForceLesson and the persisted value used to
     * seed it in the next process.
     */
    override fun setNeedForceLesson(value: Boolean) {
        // ✅ 同步更新进程级缓存
        forceLessonForCurrentProcess = value
        // ✅ 同步持久化
        LessonConfigStore.needForceLesson = value
    }

    override fun showLessonGeneratedPushNotice(
        scene: LessonGeneratedPushScene,
        title: String,
        content: String,
        onClick: () -> Unit,
    ) {
        // Queueing and display are left to the presenter, and the click callback is passed through
        // unchanged.
        LessonUgcResultNoticePresenter.enqueue(
            scene = scene,
            title = title,
            content = content,
            onClick = onClick,
        )
    }

    override fun updateLessonTabIconGuideShowing(isShowing: Boolean) {
        // Stores the flag in LessonTrackingHelper's shared state.
        LessonTrackingHelper.lessonTabIconGuideShowing = isShowing
    }

    companion object {
        /**
         * Used as the log tag in getLessonTabEnable, while the snapshot logs use "LessonSp".
         */
        const val TAG = "LessonServiceImpl"
    }
}
