package com.pribelor.business.glivetutor

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import applog.AppLogger
import app.audio.AudioLogger
import com.bytedance.ehi.common.audio_record.GauthAudioCodec
import com.bytedance.ehi.common.audio_record.GauthAudioRecord
import com.bytedance.ehi.common.audio_record.GauthPcmAudioPlayer
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.glivetutor.basecore.controller.LogHelper
import com.pribelor.business.glivetutor.bizui.viewmodel.ElsaZoTutorViewModel
import com.ss.android.common.utility.edgetoedge.setSystemBarStylesWithDefaults
import com.ss.android.common.utility.extension.safeLaunch
import com.ss.common.wschannel.ws_cronet.client.EhiWsClient
import kotlin.concurrent.withLock
import kotlinx.coroutines.Dispatchers
import lifecycletrace.ActivityLifecycleTracker
import wsmonitor.GWsMonitorController
import wssession.SessionState

class ElsaZoTutorActivity : com.ss.commonbusiness.context.BaseActivity() {
    val viewModel: ElsaZoTutorViewModel by viewModels()
    private val techTrackerModule = com.pribelor.business.glivetutor.bizui.module.ElsaZoTutorTechTrackerModule(this)
    private var pageInfo: com.welsato.common.track.PageInfo? = com.welsato.common.track.PageInfo.create("live_tutor_page")
    private val extraParams: Map<String, Any> = mutableMapOf()

    override fun getCurrentPageInfo(): com.welsato.common.track.PageInfo? {
        return pageInfo
    }
    override val layoutResId: Int
        get() {
            return R.layout.ppl_activity_g_live_tutor
        }
    override val pageTitle: String
        get() {
            return this.toString()
        }

