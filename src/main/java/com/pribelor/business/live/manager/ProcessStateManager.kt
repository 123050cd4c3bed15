/*
 * Holds the state of one live classroom session in a single object and keeps it current by polling
 * the classroom status. initData stores the ids once, and startUpdateStatus turns on the loop and
 * the push listener. requestStatus then sends one request; its GetStatusCallback writes the reply
 * back here and calls scheduleNextRequest, while the requesting flag keeps another request from
 * starting while one is pending. EndStateObserver watches liveState and stops the session on END;
 * stopUpdateStatus ends the loop, and clear resets the fields so initData can run again. The rest
 * reads classroom fields with fallbacks, derives durations and finish reasons, and sends tracking
 * events.
 */
package com.pribelor.business.live.manager

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.live.TutorLiveActivity
import com.pribelor.business.live.utils.TutorProLogWrapper
import com.pribelor.commonbusiness.rtc.RTCEngineManager
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.settings.IAppSettings
import com.ss.android.service.live.LiveProcessState
import com.ss.android.ui_standard.floattoast.EHIPendingFloatToast
import com.ss.android.common.utility.lifecycle.ActivityStack
import app.core.main.common.util.time.ServerTime
import app.core.base.resString
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.android.common.utility.extension.safeSetValue
import com.ss.android.service.push.IPushService
import infra.app.base.toInt
import infra.app.base.track.event.TutorProTracker
import infra.app.base.tutor.charge.ChargeManager
import app.toast.ToastManager
import theme.ThemeModeHost as ThemeAware
import com.bytedance.android.ehi.ui.view.toast.ToastStyle
import com.welsato.h.service.proto.Pb_I_Service
import app.servicelocator.ServiceLocator
import app.shared.config.settings.core.SettingsManager
import edu.platform.ui.view.dialog.alert.confirm.ConfirmDialog
import infra.tracking.tutor.live.report.ClassEndReporter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import org.json.JSONObject
import kotlin.math.ceil

object ProcessStateManager {
    /**
     * Set by requestStatus and cleared by GetStatusCallback on every reply; while true, further
     * requestStatus calls return without sending.
     */
    @Volatile
    internal var requesting = false
    /**
     * Turned on by startUpdateStatus and off by stopUpdateStatus; scheduleNextRequest and the
     * callback stop the loop when it is false.
     */
    @Volatile
    internal var inLooping = false
    private var nextRequestJob: Job? = null
    private var freeTrial = false
    private var matchStartTime = 0L
    private var initialized: Boolean = false
    internal var durationSec: Long = 0L
    private var matchRetried: Boolean = false
    /**
     * A status passed to initData, kept until startUpdateStatus without rematch turns it into
     * liveState; -1 means none is pending.
     */
    private var initState = -1

    /**
     * While true, GetStatusCallback discards successful replies; interceptForShortTime sets it for
     * about three seconds.
     */
    @Volatile
    internal var intercepting = false
    private var interceptJob: Job? = null

    /**
     * Read once when the object is first used; both poll intervals come from it.
     */
    private val settings = SettingsManager.obtain(IAppSettings::class.java).tutorProSettings()

    /**
     * Set by GetStatusCallback from each reply's status and watched by EndStateObserver.
     */
    internal var liveState: MutableLiveData<LiveProcessState> = MutableLiveData(LiveProcessState.IDLE)
    internal var lastChargeTime: MutableLiveData<Long> = MutableLiveData(0L)

    internal var classroomInfo: PB_TUTORPRO.TutorProClassroom? = null

    /**
     * Copied from each reply's result; isMatchNotFailed and showEndToast compare it with
     * MATCH_FAILED and MATCH_TIMEOUT.
     */
    internal var matchResult: Int = UNKNOWN
    internal var questionId = -1L
    internal var solutionId = -1L
    internal var estimatedMatchTime = -1L

    private const val UNKNOWN = 0
    private const val MATCH_FAILED = 3
    private const val MATCH_TIMEOUT = 4

