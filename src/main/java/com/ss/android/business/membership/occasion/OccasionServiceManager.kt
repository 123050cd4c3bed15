/*
 * Routes occasion triggers, such as calculator or writing use and solving, to popup task queues. A
 * trigger waits either in a set for the home page or, in portal home mode, in a per-trigger state
 * map that moves from CAMERA_PENDING to CAMERA_RUNNING and then to HOME_PENDING or out of the map.
 * checkConfig fetches the server popup config on IO, and checkCreateTask then fills the "Occasion"
 * and "OccasionTakePhoto" queues on the main thread, marks serverTasksReady and replays triggers
 * whose page is visible. Take-photo attempts carry increasing ids, so guard callbacks from tasks
 * act only on the attempt still running. One lock guards the state map, and a field holds the
 * material-wait listener so any forced end can unregister it.
 */
package com.ss.android.business.membership.occasion

import app.lifecycle3.ActivityStackManager
import android.app.Activity
import androidx.annotation.Keep
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bytedance.rpc.RpcException
import com.welsato.common.track.LogParams
import com.welsato.h.ei_popup_config.proto.PB_EI_POPUP_CONFIG
import com.welsato.h.service.proto.Pb_I_Service
import com.fenrozo.common.popqueue.PopTaskManager
import com.fenrozo.common.popqueue.base.PopCallback
import com.fenrozo.common.popqueue.base.PopStateMachine
import com.fenrozo.common.simple.dialogmanager.DialogStateRegistry
import com.ss.android.common.utility.GsonUtils
import com.ss.android.common.utility.extension.ExtensionUtils
import com.ss.android.common.utility.utils.DateUtils2
import com.ss.android.common.utility.utils.MainThreadUtils
import com.ss.android.service.homepage.HomeMode
import com.ss.commonbusiness.context.track.logEventWithParams
import app.solrania.SolraNiaCountDownActivityServiceProxy
import app.solrania.SolraNiaDebugLogServiceProxy
import app.solrania.SolraNiaUserActivityPopupServiceProxy
import com.ss.android.service.tiangong.ISolraNiaDebugLogService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import flutter.service.FlutterServiceDelegate
import occasion.OccasionLogger
import occasionservice.HomeOccasionService
import pageinfo.ActivityIPageInfo
import popuptask.PopupTask
import api.response.ResponseChecker
import com.bytedance.rpc.callback.RpcCallback
import java.text.DateFormat
import java.util.Date
import java.util.concurrent.CopyOnWriteArraySet

@Keep
class OccasionServiceManager : HomeOccasionService {
    @Volatile
    private var currentHomeMode = HomeMode.NORMAL
    /**
     * Triggers waiting for the home page. The copy-on-write set lets onHomeOccasionTrigger
     * snapshot it with toList while other threads add, and a repeated add keeps one entry.
     */
    private val triggersInHome = CopyOnWriteArraySet<String>()
    /**
     * Take-photo triggers keyed by name with their stage. linkedMapOf keeps insertion order, so
     * dispatch lists follow save order. Every read and write here happens inside
     * takePhotoTriggerStateLock.
     */
    private val takePhotoTriggerStates = linkedMapOf<String, TakePhotoTriggerState>()
    private val takePhotoTriggerStateLock = Any()
    /**
     * Pre-incremented under the lock in beginTakePhotoAttempts, so the first attempt id is 1 and
     * ids do not repeat within this instance.
     */
    private var nextTakePhotoAttemptId = 0L
    /**
     * Maps an activity's hashCode to a trigger raised when the user left the calculator or writing
     * page without landing on home. The trigger fires when that activity leaves the stack.
     */
    private val triggersInActivityRemoved = HashMap<Int, String>()
    /**
     * The material-update listener of the current user-activity popup wait, or null when nothing
     * waits. There is at most one, because startUserActivityWait cancels the old wait first.
     */
    private var userActivityWaitListener: (() -> Unit)? = null
    private var lastShowQuestionId = -1L
    /**
     * Set only after a successful response. checkConfig does nothing while it is non-null.
     */
    private var config: PB_EI_POPUP_CONFIG.GetPopupConfigResp? = null
    /**
     * Makes checkCreateTask build tasks once per instance, even when it is called again.
     */
    private var hasCreateTaskBefore = false
    private var serverRequestJob: Job? = null
    /**
     * True while a config request runs, so a second checkConfig call returns early.
     */
    private var inRequest = false
    /**
     * Set on the main thread once tasks are added. Until then, home dispatch ignores HOME_PENDING
     * take-photo triggers and camera dispatch only asks for config.
     */
    private var serverTasksReady = false
    /**
     * When false, camera attempts are consumed right away with reason task_missing, because no
     * task exists to settle them.
     */
    private var hasTakePhotoServerTask = false
    /**
     * Passed into each take-photo task so tasks can check and settle attempts through this
     * manager.
     */
    private val takePhotoTaskExecutionGuard = TakePhotoGuard(this)
    /**
     * A stage plus the id of the running attempt. Every writer here sets attemptId only for
     * CAMERA_RUNNING and null for the other stages.
     */
    data class TakePhotoTriggerState(
        val stage: TakePhotoTriggerStage,
        val attemptId: Long?,
    )

    /**
     * CAMERA_PENDING waits for the camera page, and CAMERA_RUNNING is dispatched under one attempt
     * id. HOME_PENDING is sent from home only in portal mode with tasks ready. A consumed trigger
     * is removed from the map rather than given a stage.
     */
    enum class TakePhotoTriggerStage {
        CAMERA_PENDING,
        CAMERA_RUNNING,
        HOME_PENDING
    }

