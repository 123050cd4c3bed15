/*
 * Serves the live tutoring entry points: it guards new tutoring requests and forwards session
 * state and timing queries to ProcessStateManager. The float window is driven through
 * FloatWindowManager, and video textures through RTCEngineManager. On cold start,
 * checkTutorLiveWhenColdStart reads the classroom from the server and, by status and overlay
 * permission, either shows the float window, rejoins RTC, or asks the user in a confirm dialog.
 * Exit in those dialogs shows global loading and sends a close or cancel request, and the
 * request's callback later hides both the loading and the dialog.
 */
package com.pribelor.business.live

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.os.Build
import android.os.CountDownTimer
import android.provider.Settings
import android.widget.FrameLayout
import androidx.annotation.Keep
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.bytedance.android.ehi.ui.view.constant.UIThemeMode
import com.bytedance.rpc.RpcException
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.live.dialog.MicrophonePermissionDialog
import com.pribelor.business.live.manager.FloatWindowManager
import com.pribelor.business.live.manager.ProcessStateManager
import com.pribelor.commonbusiness.rtc.RTCEngineManager
import com.welsato.h.model_question.proto.MODEL_QUESTION.ChargeType
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO.CancelTutorProReq
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO.CloseTutorProRoomReq
import com.welsato.h.tutor_pro.proto.PB_TUTORPRO.GetTutorProClassroomReq
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.service.live.LiveProcessState
import com.ss.commonbusiness.context.BaseActivity
import com.ss.android.common.utility.lifecycle.ActivityStack
import com.ss.android.common.utility.extension.getAppString
import com.ss.android.common.utility.extension.safeLaunch
import edu.core.base.rpcCall
import app.common.core.service.live.TutorLiveService
import network.isSuccess
import com.ss.android.ui_standard.loading.GlobalLoadingHelper
import theme.ThemeModeHost as ThemeAware
import app.toast.ToastManager
import com.welsato.h.service.proto.Pb_I_Service
import router.SchemeRouter
import edu.platform.ui.view.dialog.alert.confirm.ConfirmDialog
import edu.tools.outline.dialog.DialogOptions

@Keep
class TutorLiveServiceImpl : TutorLiveService {