    /**
     * observeForever must run on the main thread, so the registration is posted to
     * Dispatchers.Main instead of running in the object initializer.
     */
    init {
        GlobalScope.launch(Dispatchers.Main) {
            liveState.observeForever(EndStateObserver)
        }
    }

    fun scheduleNextRequest() {
        if (!inLooping) return
        // livingRequestInterval applies while LIVING and requestInterval in every other state;
        // delay takes the value as milliseconds.
        val delayTime = if (liveState.value == LiveProcessState.LIVING) {
            settings.livingRequestInterval
        } else {
            settings.requestInterval
        }
        // The job is kept so that stopUpdateStatus can cancel a poll that is still waiting.
        nextRequestJob = GlobalScope.safeLaunch {
            delay(delayTime.toLong())
            requestStatus()
        }
    }

    fun cancelIntercept() {
        interceptJob?.cancel()
    }

    /**
     * Starts or restarts a three-second window in which status replies are ignored; the earlier
     * job is cancelled first, so the window counts from the latest call.
     */
    fun interceptForShortTime() {
        interceptJob?.cancel()
        intercepting = true
        interceptJob = GlobalScope.safeLaunch(exceptionHandler = {
            intercepting = false
        }) {
            delay(3000)
            intercepting = false
        }.apply {
            // The identity check keeps a cancelled older job from clearing the flag after a newer
            // one has set it, while cancelIntercept still ends the window through this handler.
            invokeOnCompletion {
                if (interceptJob === this@apply) intercepting = false
            }
        }
    }

    /**
     * No new request is scheduled, push messages stop reaching requestStatus and the waiting poll
     * is cancelled; a reply already in flight is dropped by its callback because inLooping is
     * false. With stopSession true, clear also resets the state.
     */
    fun stopUpdateStatus(stopSession: Boolean) {
        inLooping = false
        ServiceLocator.loadFirst(IPushService::class.java, "com/ss/android/service/push/IPushService").removeWsListener(wsListener)
        nextRequestJob?.cancel()
        nextRequestJob = null

        if (stopSession) clear()
    }

    fun requestStatus() {
        // All three guards must pass: no request pending, the loop running, and initData called
        // since the last clear.
        if (requesting || !inLooping || !initialized) {
            TutorProLogWrapper.log("ProcessStateManager", "requestStatus, inRequesting, return")
            return
        }
        requesting = true

        PB_TUTORPRO.GetTutorProClassroomReq().apply {
            this.solutionID = this@ProcessStateManager.solutionId
        }.also {
            Pb_I_Service.getTutorProClassroomAsync(it, GetStatusCallback())
        }
    }

    /**
     * With rematch, the state restarts at MATCHING with a fresh match start time; otherwise a
     * status saved by initData is applied once and then discarded. The push listener is added
     * before the first request, so pushes also trigger polls.
     */
    fun startUpdateStatus(rematch: Boolean) {
        TutorProLogWrapper.log("ProcessStateManager", "startUpdateStatus, rematch: $rematch")
        inLooping = true
        if (rematch) {
            matchRetried = false
            liveState.value = LiveProcessState.MATCHING
            matchStartTime = ServerTime.now()
        } else {
            if (initState != -1) {
                liveState.safeSetValue(toLiveState(initState))
                initState = -1
            }
        }
        ServiceLocator.loadFirst(IPushService::class.java, "com/ss/android/service/push/IPushService").addWsListener(wsListener)
        requestStatus()
    }

    /**
     * Maps a server status: 1 to MATCHING, 2 to JOINING, 3 to LIVING, 4 or 5 to END, anything else
     * to UNKNOWN. A reply with status 5, for example, sets END, and EndStateObserver then stops
     * the session.
     */
    fun toLiveState(status: Int): LiveProcessState {
        return when (status) {
            1 -> {
                LiveProcessState.MATCHING
            }
            2 -> {
                LiveProcessState.JOINING
            }
            3 -> {
                LiveProcessState.LIVING
            }
            4, 5 -> {
                LiveProcessState.END
            }
            else -> LiveProcessState.UNKNOWN
        }
    }

    /** The RTC room changed state: the classroom's status is asked again at once. */
    fun onRtcRoomStateChanged() {
        requestStatus()
    }