    /**
     * Raises calculator and writing usage triggers. When such a page pauses, the trigger is saved
     * for home at once if the user is back on home, otherwise it is parked until that activity is
     * removed.
     */
    private val onActivityChangeListener = object : ActivityStackManager.StackListener {
        override fun onStackChanged() {}

        // Fires a parked trigger against the page now on top, or with an empty page tag when no
        // valid activity remains. The entry is removed first, so one parked trigger fires once.
        override fun onActivityRemoved(activity: Activity) {
            val activityHashCode = activity?.hashCode() ?: 0
            val trigger = triggersInActivityRemoved[activityHashCode]
            if (trigger != null) {
                triggersInActivityRemoved.remove(activityHashCode)
                val currentActivity = ActivityStackManager.getTopValidActivity()
                onTrigger(trigger, currentActivity?.let { ActivityIPageInfo.getPageTag(it) } ?: "")
            }
        }

        // Runs after the page has paused. isBackToHome looks at the activity below it on the
        // stack, and page names not listed here are ignored.
        override fun onActivityPostPaused(activity: Activity) {
            val pageName = if (activity != null) ActivityIPageInfo.getIPageInfo(activity)?.currentPageInfo?.pageName else null
            when (pageName) {
                "calculator_page" -> {
                    // saveHomeOccasionTrigger decides whether the trigger waits for home or for
                    // the camera page.
                    if (isBackToHome()) {
                        saveHomeOccasionTrigger("calculatorUsage", null)
                    } else if (activity != null) {
                        // A later pause of the same activity overwrites this entry, so each
                        // activity keeps at most one parked trigger.
                        triggersInActivityRemoved[activity.hashCode()] = "calculatorUsage"
                    }
                }
                "writing_page" -> {
                    if (isBackToHome()) {
                        saveHomeOccasionTrigger("writingUsage", null)
                    } else if (activity != null) {
                        triggersInActivityRemoved[activity.hashCode()] = "writingUsage"
                    }
                }
            }
        }
    }

    /**
     * stackListeners is shared on ActivityStackManager. Locking its class object serializes this
     * check-and-add with any other block that locks the same monitor.
     */
    init {
        // Register the stack listener once
        synchronized(ActivityStackManager::class.java) {
            if (!ActivityStackManager.stackListeners.contains(onActivityChangeListener)) {
                ActivityStackManager.stackListeners.add(onActivityChangeListener)
            }
        }
    }

    /**
     * Moves each trigger still on the camera side, pending or running, to HOME_PENDING and drops
     * its attempt id. For example, {solving: CAMERA_RUNNING#3} becomes {solving: HOME_PENDING},
     * and a later consumeTakePhotoAttempt for attempt 3 returns false. The map changes under the
     * lock, while logging and dismissing popups run after it.
     */
    private fun handoffUnshownTakePhotoTriggersToHome(reason: String) {
        val movedTriggers = synchronized(takePhotoTriggerStateLock) {
            takePhotoTriggerStates
                .filterValues {
                    it.stage == TakePhotoTriggerStage.CAMERA_PENDING ||
                        it.stage == TakePhotoTriggerStage.CAMERA_RUNNING
                }
                .map { (trigger, state) -> Triple(trigger, state.stage, state.attemptId) }
                .toMutableList()
                .also { movedTriggers ->
                    movedTriggers.forEach { (trigger, _, _) ->
                        takePhotoTriggerStates[trigger] = TakePhotoTriggerState(
                            stage = TakePhotoTriggerStage.HOME_PENDING,
                            attemptId = null,
                        )
                    }
                }
        }
        movedTriggers.forEach { (trigger, fromState, attemptId) ->
            logTakePhotoState(
                trigger = trigger,
                fromState = fromState,
                toState = TakePhotoTriggerStage.HOME_PENDING,
                attemptId = attemptId,
                reason = reason,
            )
            OccasionTaskFactory.dismissPopupsForTrigger(trigger)
        }
    }

    /**
     * Adds the trigger as CAMERA_PENDING only when it has no entry. A trigger already pending,
     * running or handed to home keeps its stage, so a repeated save neither restarts nor
     * duplicates it.
     */
    private fun saveTakePhotoPendingTrigger(trigger: String) {
        val inserted = synchronized(takePhotoTriggerStateLock) {
            if (takePhotoTriggerStates.containsKey(trigger)) {
                false
            } else {
                takePhotoTriggerStates[trigger] = TakePhotoTriggerState(
                    stage = TakePhotoTriggerStage.CAMERA_PENDING,
                    attemptId = null,
                )
                true
            }
        }
        if (inserted) {
            logTakePhotoState(
                trigger = trigger,
                fromState = null,
                toState = TakePhotoTriggerStage.CAMERA_PENDING,
                attemptId = null,
                reason = "trigger_saved",
            )
        }
    }

    /**
     * Clears the field before unregistering, so a second call returns at the null check. The
     * reason is only logged.
     */
    fun cancelUserActivityWait(reason: String) {
        val listener = userActivityWaitListener ?: return
        userActivityWaitListener = null
        SolraNiaUserActivityPopupServiceProxy.instance.unregisterMaterialUpdateListener(listener)
        ISolraNiaDebugLogService.OccasionLogger.logOccasion(SolraNiaDebugLogServiceProxy, 
            "popupWaitCancel", mapOf("reason" to reason)
        )
    }

    /**
     * Fetches the popup config, doing nothing if it is loaded or a request is in flight. The
     * request runs on GlobalScope with Dispatchers.IO, so it is not tied to a screen. On success
     * it stores the config and builds tasks; on failure config stays null and a later call
     * retries.
     */
    override fun checkConfig() {
        OccasionLogger.log(TAG, "==== checkConfig  config $config inRequest $inRequest")
        if (config != null || inRequest) return
        serverRequestJob?.cancel()
        inRequest = true
        // Both the lambda given before the block and the block's last line reset inRequest, so the
        // flag clears once this request ends.
        serverRequestJob = ExtensionUtils.launchSafely(
            GlobalScope, Dispatchers.IO, { inRequest = false }
        ) {
            val resp = Pb_I_Service.getPopupConfigSync(PB_EI_POPUP_CONFIG.GetPopupConfigReq())
            // A missing baseResp counts as failure, leaving config null.
            val success = resp.baseResp?.let { ResponseChecker.isSuccess(it) } ?: false
            if (success) {
                config = resp
                checkCreateTask()
            }
            inRequest = false
        }
    }