    override fun getExtraTrackParams(): Map<String, Any> {
        // Entries are written into a copy, so extraParams itself is never modified.
        var params = HashMap<String, Any>(extraParams)
        params["question_id"] = viewModel.questionId.toString()
        params["solution_id"] = viewModel.solutionId.toString()
        val permissions = listOf("android.permission.RECORD_AUDIO")
        // 0 means the permission is granted
        params["is_audio_open"] = permissions.all { a2.b.a(this, it) == 0 }
        params["source"] = viewModel.getTrackSourceOrDefault()
        return params
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        ActivityLifecycleTracker.onCreate(this, savedInstanceState)
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.pribelor.business.glivetutor.ElsaZoTutorActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        // The floating log overlay is attached only on local-test or update channels.
        if (com.ss.android.common.utility.utils.ChannelUtils.isLocalTestOrUpdate(com.ss.android.common.utility.context.BaseApplication.getInstance())) {
            com.pribelor.business.glivetutor.bizui.manager.ElsaZoTutorFloatingLogManager().attachToActivity(this)
        }
        var window = this.getWindow()
        if (window != null) {
            // Keeping the screen on is cleared again in onDestroy.
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // The system bar styling is applied only on API 30 and above.
            if (android.os.Build.VERSION.SDK_INT >= 30) {
                setSystemBarStylesWithDefaults(window, null, null, 7)
            }
            window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        techTrackerModule.renderContent()
        viewModel.doInit(this)
        // The navigation bar is hidden again on every initFlow emission, not just the first one.
        lifecycleScope.safeLaunch(Dispatchers.Main) {
            viewModel.initFlow.collect {
                hideNavigationBar()
            }
        }
        // If the fragment manager already holds this tag, for example after the activity is
        // recreated, it is not added a second time.
        if (supportFragmentManager.findFragmentByTag("ElsaZoTutorFragment") == null) {
            var frag = ElsaZoTutorFragment()
            supportFragmentManager.beginTransaction().add(R.id.liveTutorContainer, frag, "ElsaZoTutorFragment").commit()
        }
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.pribelor.business.glivetutor.ElsaZoTutorActivity", "onCreate", false)
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onDestroy(this)
        val model = viewModel
        val wsEventHandler = model.wsEventHandler

        // Detach the handler from every listener list of the socket session
        val answerEndDispatcher = wsEventHandler.wsManager.listenerController
        // All four dispatchers are the same listenerController instance. Each checkThread() runs
        // before its list is touched, so this teardown must run on the thread that wsContext
        // expects.
        answerEndDispatcher.wsContext.checkThread()
        LogHelper.log(answerEndDispatcher.tag + " removeAnswerEndListener", false)
        // The handler is removed from all four listener lists before reset(), so from here on none
        // of those lists holds it.
        answerEndDispatcher.answerEndListeners.remove(wsEventHandler)
        val answerStartDispatcher = wsEventHandler.wsManager.listenerController
        answerStartDispatcher.wsContext.checkThread()
        LogHelper.log(answerStartDispatcher.tag + " removeAnswerStartListener", false)
        answerStartDispatcher.answerStartListeners.remove(wsEventHandler)
        val boardMessageDispatcher = wsEventHandler.wsManager.listenerController
        boardMessageDispatcher.wsContext.checkThread()
        LogHelper.log(boardMessageDispatcher.tag + " removeBoardMessageListener", false)
        boardMessageDispatcher.boardMessageListeners.remove(wsEventHandler)
        val audioSubtitleDispatcher = wsEventHandler.wsManager.listenerController
        audioSubtitleDispatcher.wsContext.checkThread()
        LogHelper.log(audioSubtitleDispatcher.tag + " removeAudioSubtitleListener", false)
        audioSubtitleDispatcher.audioSubtitleListeners.remove(wsEventHandler)
        // The session is released only after the handler has been detached from every listener
        // list.
        wsEventHandler.reset()

        // Release the socket session and every controller of its context
        val wsManager = wsEventHandler.wsManager
        LogHelper.log(wsManager.tag + " release", false)
        wsManager.isStarted = false
        val wsContext = wsManager.wsContext
        LogHelper.log(wsContext.tag + " release", false)

        val signalingController = wsContext.signalingController
        signalingController.isReleased = true
        signalingController.wsContext.checkThread()
        LogHelper.log("[GWsSignalingController] release", false)

        val wsController = wsContext.wsController
        wsController.wsContext.checkThread()
        LogHelper.log("[GWsController] release", false)
        // isReleased is set before disconnect(true) runs, so it is already true while the
        // connection closes.
        wsController.isReleased = true
        wsController.disconnect(true)
        // The listener is removed before the "live_tutor" client is released, and releaseService
        // follows last.
        EhiWsClient.removeListener("live_tutor", wsController.wsListener)
        EhiWsClient.release("live_tutor")
        val owner = wsController.wsContext.lifecycleOwner()
        // releaseService needs an AppCompatActivity, so any other lifecycle owner skips that call.
        if (owner is AppCompatActivity) {
            EhiWsClient.releaseService(owner, "live_tutor")
        }

        val stateMachine = wsContext.stateMachine
        stateMachine.wsContext.checkThread()
        LogHelper.log("[GWsStateMachine] release", false)
        stateMachine.isReleased = true
        // After the flags are cleared, the heartbeat, reconnect and timeout timers are all
        // cancelled, so none stays pending after release.
        stateMachine.isRunning = false
        stateMachine.cancelHeartbeat()
        stateMachine.cancelReconnect()
        stateMachine.cancelTimeout()

        val msgParserController = wsContext.msgParserController
        msgParserController.isReleased = true
        msgParserController.wsContext.checkThread()
        LogHelper.log("[GWsMsgParserController] release", false)

        val listenerController = wsContext.listenerController
        listenerController.isReleased = true
        listenerController.wsContext.checkThread()
        LogHelper.log(listenerController.tag + " release", false)
        listenerController.boardMessageListeners.clear()
        listenerController.audioSubtitleListeners.clear()
        listenerController.answerEndListeners.clear()

        val audioController = wsContext.audioController
        audioController.isReleased = true
        // -1L is the "unset" value for both timestamps, the same value the codec handles use.
        audioController.lastSendTime = -1L
        audioController.lastReceiveTime = -1L
        audioController.wsContext.checkThread()
        LogHelper.log(audioController.tag + " release", false)
        // The pending timeout is removed before the recording and playback flags are cleared.
        audioController.handler.removeCallbacks(audioController.timeoutRunnable)
        audioController.isRecording = false
        audioController.isPaused = true
        audioController.isPlaying = false
        GauthAudioRecord.stopRecord(false)
        GauthPcmAudioPlayer.isReleased = true
        AudioLogger.logInfo("[GauthPcmAudioPlayer] audio release.")
        GauthPcmAudioPlayer.stopPlay()
        val decoderHandle = audioController.decoderHandle
        // -1L means no decoder was created. After release the handle is reset to -1L, so a second
        // pass skips the native release.
        if (decoderHandle != -1L) {
            GauthAudioCodec.releaseAudioDecoder(decoderHandle)
            audioController.decoderHandle = -1L
        }
        val encoderHandle = audioController.encoderHandle
        // The same -1L rule applies to the encoder handle.
        if (encoderHandle != -1L) {
            GauthAudioCodec.releaseAudioEncoder(encoderHandle)
            audioController.encoderHandle = -1L
        }

        val sessionController = wsContext.sessionController
        sessionController.wsContext.checkThread()
        LogHelper.log(sessionController.tag + " release", false)
        // All three fields change inside one lock, so a reader holding the lock sees either the
        // old state or the reset state, never a mix.
        sessionController.lock.withLock {
            sessionController.isStarted = false
            sessionController.hasPendingData = false
            sessionController.sessionState = SessionState(0)
        }

        val eventController = wsContext.eventController
        eventController.wsContext.checkThread()
        LogHelper.log(eventController.tag + " release", false)
        // Clearing owner and callback drops the context's references to them.
        wsContext.owner = null
        wsContext.callback = null
        GWsMonitorController.assertThread()
        LogHelper.log("[GWsMonitorController] release", false)

        // The view-model state is reset only after the whole socket session has been released.
        model.updateSessionState(false)
        model.isInitialized = false
        techTrackerModule.onDetach()
        var window = this.getWindow()
        if (window != null) {
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // super.onDestroy() is called last, so the teardown above runs before the base class's own
        // destroy handling.
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onResume(this)
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.pribelor.business.glivetutor.ElsaZoTutorActivity", "onResume", true)
        // onResume hides the navigation bar each time because it can reappear while the activity
        // is away.
        hideNavigationBar()
        super.onResume()
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.pribelor.business.glivetutor.ElsaZoTutorActivity", "onResume", false)
    }

    override fun onStart() {
        ActivityLifecycleTracker.onStart(this)
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.pribelor.business.glivetutor.ElsaZoTutorActivity", "onStart", true)
        super.onStart()
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.pribelor.business.glivetutor.ElsaZoTutorActivity", "onStart", false)
    }

    override fun onStop() {
        ActivityLifecycleTracker.onStop(this)
        super.onStop()
        if (com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer.getContext() != null) {
            // Any throwable here is swallowed, so onStop always finishes after super.onStop().
            try {
                this.getWindow().getDecorView().getViewTreeObserver().dispatchOnPreDraw()
            } catch (throwable0: Throwable) {
            }
        }
    }

    override fun onWindowFocusChanged(p0: Boolean) {
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.pribelor.business.glivetutor.ElsaZoTutorActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(p0)
    }

    override fun setCurrentPageInfo(pageInfo: com.welsato.common.track.PageInfo?) {
        this.pageInfo = pageInfo
    }

    fun hideNavigationBar() {
        AppLogger.logInfo("hideNavigationBar")
        var window = this.getWindow()
        if (window != null) {
            var windowInsetsControllerCompat = WindowInsetsControllerCompat(window, window.getDecorView())
            windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.navigationBars())
            // After hiding, a swipe shows the navigation bar only temporarily instead of restoring
            // it.
            windowInsetsControllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
        }
    }
}