    fun isIdle(): Boolean {
        return liveState.value == LiveProcessState.IDLE
    }

    /**
     * Joins the RTC room named by the classroom id, using "-1" as the token and an empty uid when
     * no classroom info is held. Any non-negative code counts as joined, but the exit event is
     * tracked only for non-negative codes other than 100.
     */
    suspend fun joinRoom(): Boolean {
        val roomId = getClassroomId().toString()
        val token = classroomInfo?.rtcToken?.toString() ?: "-1"
        val uid = classroomInfo?.rtcUID ?: ""
        val code = RTCEngineManager.joinRoom(roomId, token, uid)
        if (code >= 0 && code != 100) {
            ProcessStateManager.reportExit("match_succeed")
        }
        return code >= 0
    }

    /**
     * Leaves the RTC room, then stops polling; only close = true also resets the state.
     */
    fun stopSession(close: Boolean = false) {
        RTCEngineManager.leaveRoom()
        stopUpdateStatus(close)
    }

    fun isMatchNotFailed(): Boolean {
        // True for UNKNOWN and any result other than 3 and 4, including before the first reply.
        return matchResult != MATCH_TIMEOUT && matchResult != MATCH_FAILED
    }

    fun getMatchResult(): Int {
        return matchResult
    }

    fun getQuestionId(): Long {
        return questionId
    }

    fun getSolutionId(): Long {
        return solutionId
    }

    fun isFreeTrial(): Boolean {
        return freeTrial
    }

    fun getMatchStartTime(): Long {
        return matchStartTime
    }

    fun getDurationSec(): Long {
        return durationSec
    }

    fun getLiveStateData(): LiveData<LiveProcessState> {
        return liveState
    }

    fun getLastChargeTimeData(): LiveData<Long> {
        return lastChargeTime
    }

    fun updateClassroomInfo(info: PB_TUTORPRO.TutorProClassroom?) {
        classroomInfo = info
    }

    fun getClassroomId(): Long {
        return classroomInfo?.classroomID ?: -1
    }

    fun getAnswerId(): Long {
        return classroomInfo?.answerID ?: -1
    }

    fun getClassStartTime(): Long {
        // A missing or non-positive start time is replaced by the current server time, so a
        // student duration measured from it comes out as zero.
        val startTime = classroomInfo?.classStartTime?:0
        return if (startTime <= 0) ServerTime.now() else startTime
    }

    fun getClassEndTime(): Long {
        return classroomInfo?.classEndTime ?: -1
    }

    fun getClassExpireTime(): Long {
        return classroomInfo?.classExpireTime ?: -1
    }

    fun getTutorUserId(): Long {
        return classroomInfo?.tutorUserID ?: 0
    }

    fun getTutorName(): String {
        return classroomInfo?.tutorName ?: "Tutor"
    }

    fun getEndType(): Int {
        return classroomInfo?.endType ?: 0
    }

    fun getFinishRole(): String {
        // End types 1 to 3 map to teacher and 4 to student; 0, which is also the value when there
        // is no classroom, and any other value map to system.
        return when (getEndType()) {
            1, 2, 3 -> {
                "teacher"
            }
            4 -> {
                "student"
            }
            else -> {
                "system"
            }
        }
    }

    fun getEstimatedMatchTime(): Long {
        // Falls back to 90 until a reply supplies a non-negative estimate; clear puts it back to
        // -1.
        return if (estimatedMatchTime >= 0) estimatedMatchTime else 90
    }

    /**
     * Free trials have none. Otherwise the role's duration minus ChargeManager.usedDuration is
     * divided by periodDuration and rounded up: a duration of 250 with 100 used and a period of 60
     * gives ceil(150/60) = 3. A negative remainder gives 0.
     */
    fun getRemainingPeriods(): Int {
        if (freeTrial) {
            return 0
        }
        val totalTime = getDurationByRole(getFinishRole())
        val uselessTime = ChargeManager.usedDuration()
        val chargePerSec = ChargeManager.periodDuration()
        val freeTime = totalTime - uselessTime
        if (freeTime < 0) return 0
        return ceil(freeTime.toDouble() / chargePerSec).toInt()
    }