    /**
     * Drops every home trigger and ends the Occasion queue, including any user-activity popup
     * still waiting for material. Take-photo triggers in the state map are left untouched.
     */
    override fun clearHomeTriggerAndForceEndTask() {
        OccasionLogger.log(TAG, "====== clearHomeTriggerAndForceEndTask")
        SolraNiaDebugLogServiceProxy.instance.i(
            "Occasion", "triggerCleared", mapOf("reason" to "clearHomeTriggerAndForceEndTask"), null
        )
        cancelUserActivityWait("forceEnd:clearHomeTrigger")
        PopTaskManager.forceEnd("Occasion")
        triggersInHome.clear()
    }

    /**
     * Builds a multi-line debug summary from stored counters and the countdown popup service's
     * state.
     */
    fun getDebugInfo(): String {
        val sb = StringBuilder()
        val sp = OccasionSharedPrefs.instance

        sb.append("Number of solutions to today [${OccasionDataManager.todayShowCount}]\n")
        sb.append("Last problem solving time ${DateFormat.getInstance().format(Date(sp.lastSolvingTimes))}\n")
        // Shows 0 when the last advanced use was not today, since the stored count is only reset
        // at the next recorded use.
        sb.append("Today's advanced model times [Question] [${if (DateUtils2.isSameDay(System.currentTimeMillis(), sp.lastAdvanceUseTimes)) sp.todayAdvanceUseCount else 0}]\n")
        sb.append("Last Advanced Model Usage Time ${DateFormat.getInstance().format(Date(sp.lastAdvanceUseTimes))}\n")

        sb.append("\n[HBPopup] triggered=${SolraNiaCountDownActivityServiceProxy.instance.isPopupTriggered} lastPopup=${SolraNiaCountDownActivityServiceProxy.instance.lastPopupShownAndClosedTimeMillis}")

        return sb.toString()
    }

    override fun getLastShowQuestionId(): Long = lastShowQuestionId

    fun getLogInfo(): String = OccasionLogger.logBuffer.toString()

    /**
     * Reads show stats stored as JSON under occasion_<name> as (today count, total count, last
     * show time). A null parse result makes every value 0.
     */
    fun getOccasionShowTimes(occasion: String): Triple<Long, Long, Long> {
        val sp = OccasionSharedPrefs.instance
        val dataStr = sp.get("", "occasion_$occasion")
        val localData = GsonUtils.fromJsonOrNull(dataStr, LocalShowingData::class.java)
        return Triple(localData?.todayCount ?: 0L, localData?.totalCount ?: 0L, localData?.lastShowTime ?: 0L)
    }

    /**
     * Same as getOccasionShowTimes, but the JSON is stored under the key scene_<name>.
     */
    fun getSceneShowTimes(scene: String): Triple<Long, Long, Long> {
        val sp = OccasionSharedPrefs.instance
        val dataStr = sp.get("", "scene_$scene")
        val localData = GsonUtils.fromJsonOrNull(dataStr, LocalShowingData::class.java)
        return Triple(localData?.todayCount ?: 0L, localData?.totalCount ?: 0L, localData?.lastShowTime ?: 0L)
    }

    /**
     * True for any plain home trigger, or in portal mode with tasks ready for a take-photo trigger
     * handed back to home. These are the same conditions onHomeOccasionTrigger uses to build its
     * list.
     */
    override fun hasOccasionTrigger(): Boolean {
        return triggersInHome.isNotEmpty() ||
            (currentHomeMode == HomeMode.PORTAL && serverTasksReady &&
                hasTakePhotoTrigger(TakePhotoTriggerStage.HOME_PENDING))
    }

    /**
     * True when something waits for the camera and no attempt is running. For example, {a:
     * PENDING, b: RUNNING} gives false until b is settled.
     */
    override fun hasTakePhotoOccasionTrigger(): Boolean {
        return hasTakePhotoTrigger(TakePhotoTriggerStage.CAMERA_PENDING) &&
            !hasTakePhotoTrigger(TakePhotoTriggerStage.CAMERA_RUNNING)
    }

    /**
     * Adds the local user-activity task to the Occasion queue on the main thread, with priority
     * Int.MAX_VALUE.
     */
    override fun initHomeLocalTasks() {
        MainThreadUtils.runOnMainThread {
            val task = createUserActivityOccasionTask(Int.MAX_VALUE)
            OccasionLogger.log(TAG, "addTask userActivityTrigger in initHomeLocalTasks")
            PopTaskManager.addTask(task, "Occasion")
        }
    }

    /**
     * Home counts only if the activity below the current one is the main activity and the main tab
     * is shown. With no previous activity, the result is false.
     */
    fun isBackToHome(): Boolean {
        val previousActivity = ActivityStackManager.getPreviousActivity() ?: return false
        return FlutterServiceDelegate.isMainActivity(previousActivity) && FlutterServiceDelegate.inMainTab()
    }

    /**
     * Starts one attempt per CAMERA_PENDING trigger. Each trigger gets a new id and moves to
     * CAMERA_RUNNING within one locked block, so a pending trigger joins at most one attempt. For
     * example, with the last id at 4 and a and b pending, they become attempts 5 and 6.
     */
    private fun beginTakePhotoAttempts(pageTag: String): List<OccasionTaskAttempt> {
        val attempts = mutableListOf<OccasionTaskAttempt>()
        synchronized(takePhotoTriggerStateLock) {
            val pendingTriggers = takePhotoTriggerStates
                .filterValues { it.stage == TakePhotoTriggerStage.CAMERA_PENDING }
                .keys
                .toList()
            pendingTriggers.forEach { trigger ->
                val attemptId = ++nextTakePhotoAttemptId
                takePhotoTriggerStates[trigger] = TakePhotoTriggerState(
                    stage = TakePhotoTriggerStage.CAMERA_RUNNING,
                    attemptId = attemptId,
                )
                logTakePhotoState(
                    trigger = trigger,
                    fromState = TakePhotoTriggerStage.CAMERA_PENDING,
                    toState = TakePhotoTriggerStage.CAMERA_RUNNING,
                    attemptId = attemptId,
                    reason = "camera_dispatch",
                )
                attempts += OccasionTaskAttempt(
                    attemptId = attemptId,
                    trigger = trigger,
                    pageTag = pageTag,
                )
            }
        }
        return attempts
    }

