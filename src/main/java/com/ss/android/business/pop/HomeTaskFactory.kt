/*
 * Turns each home pop-up config entry into a PopupTask for the pop-up queue, choosing behaviour by
 * the entry's type string and returning null for any type it does not know. Every task built here
 * gets a canShowCondition lambda that runs later, at check time, so page mode, preferences and
 * permissions are read fresh on each check. It also gets a showAction that receives the queue's
 * completion callback. A show action posts a sticky PopupEvent carrying that callback and the
 * task, hands both to a Flutter pop-up through a finish listener, or launches a coroutine in the
 * activity's lifecycleScope. Most conditions log their outcome through logCheckResult, and most
 * show actions call logRunning first, while the two guide branches gate on isDailyPopDue using
 * each other's stored show times.
 */
package com.ss.android.business.pop

import android.os.Build

import androidx.lifecycle.lifecycleScope

import appinfo.AppInfo
import events.BubbleVisibilityEvent
import com.ss.android.business.guide.ai_lesson.AiLessonGuidePrefs
import com.ss.android.business.guide.study_mode.StudyModeGuidePrefs
import com.ss.android.business.homepagev2.HomeGridFragment
import com.ss.android.business.main.MainActivity
import com.ss.android.business.takephoto.TakePhotoProcess
import com.ss.android.common.utility.utils.PermissionUtils
import com.ss.android.infrastructure.settings.HomePopItemConfig
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.android.service.glivetutor.ElsaZoTutorServiceProxy
import com.ss.commonbusiness.context.BaseActivity
import com.ss.commonbusiness.context.BaseFragment
import com.ss.commonbusiness.conversion.main.ConversionPreferences
import org.greenrobot.eventbus.EventBus
import flutter.service.FlutterServiceDelegate
import drabetia.DrabeTiaService
import lesson.tab.LessonTabHelper
import logging.Logger
import occasion.OccasionTriggerStore
import popup.PopupEvent
import popuptask.PopupTask
import app.settings.SettingsManager

import kotlinx.coroutines.launch
import kotlinx.coroutines.delay
import kotlinx.coroutines.withTimeoutOrNull
import com.fenrozo.common.popqueue.base.PopItem
import com.ss.android.business.takephoto.utils.TakePhotoSP

/**
 * 首页弹窗任务工厂。
 *
 * 根据弹窗配置项的类型创建对应的 PopupTask，未知类型返回 null。
 */
object HomeTaskFactory {

    /**
     * Decides whether a once-a-day pop-up may show. At least 86,400,000 ms (one day) must have
     * passed since first launch and, if a show time is recorded, at least as long since that show.
     * Example: first launch 1,000 and now 86,401,000 give a delta of exactly 86,400,000, which
     * passes; with last show 50,000,000 the show delta is 36,401,000, under a day, so the result
     * is false.
     */
    fun isDailyPopDue(firstLaunchTimeMs: Long, lastShowTimeMs: Long, currentTimeMs: Long): Boolean {
        // A non-positive first-launch time counts as unknown, and a current time before first
        // launch would give a negative delta; both return false rather than showing.
        if (firstLaunchTimeMs <= 0L || currentTimeMs < firstLaunchTimeMs) {
            return false
        }

        val firstLaunchDelta = currentTimeMs - firstLaunchTimeMs
        if (firstLaunchDelta < 86400000L) {
            return false
        }

        // A non-positive last show time means no show was recorded, so once the first-launch day
        // has passed the pop-up is due.
        if (lastShowTimeMs <= 0L) {
            return true
        }

        // Guards the subtraction below: a last show time later than now returns false instead of
        // producing a negative delta.
        if (currentTimeMs < lastShowTimeMs) {
            return false
        }

        val showDelta = currentTimeMs - lastShowTimeMs
        // Equality counts as due, so exactly one day after the last show is enough.
        return showDelta >= 86400000L

    }