    fun isRechargeAgreed(): Boolean {
        return classroomInfo?.isRechargeAgreed == true
    }

    fun initData(
        questionIdLong: Long,
        solutionIdLong: Long,
        free: Boolean,
        status: Int,
        matchStartTimeOuter: Long
    ) {
        // Runs only once between clears; repeated calls keep the first call's ids until clear sets
        // initialized back to false.
        if (initialized) {
            return
        }
        initialized = true
        TutorProLogWrapper.createLogFile()
        questionId = questionIdLong
        solutionId = solutionIdLong
        freeTrial = free
        initState = status
        // Passing -1 means the current server time is used as the match start.
        matchStartTime = if (matchStartTimeOuter != -1L) matchStartTimeOuter else ServerTime.now()
        matchRetried = false
        TutorProLogWrapper.log("ProcessStateManager", "initData, questionID: $questionIdLong, solutionID:$solutionIdLong, freeTrial: $free, matchStartTime: $matchStartTimeOuter, initState: $status")
    }

    /**
     * Resets the session fields and cancels the intercept window; it writes liveState.value
     * directly, so it must be called on the main thread. inLooping and requesting are left
     * unchanged.
     */
    fun clear() {
        TutorProLogWrapper.log("ProcessStateManager", "call clear")
        liveState.value = LiveProcessState.IDLE
        lastChargeTime.value = 0L
        matchResult = UNKNOWN
        classroomInfo = null
        estimatedMatchTime = -1
        questionId = -1
        solutionId = -1
        freeTrial = false
        matchStartTime = 0
        durationSec = 0
        initialized = false

        intercepting = false
        interceptJob?.cancel()
        interceptJob = null
    }

    /**
     * When completeSession is false, the session is stopped and a system class end is reported
     * before the request is sent. stopSession(false) keeps the ids, so the request still carries
     * them. The event type is 1 for a completed session and 2 otherwise.
     */
    fun closeRoom(completeSession: Boolean, successCallback: (() -> Unit)?, failureCallback: (() -> Unit)?) {
        if (!completeSession) {
            stopSession(false)
            reportClassEnd("system")
        }
        PB_TUTORPRO.CloseTutorProRoomReq().apply {
            this.solutionID = getSolutionId()
            this.questionID = getQuestionId()
            this.classroomID = getClassroomId()
            this.exitTutorProRoomEventType = if (completeSession) 1 else 2
        }.also {
            Pb_I_Service.closeTutorProRoomAsync(it, CloseRoomCallback(successCallback, failureCallback))
        }
    }

    fun reportClassEnd(finishBy: String) {
        // The reason and duration both come from the finisher role passed in, so the same role
        // must be used for both.
        TutorProTracker.trackClassEnd(finishBy, getFinishReason(finishBy), durationSec.toInt(), getClassroomId().toString(), getSolutionId().toString(), getDurationByRole(finishBy).toInt(), getTutorUserId().toString(), getQuestionId().toString(),
            ChargeManager.balanceInfo(), JSONObject(), JSONObject()
        )
    }

    /**
     * A free trial reports a balance of 0. The wait is the current server time minus
     * matchStartTime: a start at 1000 with now at 91000 gives 90000.
     */
    fun reportExit(exitReason: String) {
        TutorProTracker.trackExit(
            if (freeTrial) 0 else ChargeManager.balance().toInt(),
            exitReason, if (matchRetried) "1" else "0", getQuestionId().toString(), getSolutionId().toString(), freeTrial.toInt(),
            (ServerTime.now() - matchStartTime).toInt(), JSONObject(), JSONObject()
        )
    }

    /**
     * A student finish always gives solve_question; for any other role the end type decides, so
     * end type 5 gives not_sufficient_funds and 0 gives error.
     */
    fun getFinishReason(finishBy: String): String {
        return when (finishBy) {
            "student" -> {
                "solve_question"
            }
            else -> {
                when (getEndType()) {
                    1 -> {
                        "too_hard"
                    }
                    2 -> {
                        "reject_answer"
                    }
                    3, 4 -> {
                        "solve_question"
                    }
                    5 -> {
                        "not_sufficient_funds"
                    }
                    else -> "error"
                }
            }
        }
    }