    /**
     * A snapshot of names at one stage in insertion order, copied under the lock so callers can
     * iterate freely.
     */
    private fun getTakePhotoTriggers(stage: TakePhotoTriggerStage): List<String> {
        synchronized(takePhotoTriggerStateLock) {
            return takePhotoTriggerStates
                .filterValues { it.stage == stage }
                .keys
                .toList()
        }
    }

    private fun hasTakePhotoTrigger(stage: TakePhotoTriggerStage): Boolean {
        synchronized(takePhotoTriggerStateLock) {
            return takePhotoTriggerStates.values.any { it.stage == stage }
        }
    }

    /**
     * A null fromState logs as NONE, meaning newly saved. A null toState logs as CONSUMED, meaning
     * removed from the map.
     */
    private fun logTakePhotoState(
        trigger: String,
        fromState: TakePhotoTriggerStage?,
        toState: TakePhotoTriggerStage?,
        attemptId: Long?,
        reason: String,
    ) {
        OccasionLogger.log(
            TAG,
            "takePhotoState trigger=$trigger from=${fromState?.name ?: "NONE"} to=${toState?.name ?: "CONSUMED"} attemptId=$attemptId reason=$reason",
        )
    }

    /**
     * Removes only the given triggers that are still HOME_PENDING. Any whose entry changed or
     * vanished since the caller's snapshot, for example after setHomeMode cleared the map, are
     * skipped and not logged.
     */
    private fun removeTakePhotoHomePendingTriggers(triggers: List<String>) {
        val consumedTriggers = mutableListOf<String>()
        synchronized(takePhotoTriggerStateLock) {
            triggers.forEach { trigger ->
                if (takePhotoTriggerStates[trigger]?.stage == TakePhotoTriggerStage.HOME_PENDING) {
                    takePhotoTriggerStates.remove(trigger)
                    consumedTriggers += trigger
                }
            }
        }
        consumedTriggers.forEach { trigger ->
            logTakePhotoState(
                trigger = trigger,
                fromState = TakePhotoTriggerStage.HOME_PENDING,
                toState = null,
                attemptId = null,
                reason = "home_dispatch",
            )
        }
    }

    /**
     * Only these two trigger names may wait for the camera page; all others wait for home.
     */
    private fun shouldRouteToTakePhoto(trigger: String): Boolean {
        return trigger == "solving" || trigger == "rate_back_to_home"
    }

    /**
     * Dispatches all waiting home triggers together on the main page tag. The Occasion queue is
     * force-ended first so a running task does not hold the request. Only the snapshots taken at
     * the start are removed afterwards, so triggers added during dispatch stay for the next call.
     */
    override suspend fun onHomeOccasionTrigger() {
        OccasionLogger.log(TAG, "====== onHomeOccasionTrigger")
        val homeTriggers = triggersInHome.toList()
        val takePhotoHomePendingTriggers = if (
            currentHomeMode == HomeMode.PORTAL && serverTasksReady
        ) {
            getTakePhotoTriggers(TakePhotoTriggerStage.HOME_PENDING)
        } else {
            emptyList()
        }
        // Take-photo triggers come first. For example, [solving] plus home [solving, writingUsage]
        // gives [solving, writingUsage].
        val triggers = (takePhotoHomePendingTriggers + homeTriggers).distinct()

        if (triggers.isEmpty()) return
        SolraNiaDebugLogServiceProxy.instance.i(
            "Occasion", "homeTriggerExecute",
            mapOf("pageTag" to FlutterServiceDelegate.getMainTag(), "triggerCount" to triggers.size),
            null
        )
        // Reports how many camera triggers fell back to home.
        if (takePhotoHomePendingTriggers.isNotEmpty()) {
            val params = LogParams()
            params.put("type", "occasion_camera_fallback")
            params.put("total_count", takePhotoHomePendingTriggers.size)
            params.put("state", "home_resume")
            params.put("status", 0)
            logEventWithParams("dev_feature_stability", params, true)
        }
        cancelUserActivityWait("forceEnd:homeTrigger")
        PopTaskManager.forceEnd("Occasion")
        PopTaskManager.dispatchTriggers(triggers, FlutterServiceDelegate.getMainTag(), "Occasion")
        triggersInHome.removeAll(homeTriggers.toSet())
        removeTakePhotoHomePendingTriggers(takePhotoHomePendingTriggers)
    }

    /**
     * Dispatches camera-side triggers, but only on the take_photo page. Before tasks exist it
     * keeps triggers pending and requests config, and checkCreateTask replays them if the camera
     * page is on top. Only one batch runs at a time, so it skips while an attempt runs or the
     * processor holds a task.
     */
    override fun onTakePhotoOccasionTrigger(pageTag: String) {
        OccasionLogger.log(TAG, "====== onTakePhotoOccasionTrigger pageTag=$pageTag")
        if (pageTag != "take_photo") {
            OccasionLogger.log(TAG, "reject take photo dispatch because pageTag is invalid")
            return
        }
        if (!serverTasksReady) {
            OccasionLogger.log(TAG, "keep take photo triggers because config is not ready")
            checkConfig()
            return
        }
        val processor = PopTaskManager.getProcessor("OccasionTakePhoto")
        if (hasTakePhotoTrigger(TakePhotoTriggerStage.CAMERA_RUNNING) || processor?.currentTask != null) {
            OccasionLogger.log(TAG, "skip take photo dispatch because another attempt is running")
            return
        }

        val attempts = beginTakePhotoAttempts(pageTag)
        val triggers = attempts.map { it.trigger }
        if (triggers.isEmpty()) return
        SolraNiaDebugLogServiceProxy.instance.i(
            "Occasion", "takePhotoTriggerExecute",
            mapOf("pageTag" to pageTag, "triggerCount" to triggers.size),
            null
        )
        // With no take-photo task nothing would settle these attempts, so they are consumed at
        // once and their triggers are dropped rather than left CAMERA_RUNNING.
        if (!hasTakePhotoServerTask) {
            attempts.forEach { attempt ->
                consumeTakePhotoAttempt(attempt, "task_missing")
            }
            return
        }
        // From here, tasks settle each attempt through TakePhotoGuard, and the processor's finish
        // callback consumes any attempt still running.
        PopTaskManager.dispatchTriggers(triggers, pageTag, "OccasionTakePhoto")
    }