    /**
     * 根据弹窗配置创建对应的首页弹窗任务。
     *
     * 返回 null 表示此弹窗类型未知，不会创建任务。
     *
     * @param homePopItem 弹窗配置项，包含弹窗类型
     * @param priority 弹窗优先级
     * @param activity 当前 Activity，用于条件检查和某些弹窗的 UI 展示。
     * @param homeFragment 首页 Fragment 实例，用于条件检查和弹窗展示。
     */
    fun createTask(
        homePopItem: HomePopItemConfig,
        priority: Int,
        activity: BaseActivity,
        homeFragment: BaseFragment,
        isTakePhotoMode: () -> Boolean,
        pageTag: String
    ): PopupTask? {
        val type = homePopItem.type
        // Each branch builds a PopupTask with the caller's priority and configures it inside
        // apply, so this inside the show lambdas is the task itself, which is what gets handed to
        // listeners and events.
        val task = when (type) {
            "loginGuide" -> {
                // Pop Type: loginGuide
                // Condition: 始终返回 false，仅在允许展示时记录检查结果
                PopupTask(priority).apply {
                    this.canShowCondition = {
                        if (homePopItem.shouldShowHomePop()) {
                            homePopItem.logCheckResult(false)
                        }
                        false
                    }
                    this.repeatable = true
                    // This action never calls callback itself; the callback and the task go to
                    // LoginGuideFinishListener along with the pop-up, so any report back to the
                    // queue passes through that listener.
                    this.showAction = { callback ->
                        homePopItem.logRunning()
                        FlutterServiceDelegate.showHomePop(
                            "loginGuide",
                            homeFragment,
                            LoginGuideAction(homeFragment),
                            LoginGuideFinishListener(callback, this)
                        )
                    }
                }
            }

            "study_mode_guide" -> {
                // Pop Type: study_mode_guide
                // Condition: 未访问学习模式 Tab && 未展示过学习模式引导 && 满足每日展示间隔 && 实验开启
                PopupTask(priority).apply {
                    // Activity liveness is tested first and && short-circuits, so the tutor
                    // service and preferences are read only for a live activity. The guide's own
                    // stored show time must not be positive. The daily gate measures from the AI
                    // lesson guide's last show, falling back to its first show when the stored
                    // last time is not positive; if both are zero, isDailyPopDue treats the guide
                    // as never shown.
                    this.canShowCondition = {
                        val ready =
                            activity.isFinishing.not() && !activity.isDestroyed && (System.currentTimeMillis().let { currentTimeMs ->
                                !ElsaZoTutorServiceProxy
                                    .hasVisitedStudyModeTutorTab()
                                        && StudyModeGuidePrefs.storedGuideShowTimeMs <= 0L
                                        && isDailyPopDue(
                                    firstLaunchTimeMs = ConversionPreferences.firstLaunchTime,
                                    lastShowTimeMs = AiLessonGuidePrefs.storedLastGuideShowTimeMs.takeIf { it > 0 }
                                        ?: AiLessonGuidePrefs.firstGuideShowTimeMs,
                                    currentTimeMs = currentTimeMs
                                )
                            }) && ElsaZoTutorServiceProxy
                            .isTutorTabStudyModeExperimentEnabled()
                        homePopItem.logCheckResult(ready)
                        ready
                    }
                    this.repeatable = false
                    this.showAction = { callback ->
                        homePopItem.logRunning()
                        FlutterServiceDelegate.showHomePop(
                            "study_mode_guide",
                            homeFragment,
                            StudyModeGuideShow(activity),
                            StudyModeResultCallback(callback, this)
                        )
                    }
                }
            }

            "ai_lesson_guide" -> {
                PopupTask(priority).apply {
                    // Needs a MainActivity that has a lesson tab fragment; the safe cast yields
                    // null for any other activity, so the condition is false there. Its daily gate
                    // measures from the study mode guide's stored show time, the reverse of the
                    // study mode branch, so the two guides keep at least a day apart through each
                    // other's show times.
                    this.canShowCondition = {
                        val ready =
                            activity.isFinishing.not() && !activity.isDestroyed && (activity as? MainActivity)?.getTabFragment(
                                "lesson"
                            ) != null && (System.currentTimeMillis().let { currentTimeMs ->
                                val appSettings = AiLessonGuidePrefs
                                val hasVisitedLessonTab = LessonTabHelper.hasVisitedLessonTab()
                                val firstGuideShowTimeMs = appSettings.firstGuideShowTimeMs
                                val hasShownSecondGuide = appSettings.hasShownSecondGuide
                                // 已访问课程 Tab、已展示过第二次引导或首次引导未满 7 天时不展示
                                val isBlocked = hasVisitedLessonTab
                                        || hasShownSecondGuide
                                        || (firstGuideShowTimeMs > 0L && currentTimeMs - firstGuideShowTimeMs < 604800000L)
                                // return@let leaves only the let lambda, making the bracketed term
                                // false without skipping logCheckResult below. 604,800,000 ms is
                                // seven days: a first guide shown at T blocks until T +
                                // 604,800,000, so three days later (259,200,000 ms) it is still
                                // blocked. A non-positive first show time never blocks by time.
                                if (isBlocked) return@let false
                                isDailyPopDue(
                                    firstLaunchTimeMs = ConversionPreferences.firstLaunchTime,
                                    lastShowTimeMs = StudyModeGuidePrefs.storedGuideShowTimeMs,
                                    currentTimeMs = currentTimeMs
                                )
                            }) && LessonTabHelper.getLessonTabEnable()
                        homePopItem.logCheckResult(ready)
                        ready
                    }
                    this.repeatable = false
                    this.showAction = { callback ->
                        homePopItem.logRunning()
                        FlutterServiceDelegate.showHomePop(
                            "ai_lesson_guide",
                            homeFragment,
                            AiLessonGuideShow(activity),
                            AiLessonResultCallback(callback, this)
                        )
                    }
                }
            }

            "cameraAccess" -> {
                // Pop Type: cameraAccess
                // Condition: takePhotoPage && !TakePhotoProcess.isInProgress
                PopupTask(priority).apply {
                    // isTakePhotoMode is a lambda, so the page mode is read at each check, not
                    // when the task is created. The condition is false while TakePhotoProcess
                    // reports a capture in progress.
                    this.canShowCondition = {
                        val isTakePhotoPage = isTakePhotoMode()
                        val ready =
                            !TakePhotoProcess.isInProgress() && isTakePhotoPage
                        homePopItem.logCheckResult(ready)
                        ready
                    }
                    this.repeatable = false
                    // Nothing is drawn here. The event is posted sticky, so a subscriber that
                    // registers after the post still receives it, and it carries both the callback
                    // and the task, so whoever handles the event completes the task.
                    this.showAction = { callback ->
                        homePopItem.logRunning()
                        EventBus.getDefault().postSticky(
                            PopupEvent(
                                "pop_type_camera_authorized",
                                callback,
                                this,
                                null
                            )
                        )
                    }
                }
            }

            "pushService" -> {
                // Pop Type: pushService
                // Condition: shouldShow && (首页 Grid 或 拍照模式) && TIRAMISU+ && !notifyGranted
                PopupTask(priority).apply {
                    // The terms are joined with && from left to right, so the notification
                    // permission is looked up only on API 33 (TIRAMISU) or later, where
                    // POST_NOTIFICATIONS is a runtime permission; on older devices the condition
                    // is always false.
                    this.canShowCondition = {
                        val isHomeOrTakePhoto = homeFragment is HomeGridFragment || isTakePhotoMode()
                        val canShow = homePopItem.shouldShow(
                            pageTag
                        ) && isHomeOrTakePhoto && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU && !PermissionUtils.hasPermission(
                            "android.permission.POST_NOTIFICATIONS"
                        )
                        homePopItem.logCheckResult(canShow)
                        canShow
                    }
                    this.repeatable = false
                    // Besides posting the sticky event, the action starts a watcher that completes
                    // the task from the recorded permission request.
                    this.showAction = { callback ->
                        homePopItem.logRunning()
                        EventBus.getDefault().postSticky(
                            PopupEvent(
                                "pop_type_notification_authorized",
                                callback,
                                this,
                                null
                            )
                        )
                        activity.lifecycleScope.launch {
                            // Inside launch, this is the CoroutineScope, so the task is passed as
                            // this@apply. The coroutine belongs to the activity's lifecycleScope
                            // and is cancelled with it, in which case the watcher never calls
                            // callback.
                            observeNotificationPermissionResult(callback, this@apply)
                        }
                    }
                }
            }

            "occasion_check" -> {
                // Pop Type: occasion_check
                // Condition: 拍照页检查拍照机会触发，其他页面检查普通机会触发
                PopupTask(priority).apply {
                    // pageTag is read once when the task is built, so the trigger store consulted
                    // is fixed for the task's lifetime; only the exact tag "take_photo" selects
                    // the photo trigger.
                    val isTakePhotoOccasionCheck = pageTag == "take_photo"
                    // This condition calls no logCheckResult, so its checks are not logged the way
                    // the other types are.
                    this.canShowCondition = {
                        if (isTakePhotoOccasionCheck) {
                            OccasionTriggerStore.hasTakePhotoOccasionTrigger()
                        } else {
                            OccasionTriggerStore.hasOccasionTrigger()
                        }
                    }
                    this.repeatable = true
                    this.repeatable = true
                    // This action calls no logRunning. It defers all work to runOccasionPopup in
                    // the activity's lifecycleScope and passes the task as this@apply, because
                    // this inside launch is the scope.
                    this.showAction = { callback ->
                        activity.lifecycleScope.launch {
                            runOccasionPopup(
                                isTakePhotoOccasionCheck,
                                pageTag,
                                callback,
                                this@apply
                            )
                        }
                    }
                }
            }

            "geometryTitleGuide" -> {
                // Pop Type: geometryTitleGuide
                // Condition: isTakePhotoPage && shouldShow && !isShowGeometryGuideGradiant
                PopupTask(priority).apply {
                    // Every part is re-read per check; while CommonSP.hasShowGeometryGuideGradiant
                    // is true the condition is false, whatever the config says.
                    this.canShowCondition = {
                        val canShow = isTakePhotoMode()
                                && homePopItem.shouldShow(pageTag)
                                && !CommonSP.hasShowGeometryGuideGradiant
                        homePopItem.logCheckResult(canShow)
                        canShow
                    }
                    this.repeatable = true
                    this.showAction = { callback ->
                        homePopItem.logRunning()
                        EventBus.getDefault().postSticky(
                            PopupEvent(
                                "pop_type_geometry_guide",
                                callback,
                                this,
                                null
                            )
                        )
                    }
                }
            }

            "recent_screenshot_guide" -> {
                // Pop Type: recent_screenshot_guide
                // Condition: isTakePhotoPage && shouldShow
                PopupTask(priority).apply {
                    // The debug line records the outcome together with its inputs under the
                    // RecentScreenshotGuide tag.
                    this.canShowCondition = {
                        val isTakePhotoPage = isTakePhotoMode()
                        val ready =
                            isTakePhotoPage && homePopItem.shouldShow(
                                pageTag
                            )
                        homePopItem.logCheckResult(ready)
                        Logger.d(
                            "RecentScreenshotGuide",
                            "condition ok $ready isTakePhotoPage $isTakePhotoPage ${
                                homePopItem.shouldShow(
                                    pageTag
                                )
                            }"
                        )
                        ready
                    }
                    this.repeatable = true
                    this.showAction = { callback ->
                        homePopItem.logRunning()
                        val activityRef = activity
                        activityRef.lifecycleScope.launch {
                            // checkRecentScreenshotPopup runs in the activity's lifecycleScope, so
                            // destroying the activity cancels it.
                            checkRecentScreenshotPopup(callback, this@apply)
                        }
                    }
                }
            }

            "language_study_rate" -> {
                // Pop Type: language_study_rate
                // Condition: AppSettings.canShowRatePopup()
                PopupTask(priority).apply {
                    // No local checks are added here: the rate service alone decides, and its
                    // answer is logged as the check result.
                    this.canShowCondition = {
                        val applicable = DrabeTiaService
                            .canShowRatePopup()
                        homePopItem.logCheckResult(applicable)
                        applicable
                    }
                    this.repeatable = true
                    this.showAction = { callback ->
                        homePopItem.logRunning()
                        val success = DrabeTiaService
                            .showRatePopup(
                                activity,
                                PopupFinishListener(callback, this)
                            )
                        if (success.not()) {
                            // If showRatePopup reports failure, the callback gets false here right
                            // away. Otherwise completion is left to drabeTiaRateShown.
                            callback.invoke(this, false)
                        }
                    }
                }
            }

            "tiangongFloat" -> {
                // Pop Type: tiangongFloat
                // Condition: shouldShowHomePop
                PopupTask(priority).apply {
                    this.canShowCondition = {
                        val canShow = homePopItem.shouldShowHomePop()
                        homePopItem.logCheckResult(canShow)
                        canShow
                    }
                    this.repeatable = false
                    // BubbleVisibilityEvent is sent with post, not postSticky, so only subscribers
                    // registered at that moment receive it; it goes out before the coroutine
                    // starts.
                    this.showAction = { callback ->
                        homePopItem.logRunning()
                        EventBus.getDefault().post(BubbleVisibilityEvent(true))
                        activity.lifecycleScope.launch {
                            showTiangongFloat(callback, this@apply)
                        }
                    }
                }
            }

            "tiangongWindow" -> {
                // Pop Type: tiangongWindow
                // Condition: shouldShowHomePop
                PopupTask(priority).apply {
                    // Same gate as tiangongFloat; only the show path differs.
                    this.canShowCondition = {
                        val canShow = homePopItem.shouldShowHomePop()
                        homePopItem.logCheckResult(canShow)
                        canShow
                    }
                    this.repeatable = false
                    this.showAction = { callback ->
                        homePopItem.logRunning()
                        activity.lifecycleScope.launch {
                            // Unlike the other coroutine paths, this one passes the priority,
                            // fragment and activity along with the callback and task.
                            showTianGongPopup(
                                priority,
                                callback,
                                this@apply,
                                homeFragment,
                                activity
                            )
                        }
                    }
                }
            }

            "searchTab" -> {
                // Pop Type: searchTab
                // Condition: shouldShowHomePop
                //   && !hasClickSearchTab && hasShowSearchTabTimes < 3
                //   && currentTime > showSearchTimeMills + 7天
                // 未点击过搜索tab时，距上次展示超过7天才再次展示，最多展示3次
                PopupTask(priority).apply {
                    // All three stored values are re-read per check. Example: a guide shown once
                    // at 1,000,000,000 ms fails a check at 1,500,000,000 ms, because that is not
                    // greater than 1,604,800,000 (seven days later). A showSearchTabTimeMills of 0
                    // lets any current time past 604,800,000 pass. The comparison is strict, so
                    // exactly seven days is not enough.
                    this.canShowCondition = {
                        val canShow =
                            if (homePopItem.shouldShowHomePop()) {
                                val commonSP = CommonSP
                                (!commonSP.hasClickSearch
                                        && commonSP.hasShowSearchTabTimes < 3
                                        && System.currentTimeMillis() > commonSP.showSearchTabTimeMills + 604800000L)
                            } else false
                        homePopItem.logCheckResult(canShow)
                        canShow
                    }
                    this.repeatable = false
                    this.showAction = { callback ->
                        homePopItem.logRunning()
                        EventBus.getDefault().postSticky(
                            PopupEvent(
                                "pop_type_search_tab_guide",
                                callback,
                                this,
                                null
                            )
                        )
                    }
                }
            }

            "forceUpdate" -> {
                // Pop Type: forceUpdate
                // Condition: 强制更新开关开启 && 当前版本低于配置的最新版本
                PopupTask(priority).apply {
                    // The upgrade settings are fetched on every check. When needForceUpdate is
                    // false the version strings are never parsed and the result is false.
                    this.canShowCondition = {
                        val upgradeSetting =
                            SettingsManager.getSettings(IAppSettings::class.java)
                                .upgradeSetting()
                        var needUpdate = false
                        if (upgradeSetting.needForceUpdate) {
                            // Both versions are split on dots. Each segment must parse as an Int,
                            // since toInt throws NumberFormatException on anything else.
                            val versionParts = AppInfo.getVersionName().split(".")
                            val newestVersionParts = upgradeSetting.newestVersionCodeRaw.split(".")
                            // 逐段比较版本号，段数不同且前缀相同时段数少的版本较低
                            var diff = 0
                            // zip stops at the shorter list, so extra trailing segments count only
                            // through the size comparison below.
                            for ((versionPart, newestPart) in versionParts.zip(newestVersionParts)) {
                                diff = versionPart.toInt() - newestPart.toInt()
                                if (diff != 0) {
                                    break
                                }
                            }
                            // Examples: 1.2 against 1.2.1 gives diff 0, then 2 - 3 = -1, so an
                            // update is needed. 1.10.0 against 1.9.5 gives 10 - 9 = 1, numerically
                            // higher, so no update. Equal versions give 0 and no update.
                            if ((if (diff == 0) versionParts.size - newestVersionParts.size else diff) < 0) {
                                needUpdate = true
                            }
                        }
                        homePopItem.logCheckResult(needUpdate)
                        needUpdate
                    }
                    // Unlike the other branches, repeatable is not set here, so the task keeps
                    // whatever default PopupTask gives it.
                    this.showAction = { callback ->
                        homePopItem.logRunning()
                        FlutterServiceDelegate.showHomePop(
                            "forceUpdate",
                            homeFragment,
                            ForceUpdateAction(activity),
                            PopupFinishListener(callback, this)
                        )
                    }
                }
            }

            else -> {
                // Callers get null for unknown types and must skip the entry.
                null
            }
        }

        return task
    }

    /**
     * Waits for the notification permission request that the home page makes on the posted
     * "pop_type_notification_authorized" event, and reports the task shown once the request is
     * recorded as made (at once when it already was); a page that asks nothing within a minute
     * leaves the task reported not shown.
     */
    private suspend fun observeNotificationPermissionResult(callback: (PopItem, Boolean) -> Unit, task: PopupTask) {
        // withTimeoutOrNull returns null when sixty seconds pass and the loop's Unit result
        // otherwise, so asked is true exactly when the flag turned true in time.
        val asked = withTimeoutOrNull(60_000L) {
            while (!TakePhotoSP.hasRequestedNotificationPermission) {
                // The flag is polled every 500 ms, at most about 120 times. delay is a cancellable
                // suspension, so cancelling the launching scope ends the wait with an exception,
                // and callback is then never called.
                delay(500L)
            }
        } != null
        // Called once, from the coroutine, with the task and whether the request was recorded.
        callback(task, asked)
    }
}