    /**
     * For student it is now minus start; for teacher, the recorded end minus start; for system,
     * the recorded end if positive, otherwise now, minus start. Any other role gives 0.
     */
    fun getDurationByRole(finishBy: String): Long {
        return when (finishBy) {
            "student" -> {
                ServerTime.now() - getClassStartTime()
            }
            "teacher" -> {
                getClassEndTime() - getClassStartTime()
            }
            "system" -> {
                val endTime = if (getClassEndTime() > 0) {
                    getClassEndTime()
                } else {
                    ServerTime.now()
                }
                endTime - getClassStartTime()
            }
            else -> 0L
        }
    }

    /**
     * Chooses the end feedback from matchResult first, then from the end type. A failed match only
     * tracks and reports. A timed-out match shows a dialog on the top activity, if there is one,
     * that cannot be dismissed without the button. Every other case reports and shows a toast.
     */
    fun showEndToast() {
        if (matchResult == ProcessStateManager.MATCH_FAILED) {
            reportExit("match_fail")
            ClassEndReporter.report()
            return
        }

        if (matchResult == MATCH_TIMEOUT) {
            TutorProLogWrapper.log("ProcessStateManager", "match time out，show global dialog")
            val activity = ActivityStack.getTopActivity() ?: return
            // Activities that don't implement the theme host get the light theme.
            val tm = (activity as? ThemeAware)?.themeMode ?: UIThemeMode.LIGHT
            val themeId = if (tm == UIThemeMode.DARK) {
                R.style.ehi_ui_alert_theme_dark
            } else {
                R.style.ehi_ui_alert_theme_light
            }
            ConfirmDialog(activity).apply {
                this.themeResId = themeId
                setCanceledOnTouchOutside(false)
                setCancelable(false)
                setMessageText(resString(R.string.tutor_pro_match_popup_timeout600))
                setPositiveButton(resString(R.string.tutor_pro_match_popup_button_okay)) {
                    it.cancel()

                    reportExit("match_timeout")
                    // On the live screen the activity finishes and the exit toast is set as
                    // pending; on any other screen it is shown at once. The state is cleared only
                    // after the button is pressed.
                    if (activity is TutorLiveActivity) {
                        activity.finish()
                        val exitToast = BaseApplication.instance.getString(R.string.tutor_pro_exit_toast)
                        EHIPendingFloatToast.setPendingToast(exitToast, ToastStyle.COMMON)
                    } else {
                        ToastManager.builder().showCommon(BaseApplication.instance.getString(R.string.tutor_pro_exit_toast))
                    }
                    clear()
                }
                setCancelable(false)
                show()
            }
            return
        }

        // End type 5 gets the time-limit text; types 2 to 4 and all others get the session-end
        // text, each with its own report call.
        val toastText = when (getEndType()) {
            2 -> {
                val text = resString(R.string.tutor_pro_class_toast_session_end)
                ClassEndReporter.report()
                text
            }
            3 -> {
                val text = resString(R.string.tutor_pro_class_toast_session_end)
                ClassEndReporter.reportBy("teacher")
                text
            }
            4 -> {
                val text = resString(R.string.tutor_pro_class_toast_session_end)
                ClassEndReporter.reportBy("student")
                text
            }
            5 -> {
                val text = resString(R.string.tutor_pro_class_toast_reachtimelimit)
                ClassEndReporter.reportBy("system")
                text
            }
            else -> {
                val text = resString(R.string.tutor_pro_class_toast_session_end)
                ClassEndReporter.reportFinish(getFinishRole())
                text
            }
        }
        ToastManager.builder(duration = 1).showCommon(toastText)
    }

    /**
     * One instance is kept so that stopUpdateStatus removes the same listener that
     * startUpdateStatus added.
     */
    private val wsListener = WsChannelListener()
}