    /**
     * Dispatches one trigger at once on the given page through the Occasion processor's state
     * machine, after ending its current task and any popup wait. Nothing is dispatched when no
     * Occasion processor exists.
     */
    override fun onTrigger(trigger: String, pageTag: String) {
        OccasionLogger.log(TAG, "====== onTrigger $trigger")
        SolraNiaDebugLogServiceProxy.instance.i(
            "Occasion", "triggerCleared",
            mapOf("reason" to "onTriggerForceEnd", "pageTag" to pageTag, "trigger" to trigger),
            null
        )
        cancelUserActivityWait("forceEnd:trigger:$trigger")
        PopTaskManager.forceEnd("Occasion")
        PopTaskManager.processors["Occasion"]?.stateMachine?.dispatch(
            PopStateMachine.Event.RequestEvent(trigger, pageTag, null)
        )
    }

    /**
     * Counts advanced uses per day by incrementing when the last use was today and restarting at 1
     * otherwise, then stamping now. For example, a count of 3 from yesterday becomes 1 today.
     */
    override fun recordAdvancedUse() {
        val advanceUserCount = if (DateUtils2.isSameDay(System.currentTimeMillis(), OccasionSharedPrefs.instance.lastAdvanceUseTimes)) (OccasionSharedPrefs.instance.todayAdvanceUseCount + 1) else 1L
        OccasionSharedPrefs.instance.todayAdvanceUseCount = advanceUserCount
        OccasionSharedPrefs.instance.lastAdvanceUseTimes = System.currentTimeMillis()
    }

    /**
     * Same per-day counting for solving, and each call also adds one to
     * OccasionDataManager.cachedValue.
     */
    override fun recordSolving() {
        OccasionSharedPrefs.instance.todaySolvingCount = if (DateUtils2.isSameDay(System.currentTimeMillis(), OccasionSharedPrefs.instance.lastSolvingTimes)) { (OccasionSharedPrefs.instance.todaySolvingCount + 1) } else { 1L }
        OccasionSharedPrefs.instance.lastSolvingTimes = System.currentTimeMillis()
        OccasionDataManager.cachedValue += 1
    }

    /**
     * Reports a shown popup asynchronously. The outcome is only logged, and a null extra is sent
     * as an empty string.
     */
    override fun reportShowPopToServer(scene: String, occasion: String, popupName: String, extra: String?) {
        val req = PB_EI_POPUP_CONFIG.PopupReportReq().apply {
            this.occasionName = occasion
            this.sceneName = scene
            this.popupName = popupName
            this.extra = extra ?: ""
        }
        Pb_I_Service.popupReportAsync(
            req,
            object : RpcCallback<PB_EI_POPUP_CONFIG.PopupReportResp> {
                override fun onSuccess(data: PB_EI_POPUP_CONFIG.PopupReportResp?) {
                    val resp = data as PB_EI_POPUP_CONFIG.PopupReportResp
                    OccasionLogger.log(TAG, "report success  scene $scene occasion $occasion popupName $popupName")
                }

                override fun onError(error: RpcException) {
                    OccasionLogger.log(TAG, "report failure  scene $scene occasion $occasion popupName $popupName")
                }
            }
        )
    }

    /**
     * In portal mode, solving and rate_back_to_home triggers returning to take_photo wait in the
     * camera state map, and everything else waits in the home set. For example, portal with
     * solving and take_photo goes to the camera, while normal mode always goes home. The chosen
     * page is logged and reported as an event.
     */
    override fun saveHomeOccasionTrigger(trigger: String, returnPageTag: String?) {
        val targetPageTag: String
        if (currentHomeMode == HomeMode.PORTAL) {
            if (returnPageTag == "take_photo" && shouldRouteToTakePhoto(trigger)) {
                saveTakePhotoPendingTrigger(trigger)
                targetPageTag = "take_photo"
            } else {
                triggersInHome.add(trigger)
                targetPageTag = FlutterServiceDelegate.getMainTag()
            }
        } else {
            triggersInHome.add(trigger)
            targetPageTag = FlutterServiceDelegate.getMainTag()
        }
        OccasionLogger.log(
            TAG,
            "====== saveHomeOccasionTrigger $trigger targetPage=$targetPageTag returnPageTag=$returnPageTag homeMode=$currentHomeMode",
        )
        val params = LogParams()
        params.put("type", "occasion_trigger_route")
        params.put("item_type", trigger)
        params.put("page", targetPageTag)
        params.put("state", currentHomeMode.name)
        params.put("status", 0)
        logEventWithParams("dev_feature_stability", params, true)
    }

    override fun saveLastShowQuestionId(questionId: Long) {
        lastShowQuestionId = questionId
    }

    companion object {
        private const val TAG = "OccasionServiceManager"
    }

    /**
     * Stores occasion show stats as JSON. Here todayCount comes before totalCount, while
     * setSceneShowTimes takes them the other way round.
     */
    fun setOccasionShowTimes(occasion: String, todayCount: Long, totalCount: Long, lastShowTime: Long) {
        val localData = LocalShowingData(lastShowTime, todayCount, totalCount)
        val json = GsonUtils.toJsonString(localData)
        val sp = OccasionSharedPrefs.instance
        sp.put(json, "occasion_$occasion")
    }

    fun setSceneShowTimes(scene: String, totalCount: Long, todayCount: Long, lastShowTime: Long) {
        val localData = LocalShowingData(lastShowTime, todayCount, totalCount)
        val json = GsonUtils.toJsonString(localData)
        val sp = OccasionSharedPrefs.instance
        sp.put(json, "scene_$scene")
    }

    /**
     * Overwrites the advanced-use count and stamps now, so getDebugInfo and recordAdvancedUse
     * treat it as today's.
     */
    fun setTodayAdvanceUseCount(count: Long) {
        OccasionSharedPrefs.instance.lastAdvanceUseTimes = System.currentTimeMillis()
        OccasionSharedPrefs.instance.todayAdvanceUseCount = count
    }

    /**
     * Overwrites the solving count and stamps now, so recordSolving continues from it today.
     */
    fun setTodaySolvingCount(count: Long) {
        OccasionSharedPrefs.instance.lastSolvingTimes = System.currentTimeMillis()
        OccasionSharedPrefs.instance.todaySolvingCount = count
    }