    /**
     * Shows a one-button notice on the top unfinished activity, and showDoNotAgain picks which
     * instruction string it uses. Tapping the button cancels the dialog and then runs action, so
     * action is the caller's only signal that the user agreed.
     */
    override fun showTutoringDialog(showDoNotAgain: Boolean, action: () -> Unit) {
        val topActivity: Activity = ActivityStack.getTopActivityNotFinishing()
        val centered = false
        val cancelable: Boolean? = false
        // Activities that don't implement ThemeAware fall back to LIGHT, so only DARK selects the
        // dark alert style; the two dialogs below repeat this choice.
        val themeMode = (topActivity as? ThemeAware)?.themeMode ?: UIThemeMode.LIGHT
        val theme = if (themeMode == UIThemeMode.DARK) {
            R.style.ehi_ui_alert_theme_dark
        } else {
            R.style.ehi_ui_alert_theme_light
        }
        val dialog = ConfirmDialog(topActivity).apply {
            themeResId = theme
            // DialogOptions.configure decides whether outside-touch and back dismissal are turned
            // off here; cancelable is always passed as false.
            if (DialogOptions.configure(this, centered, cancelable)) {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
            setTitleText(getAppString(if (showDoNotAgain) R.string.tutor_pro_class_signup_popup_instruction else R.string.tutor_pro_class_signup_popup_instruction2))
            setPositiveButton(getAppString(R.string.tutor_pro_class_signup_popup_okay)) {
                it.cancel()
                action?.invoke()
            }
        }
        // This call is unconditional, so back never closes the dialog even when configure returned
        // false.
        dialog.setCancelable(false)
        dialog.show()
    }

    /**
     * Runs doAction only when no session is active. A caller that already holds the record
     * permission goes straight to doAction. Otherwise the permission is checked now, and if it is
     * missing, MicrophonePermissionDialog decides when next runs.
     */
    override fun askLiveTutor(
        activity: BaseActivity,
        showStart: Boolean,
        questionId: Long,
        from: Int,
        intentTabIndex: Int,
        hasRecordAudioPermission: Boolean,
        doAction: () -> Unit
    ) {
        // Non-idle means a match or class is under way. In that case the only-one toast is shown
        // and doAction never runs.
        if (!ProcessStateManager.isIdle()) {
            // only one tutoring session at a time
            ToastManager.builder().showCommon(activity.getString(R.string.tutor_pro_entrance_toast_onlyone))
            return
        }
        if (!hasRecordAudioPermission) {
            // The Boolean passed by the permission dialog is ignored: any call of next runs
            // doAction.
            val nextAction: (Boolean) -> Unit = { doAction() }
            if (ContextCompat.checkSelfPermission(
                    BaseApplication.getApp(),
                    Manifest.permission.RECORD_AUDIO
                ) == PackageManager.PERMISSION_GRANTED
            ) {
                nextAction(true)
            } else {
                MicrophonePermissionDialog().apply {
                    next = nextAction
                    this.show(activity.supportFragmentManager, "microphone_permission")
                }
            }
        } else {
            doAction()
        }
    }

    /**
     * Returns -1 whenever ProcessStateManager is idle, rather than any question id it may still
     * hold.
     */
    override fun getTutoringQuestionId(): Long {
        if (isInTutoring()) {
            return ProcessStateManager.getQuestionId()
        }
        return -1
    }

    override fun isInTutoring(): Boolean = !ProcessStateManager.isIdle()

    override fun getMatchingStartTime(): Long {
        return ProcessStateManager.getMatchStartTime()
    }

    override fun getEstimateMatchTime(): Long {
        return ProcessStateManager.getEstimatedMatchTime()
    }

    override fun getClassStartTime(): Long {
        return ProcessStateManager.getClassStartTime()
    }

    /**
     * observeForever ignores lifecycles, so each observer stays registered until it is passed to
     * removeObserverLiveProcessState.
     */
    override fun observeLiveProcessState(observer: Observer<LiveProcessState>) {
        observer?.let { ProcessStateManager.getLiveStateData().observeForever(it) }
    }

    override fun removeObserverLiveProcessState(observer: Observer<LiveProcessState>) {
        observer?.let { ProcessStateManager.getLiveStateData().removeObserver(it) }
    }

    override fun isTutoringEnd(): Boolean {
        return ProcessStateManager.isMatchNotFailed()
    }

    override fun dismissFloatWindow() {
        FloatWindowManager.dismiss()
    }

    override fun tryShowOrRefresh(activity: Activity) {
        FloatWindowManager.attachActivity(activity)
    }


    override fun bindTextureContainer(textureContainer: FrameLayout) {
        textureContainer?.let { RTCEngineManager.bindTextureView(it) }
    }

    fun unbindTextureContainer(textureContainer: FrameLayout?) {
        textureContainer?.let { RTCEngineManager.unbindTextureView(it) }
    }

    fun collapseLiveFloatWindow() {
        FloatWindowManager.refresh()
    }

    fun showFloatWindow() {
        FloatWindowManager.show()
    }

    /**
     * Only a successful base response is acted on. Status 1 (matching) and status 2 or 3
     * (connecting or in class) each branch on overlay permission, and any other status does
     * nothing.
     */
    override suspend fun checkTutorLiveWhenColdStart() {
        // If rpcCall throws an RpcException, it lands in the empty catch at the end, and no branch
        // below runs.
        try {
            // get status from tutor pro server
            val resp = rpcCall(Pb_I_Service::getTutorProClassroomSync, GetTutorProClassroomReq())
            if (resp.baseResp.isSuccess()) {
                // True only when chargeType equals CT_Free_Trial.value; the flag is passed to the
                // float window or into the route extras.
                val freeTrial = resp.chargeType == ChargeType.CT_Free_Trial.value
                when (resp.status) {
                    1 -> {
                        // in matching, show float window
                        val hasPermission = isPermissionGranted()
                        // With overlay permission the float window appears at once. Without it the
                        // user is asked instead, and Yes opens the tutor page.
                        if (hasPermission) {
                            FloatWindowManager.startAndShow(
                                resp.questionID, resp.solutionID, freeTrial,
                                resp.status, resp.answerCreateTime
                            )
                        } else {
                            showInMatchDialog(
                                resp.solutionID,
                                resp.questionID,
                                resp.chargeType == ChargeType.CT_Free_Trial.value,
                                resp.status,
                                resp.answerCreateTime
                            )
                        }
                    }
                    2, 3 -> {
                        // Stored before the permission check, so ProcessStateManager holds the
                        // classroom on both branches.
                        ProcessStateManager.updateClassroomInfo(resp.classroom)
                        // in class/connecting, recover the state, try to start RTC
                        val hasPermission = isPermissionGranted()
                        if (hasPermission) {
                            val topActivity = ActivityStack.getTopActivity()
                            if (topActivity != null) {
                                // A missing classroom id becomes "0". The float window starts only
                                // from the success listener, that is, only when joinRoom returned
                                // zero or more. With no top activity, nothing is recovered.
                                doRecoverCourse(
                                    resp.classroom?.classroomID?.toString() ?: "0",
                                    resp.classroom?.rtcToken.toString(),
                                    resp.solutionID,
                                    resp.questionID,
                                    resp.classroom?.rtcUID.toString(),
                                    topActivity
                                ) {
                                    // join success
                                    FloatWindowManager.startAndShow(
                                        resp.questionID, resp.solutionID, freeTrial,
                                        resp.status, resp.answerCreateTime
                                    )
                                }
                            }
                        } else {
                            // show popup
                            showInCourseDialog(
                                resp.solutionID,
                                resp.questionID,
                                resp.classroom?.classroomID ?: 0,
                                resp.classroom?.rtcToken.toString(),
                                resp.classroom?.rtcUID.toString(),
                                resp.status,
                                freeTrial
                            )
                        }
                    }
                }
            }
        } catch (e: RpcException) {
        }
    }

    /**
     * Overlay permission for the float window. Below Android M it counts as granted; on SDK 22,
     * for example, this returns true without asking Settings.
     */
    private fun isPermissionGranted(): Boolean {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(BaseApplication.getApp())
    }

    /**
     * Asks whether to return to an ongoing match, and returns silently when no unfinished activity
     * is on top. Exit cancels through doExitMatch. Yes opens the tutor page with the ids, state
     * and match start time.
     */
    private fun showInMatchDialog(
        solutionId: Long,
        questionId: Long,
        freeTrial: Boolean,
        status: Int,
        matchStartTime: Long
    ) {
        val activity =
            ActivityStack.getTopActivityNotFinishing() ?: return
        // Declared before the dialog so both button lambdas capture it. The lambdas read it only
        // on a tap, after autoDismissDialog has assigned it.
        var timer: CountDownTimer? = null
        val centered = false
        val cancelable: Boolean? = false
        val themeMode = (activity as? ThemeAware)?.themeMode ?: UIThemeMode.LIGHT
        val theme = if (themeMode == UIThemeMode.DARK) {
            R.style.ehi_ui_alert_theme_dark
        } else {
            R.style.ehi_ui_alert_theme_light
        }
        val dialog = ConfirmDialog(activity).apply {
            themeResId = theme
            if (DialogOptions.configure(this, centered, cancelable)) {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
            setTitleText(activity.resources.getString(R.string.tutor_pro_class_popup_rejoinmatch))
            setMessageText(activity.resources.getString(R.string.tutor_pro_class_popup_rejoinmatch_instruction))
            setNegativeButton(getAppString(R.string.tutor_pro_exit)) {
                timer?.cancel()
                doExitMatch(questionId, solutionId, it)
            }
            setPositiveButton(getAppString(R.string.tutor_pro_button_yes)) {
                timer?.cancel()
                // Yes dismisses at once. Exit leaves the dialog open until CancelMatchCallback
                // dismisses it when the request ends.
                it.dismiss()
                SchemeRouter.buildRoute(context, "pribelor://tutor_pro_page").apply {
                    intent.putExtra("solutionID", solutionId)
                    intent.putExtra("freeTrial", freeTrial)
                    intent.putExtra("questionID", questionId)
                    intent.putExtra("matchStartTime", matchStartTime)
                    intent.putExtra("initState", status)
                    intent.putExtra("activity_trans_type", 2)
                }.open()
            }
        }
        // The CountDownTimer returned here is the one that both buttons cancel.
        timer = dialog.autoDismissDialog(30000L)
    }

    /**
     * Asks whether to rejoin a class. It needs an AppCompatActivity on top, for lifecycleScope,
     * and otherwise returns without a dialog. Exit closes the room through doExitCourse.
     */
    private fun showInCourseDialog(
        solutionId: Long, questionId: Long, roomId: Long, token: String,
        rtcUid: String, initState: Int, freeTrial: Boolean
    ) {
        var timer: CountDownTimer? = null
        val activity = (ActivityStack.getTopActivityNotFinishing() as? AppCompatActivity) ?: return
        val centered = false
        val cancelable: Boolean? = false
        val themeMode = (activity as? ThemeAware)?.themeMode ?: UIThemeMode.LIGHT
        val theme = if (themeMode == UIThemeMode.DARK) {
            R.style.ehi_ui_alert_theme_dark
        } else {
            R.style.ehi_ui_alert_theme_light
        }
        val dialog = ConfirmDialog(activity).apply {
            themeResId = theme
            if (DialogOptions.configure(this, centered, cancelable)) {
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
            setTitleText(context.resources.getString(R.string.tutor_pro_class_popup_rejoinclass))
            setMessageText(context.resources.getString(R.string.tutor_pro_class_popup_rejoinclass_instruction))
            setNegativeButton(getAppString(R.string.tutor_pro_exit)) {
                doExitCourse(solutionId, roomId, questionId, it)
                timer?.cancel()
            }
            // doRecoverCourse suspends, so it is launched in the activity's lifecycleScope, which
            // cancels it if the activity is destroyed. The tutor page opens only from the success
            // listener, and the context used there is the dialog's own, from the apply receiver.
            setPositiveButton(getAppString(R.string.tutor_pro_button_yes)) {
                it.dismiss()
                timer?.cancel()
                // try to join rtc, and return to tutor pro live page
                activity.lifecycleScope.safeLaunch(block = {
                    doRecoverCourse(
                        roomId.toString(),
                        token,
                        solutionId,
                        questionId,
                        rtcUid,
                        context
                    ) {
                        SchemeRouter.buildRoute(
                            context,
                            "pribelor://tutor_pro_page"
                        ).apply {
                            intent.putExtra("solutionID", solutionId)
                            intent.putExtra("freeTrial", freeTrial)
                            intent.putExtra("questionID", questionId)
                            intent.putExtra("initState", initState)
                            intent.putExtra("enter_type", "arouse")
                        }.open()
                    }
                })
            }
        }
        timer = dialog.autoDismissDialog(30000L)
    }

    /**
     * Joins the RTC room. A joinRoom result of 0 or more, for example 0, calls successListener. A
     * negative result, for example -1, shows the failed-join toast and sends a close-room request
     * with event type 2 and a null callback, so nothing waits on that request.
     */
    suspend fun doRecoverCourse(
        classroomID: String,
        rtcToken: String,
        solutionId: Long,
        questionID: Long,
        rtcUid: String,
        context: Context,
        successListener: () -> Unit
    ) {
        //加入RTC
        if (RTCEngineManager.joinRoom(
                classroomID,
                rtcToken,
                rtcUid
            ) >= 0
        ) {
            //recover RTC success
            successListener()
        } else {
            //failed join rtc error, and finish
            ToastManager.builder().showCommon(
                context.getString(
                    R.string.tutor_pro_class_toast_failedjoin
                )
            )
            Pb_I_Service.closeTutorProRoomAsync(CloseTutorProRoomReq().apply {
                this.solutionID = solutionId
                // The id comes in as a String, for joinRoom, and is turned back into a Long for
                // the request.
                this.classroomID = classroomID.toLong()
                this.questionID = questionID
                exitTutorProRoomEventType = 2
            }, null)
        }
    }

    /**
     * Leaves a class with event type 1, against 2 on the failed-join path. The loading shown here
     * is hidden, and dialog dismissed, by CloseRoomCallback on either outcome.
     */
    fun doExitCourse(
        solutionID: Long, classroomID: Long, questionID: Long,
        dialog: ConfirmDialog
    ) {
        //show loading
        GlobalLoadingHelper.showLoading()
        Pb_I_Service.closeTutorProRoomAsync(CloseTutorProRoomReq().apply {
            this.solutionID = solutionID
            this.classroomID = classroomID
            this.questionID = questionID
            this.exitTutorProRoomEventType = 1
        }, CloseRoomCallback(dialog))
    }

    /**
     * Cancels a pending match. CancelMatchCallback hides the loading shown here, dismisses dialog,
     * and on a successful base response shows the exit toast.
     */
    fun doExitMatch(questionID: Long, solutionID: Long, dialog: ConfirmDialog) {
        GlobalLoadingHelper.showLoading()
        Pb_I_Service.cancelTutorProAsync(CancelTutorProReq().apply {
            this.questionID = questionID
            this.solutionID = solutionID
        }, CancelMatchCallback(dialog))
    }
}