    /**
     * Waits for popup material while the user-activity popup cannot show yet. Each update, run on
     * the main thread, either ends because another popup was triggered, shows the popup on a top
     * FragmentActivity, or stops because loading finished but showing is blocked. Each ending
     * unregisters, clears the field and calls popupFinishCallback once. While material still
     * loads, the listener stays registered.
     */
    fun startUserActivityWait(occasionTask: PopupTask, popupFinishCallback: (PopupTask, Boolean) -> Unit) {
        cancelUserActivityWait("replace")
        ISolraNiaDebugLogService.OccasionLogger.logOccasion(SolraNiaDebugLogServiceProxy, 
            "popupWaitStart", mapOf("taskKey" to occasionTask.getKey())
        )
        // lateinit lets the lambda refer to itself when it unregisters.
        lateinit var listener: () -> Unit
        listener = {
            MainThreadUtils.runOnMainThread {
                if (SolraNiaCountDownActivityServiceProxy.instance.isPopupTriggered) {
                    SolraNiaUserActivityPopupServiceProxy.instance.unregisterMaterialUpdateListener(listener)
                    userActivityWaitListener = null
                    cancelUserActivityWait("triggered")
                    popupFinishCallback(occasionTask, false)
                } else {
                    val svc = SolraNiaUserActivityPopupServiceProxy.instance
                    if (svc.canShow()) {
                        val activity = ActivityStackManager.getTopValidActivity()
                        if (activity is FragmentActivity) {
                            val success = svc.showForActivity(activity, false)
                            ISolraNiaDebugLogService.OccasionLogger.logOccasion(SolraNiaDebugLogServiceProxy, 
                                "popupOpen", mapOf("result" to success, "source" to "wait")
                            )
                            svc.unregisterMaterialUpdateListener(listener)
                            userActivityWaitListener = null
                            cancelUserActivityWait("opened")
                            popupFinishCallback(occasionTask, success)
                        } else {
                            ISolraNiaDebugLogService.OccasionLogger.logOccasion(SolraNiaDebugLogServiceProxy, 
                                "popupOpen", mapOf("result" to "noActivity", "source" to "wait")
                            )
                            svc.unregisterMaterialUpdateListener(listener)
                            userActivityWaitListener = null
                            cancelUserActivityWait("noActivityOnWait")
                            popupFinishCallback(occasionTask, false)
                        }
                    } else if (!svc.isWaitingForMaterial()) {
                        ISolraNiaDebugLogService.OccasionLogger.logOccasion(SolraNiaDebugLogServiceProxy, 
                            "popupWaitStop",
                            mapOf("reason" to "loaderFinishedButBlocked", "taskKey" to occasionTask.getKey())
                        )
                        svc.unregisterMaterialUpdateListener(listener)
                        userActivityWaitListener = null
                        cancelUserActivityWait("loaderFinishedButBlocked")
                        popupFinishCallback(occasionTask, false)
                    }
                }
            }
        }
        userActivityWaitListener = listener
        SolraNiaUserActivityPopupServiceProxy.instance.registerMaterialUpdateListener(listener)
    }

    /**
     * Builds tasks once from the config. Each entry yields a home task in Occasion and, if its
     * occasion name is in allPopupScenes, a second guarded task in OccasionTakePhoto. The flag is
     * set before posting to the main thread, so a repeated call cannot queue a second build.
     */
    fun checkCreateTask() {
        OccasionLogger.log(TAG, "====== checkCreateTask config $config")
        val config = config ?: return
        if (hasCreateTaskBefore) return

        hasCreateTaskBefore = true

        MainThreadUtils.runOnMainThread {
            var takePhotoTaskCount = 0
            config.popupConfigs?.forEachIndexed { index, occasionConfig ->
                val occasionTask = OccasionTaskFactory.createTaskInternal(occasionConfig, index, null)
                if (occasionTask != null) {
                    OccasionLogger.log(TAG, "addTask occasionName ${occasionConfig.occasionName} target=home")
                    PopTaskManager.addTask(occasionTask, "Occasion")
                }
                // Only occasions listed for the camera page get a take-photo task
                val takePhotoTask = if (
                    occasionConfig != null &&
                    occasionConfig.occasionName in OccasionTaskFactory.allPopupScenes
                ) {
                    OccasionTaskFactory.createTaskInternal(
                        occasionConfig,
                        index,
                        takePhotoTaskExecutionGuard,
                    )
                } else {
                    null
                }
                if (takePhotoTask != null) {
                    OccasionLogger.log(TAG, "addTask occasionName ${occasionConfig.occasionName} target=takePhoto")
                    PopTaskManager.addTask(takePhotoTask, "OccasionTakePhoto")
                    takePhotoTaskCount += 1
                }
            }
            // Set before serverTasksReady, so camera dispatch reads the final value once tasks
            // count as ready.
            hasTakePhotoServerTask = takePhotoTaskCount > 0
            // Each time the take-photo processor finishes, attempts still running are settled.
            PopTaskManager.getProcessor("OccasionTakePhoto")?.finishCallback =
                ProcessorFinishedListener(this)
            serverTasksReady = true
            // Triggers saved before config arrived are dispatched now if their page is on screen.
            replayPendingTriggerIfVisible()
        }
    }

    /**
     * Removes the trigger only if it is still CAMERA_RUNNING under this attempt's id. A stale
     * attempt, one handed home, cleared or superseded, returns false and changes nothing. For
     * example, state RUNNING#5 with attempt 4 gives false.
     */
    fun consumeTakePhotoAttempt(attempt: OccasionTaskAttempt, reason: String): Boolean {
        val consumed = synchronized(takePhotoTriggerStateLock) {
            val state = takePhotoTriggerStates[attempt.trigger]
            if (state?.stage != TakePhotoTriggerStage.CAMERA_RUNNING || state.attemptId != attempt.attemptId) {
                false
            } else {
                takePhotoTriggerStates.remove(attempt.trigger)
                true
            }
        }
        if (consumed) {
            logTakePhotoState(
                trigger = attempt.trigger,
                fromState = TakePhotoTriggerStage.CAMERA_RUNNING,
                toState = null,
                attemptId = attempt.attemptId,
                reason = reason,
            )
        }
        return consumed
    }

    /**
     * Forwards the take-photo processor's finish callback to onTakePhotoTaskProcessorFinished.
     */
    class ProcessorFinishedListener(
        private val manager: OccasionServiceManager,
    ) : PopCallback {
        override fun execute() {
            manager.onTakePhotoTaskProcessorFinished()
        }
    }

    /**
     * Routes every task call through the manager, so tasks never touch the state map. onPopupShown
     * consumes the attempt with reason popup_shown and returns whether it was still current.
     */
    class TakePhotoGuard(
        private val manager: OccasionServiceManager,
    ) : TakePhotoExecutionGuard {
        override fun getActiveAttempt(trigger: String, pageTag: String): OccasionTaskAttempt? {
            return manager.getActiveTakePhotoAttempt(trigger, pageTag)
        }

        override fun isAttemptActive(attempt: OccasionTaskAttempt): Boolean {
            return manager.isTakePhotoAttemptActive(attempt)
        }

        override fun onPopupShown(attempt: OccasionTaskAttempt): Boolean {
            return manager.consumeTakePhotoAttempt(attempt, "popup_shown")
        }

        override fun onCandidateFinishedWithoutPopup(attempt: OccasionTaskAttempt, reason: String) {
            manager.onTakePhotoCandidateFinishedWithoutPopup(attempt, reason)
        }

        override fun handoffToHome(attempt: OccasionTaskAttempt, reason: String) {
            manager.handoffTakePhotoAttemptToHome(attempt, reason)
        }
    }

    /**
     * Builds the non-repeatable local task for the trigger userActivityTrigger. It can show only
     * on the main activity's main tab, when no countdown popup was triggered and the service can
     * show now or is loading material. Showing then opens the popup, waits for material, or
     * finishes with false.
     */
    fun createUserActivityOccasionTask(priority: Int): PopupTask {
        val task = UserActivityTask(priority)
        task.getTriggerTags = setOf("userActivityTrigger")
        task.canShowCondition = {
            val activity = ActivityStackManager.getTopValidActivity()
            val popupTriggered = SolraNiaCountDownActivityServiceProxy.instance.isPopupTriggered
            val inMain = FlutterServiceDelegate.isMainActivity(activity)
            val inTab = FlutterServiceDelegate.inMainTab()
            val svcCanShow = SolraNiaUserActivityPopupServiceProxy.instance.let {
                it.canShow() || it.isWaitingForMaterial()
            }
            ISolraNiaDebugLogService.OccasionLogger.logOccasion(SolraNiaDebugLogServiceProxy, 
                "popupCondition", mapOf(
                    "inMain" to inMain, "inTab" to inTab,
                    "popupTriggered" to popupTriggered, "svcCanShow" to svcCanShow
                )
            )
            inMain && inTab && !popupTriggered && svcCanShow
        }
        task.showAction = { finishCallback ->
            MainThreadUtils.runOnMainThread {
                val activity = ActivityStackManager.getTopValidActivity()
                // With no FragmentActivity on top, the task finishes as not shown.
                if (activity !is FragmentActivity) {
                    ISolraNiaDebugLogService.OccasionLogger.logOccasion(SolraNiaDebugLogServiceProxy, 
                        "popupOpen", mapOf("result" to "noActivity")
                    )
                    finishCallback(task, false)
                    return@runOnMainThread
                }
                val svc = SolraNiaUserActivityPopupServiceProxy.instance
                if (svc.canShow()) {
                    val success = svc.showForActivity(activity, true)
                    ISolraNiaDebugLogService.OccasionLogger.logOccasion(SolraNiaDebugLogServiceProxy, 
                        "popupOpen", mapOf("result" to success, "source" to "direct")
                    )
                    finishCallback(task, success)
                } else if (svc.isWaitingForMaterial()) {
                    // The finish call moves to the material listener, so the task is not finished
                    // here.
                    startUserActivityWait(task, finishCallback)
                } else {
                    ISolraNiaDebugLogService.OccasionLogger.logOccasion(SolraNiaDebugLogServiceProxy, 
                        "popupOpen", mapOf("result" to false, "source" to "blockedNoWait")
                    )
                    finishCallback(task, false)
                }
            }
        }
        task.repeatable = false
        return task
    }

    /**
     * When the camera page ends, unshown camera triggers move to home before the queue is ended,
     * so they are kept.
     */
    override fun forceEndTakePhotoOccasionTask() {
        handoffUnshownTakePhotoTriggersToHome("camera_page_end")
        PopTaskManager.forceEnd("OccasionTakePhoto")
    }

    /**
     * Rebuilds the running attempt for a trigger so a task can learn which attempt it serves.
     * Returns null off the camera page or when the trigger is not running.
     */
    fun getActiveTakePhotoAttempt(trigger: String, pageTag: String): OccasionTaskAttempt? {
        if (pageTag != "take_photo") return null
        return synchronized(takePhotoTriggerStateLock) {
            val state = takePhotoTriggerStates[trigger]
            if (
                state?.stage == TakePhotoTriggerStage.CAMERA_RUNNING &&
                state.attemptId != null
            ) {
                OccasionTaskAttempt(
                    attemptId = state.attemptId,
                    trigger = trigger,
                    pageTag = pageTag,
                )
            } else {
                null
            }
        }
    }

    /**
     * The key includes the priority, so tasks of different priority get distinct keys. matches
     * refuses while the page's DialogStateRegistry flag is set, logging why, and otherwise defers
     * to PopupTask.
     */
    class UserActivityTask(priority: Int) : PopupTask(priority) {
        val taskKey = "occasion_user_activity_priority_${priority}_task"

        override fun getKey() = taskKey

        override fun matches(
            trigger: String,
            pageTag: String,
            triggers: List<String?>?,
            shownTasks: List<String?>,
        ): Boolean {
            if (DialogStateRegistry.pageFlags[pageTag]?.get() == true) {
                SolraNiaDebugLogServiceProxy.instance.i(
                    "Occasion",
                    "popupCanShowBlocked",
                    mapOf(
                        "reason" to "hasShowCalled",
                        "pageTag" to pageTag,
                        "trigger" to trigger,
                    ),
                    null,
                )
                return false
            }
            return super.matches(trigger, pageTag, triggers, shownTasks)
        }
    }

    /**
     * True only on the camera page and only when the stored running attempt id equals this one.
     */
    fun isTakePhotoAttemptActive(attempt: OccasionTaskAttempt): Boolean {
        if (attempt.pageTag != "take_photo") return false
        return synchronized(takePhotoTriggerStateLock) {
            val state = takePhotoTriggerStates[attempt.trigger]
            state?.stage == TakePhotoTriggerStage.CAMERA_RUNNING &&
                state.attemptId == attempt.attemptId
        }
    }

    /**
     * Like consumeTakePhotoAttempt, but it moves the trigger to HOME_PENDING so home dispatch
     * shows it later. A stale attempt returns false and changes nothing.
     */
    fun handoffTakePhotoAttemptToHome(attempt: OccasionTaskAttempt, reason: String): Boolean {
        val handedOff = synchronized(takePhotoTriggerStateLock) {
            val state = takePhotoTriggerStates[attempt.trigger]
            if (
                state?.stage != TakePhotoTriggerStage.CAMERA_RUNNING ||
                state.attemptId != attempt.attemptId
            ) {
                false
            } else {
                takePhotoTriggerStates[attempt.trigger] = TakePhotoTriggerState(
                    stage = TakePhotoTriggerStage.HOME_PENDING,
                    attemptId = null,
                )
                true
            }
        }
        if (handedOff) {
            logTakePhotoState(
                trigger = attempt.trigger,
                fromState = TakePhotoTriggerStage.CAMERA_RUNNING,
                toState = TakePhotoTriggerStage.HOME_PENDING,
                attemptId = attempt.attemptId,
                reason = reason,
            )
        }
        return handedOff
    }

    /**
     * Only logs, and only for a current attempt. The trigger stays CAMERA_RUNNING, so other tasks
     * may still show it, and the processor-finish callback settles it.
     */
    fun onTakePhotoCandidateFinishedWithoutPopup(attempt: OccasionTaskAttempt, reason: String) {
        if (!isTakePhotoAttemptActive(attempt)) return
        OccasionLogger.log(
            TAG,
            "takePhotoCandidateFinished trigger=${attempt.trigger} attemptId=${attempt.attemptId} reason=$reason batchState=CAMERA_RUNNING",
        )
    }

    /**
     * Ends a camera batch by consuming every attempt still running, which drops its trigger. If
     * new triggers became pending meanwhile and take_photo is still on top, a new batch starts on
     * the main thread.
     */
    fun onTakePhotoTaskProcessorFinished() {
        val attempts = synchronized(takePhotoTriggerStateLock) {
            takePhotoTriggerStates
                .mapNotNull { (trigger, state) ->
                    val attemptId = state.attemptId ?: return@mapNotNull null
                    if (state.stage != TakePhotoTriggerStage.CAMERA_RUNNING) return@mapNotNull null
                    OccasionTaskAttempt(
                        attemptId = attemptId,
                        trigger = trigger,
                        pageTag = "take_photo",
                    )
                }
        }

        attempts.forEach { attempt ->
            consumeTakePhotoAttempt(attempt, "processor_finished")
        }

        if (hasTakePhotoTrigger(TakePhotoTriggerStage.CAMERA_PENDING)) {
            MainThreadUtils.runOnMainThread {
                val activity = ActivityStackManager.getTopValidActivity()
                // Checked again on the main thread, because the top page and the state can change
                // between posting and running.
                if (activity?.let { ActivityIPageInfo.getPageTag(it) } != "take_photo") return@runOnMainThread
                if (!hasTakePhotoOccasionTrigger()) return@runOnMainThread
                onTakePhotoOccasionTrigger("take_photo")
            }
        }
    }

    /**
     * Replays waiting triggers for the page on top: camera triggers on take_photo, and home
     * triggers on the main page. Home dispatch runs in the activity's lifecycleScope, so it is
     * cancelled with that activity. Other pages do nothing.
     */
    fun replayPendingTriggerIfVisible() {
        val activity = ActivityStackManager.getTopValidActivity() ?: return
        when (ActivityIPageInfo.getPageTag(activity)) {
            "take_photo" -> {
                if (hasTakePhotoOccasionTrigger()) {
                    onTakePhotoOccasionTrigger("take_photo")
                }
            }

            FlutterServiceDelegate.getMainTag() -> {
                if (!hasOccasionTrigger()) return
                (activity as? FragmentActivity)?.lifecycleScope?.launch {
                    onHomeOccasionTrigger()
                }
            }
        }
    }

    /**
     * Entering portal moves routable home triggers to CAMERA_PENDING. Leaving portal moves every
     * take-photo trigger, at any stage, into the home set, dismisses its popups and ends the
     * take-photo queue.
     */
    override fun setHomeMode(homeMode: HomeMode) {
        val previousMode = currentHomeMode
        currentHomeMode = homeMode
        // The mode is stored even when it is unchanged; this return only skips moving triggers.
        if (previousMode == homeMode) return

        if (homeMode == HomeMode.PORTAL) {
            val routedTriggers = triggersInHome.filter { shouldRouteToTakePhoto(it) }
            routedTriggers.forEach {
                saveTakePhotoPendingTrigger(it)
            }
            triggersInHome.removeAll(routedTriggers.toSet())
        } else {
            val movedTriggers = synchronized(takePhotoTriggerStateLock) {
                takePhotoTriggerStates.keys.toList().also {
                    // Clearing also drops attempt ids, so guard calls from attempts still running
                    // stop matching.
                    takePhotoTriggerStates.clear()
                }
            }
            triggersInHome.addAll(movedTriggers)
            movedTriggers.forEach { trigger ->
                OccasionTaskFactory.dismissPopupsForTrigger(trigger)
            }
            PopTaskManager.forceEnd("OccasionTakePhoto")
        }
        OccasionLogger.log(TAG, "setHomeMode previous=$previousMode current=$homeMode")
    }

}
