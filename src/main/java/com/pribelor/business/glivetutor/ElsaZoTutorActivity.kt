/*
 * Hosts the live tutor screen. On create it keeps the screen on, sets the keyboard to resize the
 * window, initializes the view model, hides the navigation bar each time initFlow emits, and adds
 * the tutor fragment once. Tracking params combine the question and solution ids, the microphone
 * permission state and the source. On destroy it dismantles the socket session held by the view
 * model in a fixed order: it detaches the handler, marks the controllers released, releases the
 * "live_tutor" client, clears the listener lists, stops audio, frees the codec handles and drops
 * the page references.
 */
package com.pribelor.business.glivetutor

import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import androidx.lifecycle.lifecycleScope
import logging.AppLogger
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
import androidx.core.content.ContextCompat
import lifecycletrace.ActivityLifecycleTracer as ActivityLifecycleTracker

class ElsaZoTutorActivity : com.ss.commonbusiness.context.BaseActivity() {
    val viewModel: ElsaZoTutorViewModel by viewModels()
    /**
     * Starts as "live_tutor_page". It can be replaced or set to null through setCurrentPageInfo,
     * and getCurrentPageInfo returns whatever is current.
     */
    private var pageInfo: com.welsato.common.track.PageInfo? = com.welsato.common.track.PageInfo.create("live_tutor_page")
    /**
     * Serves as the base that getExtraTrackParams copies, so the keys added on each call never
     * land in this map.
     */
    private val extraParams: Map<String, Any> = mutableMapOf()

    override fun getCurrentPageInfo(): com.welsato.common.track.PageInfo? {
        return pageInfo
    }
    override fun getLayoutResId(): Int {
        return R.layout.ppl_activity_g_live_tutor
    }
    override fun getPageTitle(): String {
        // The title is the activity's own toString result, not a fixed string.
        return this.toString()
    }

    override fun getExtraTrackParams(): Map<String, Any> {
        // Copying first keeps extraParams unchanged. The four keys set below override any entry
        // with the same name.
        var params = HashMap<String, Any>(extraParams)
        params["question_id"] = viewModel.questionId.toString()
        params["solution_id"] = viewModel.solutionId.toString()
        val permissions = listOf("android.permission.RECORD_AUDIO")
        // 0 means the permission is granted
        params["is_audio_open"] = permissions.all { ContextCompat.checkSelfPermission(this, it) == 0 }
        params["source"] = viewModel.getTrackSourceOrDefault()
        return params
    }

    override fun onCreate(savedInstanceState: android.os.Bundle?) {
        ActivityLifecycleTracker.onCreate(this, savedInstanceState)
        // Pairs with the false call at the end of onCreate, so the trace brackets the whole body.
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.pribelor.business.glivetutor.ElsaZoTutorActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        var window = this.getWindow()
        if (window != null) {
            window.addFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
            // The bar styles are applied only on API 30 and above. Older devices keep the window's
            // default bar styles.
            if (android.os.Build.VERSION.SDK_INT >= 30) {
                window.setSystemBarStylesWithDefaults()
            }
            window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE)
        }
        // doInit runs before initFlow is collected. Because the collector runs in lifecycleScope,
        // it stops when the activity is destroyed.
        viewModel.doInit(this)
        lifecycleScope.safeLaunch(Dispatchers.Main) {
            viewModel.initFlow.collect {
                hideNavigationBar()
            }
        }
        // When the activity is recreated, the fragment manager restores the fragment that was
        // already added. The tag lookup then finds it, so a second copy is not stacked in
        // liveTutorContainer.
        if (supportFragmentManager.findFragmentByTag("ElsaZoTutorFragment") == null) {
            var frag = ElsaZoTutorFragment()
            supportFragmentManager.beginTransaction().add(R.id.liveTutorContainer, frag, "ElsaZoTutorFragment").commit()
        }
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.pribelor.business.glivetutor.ElsaZoTutorActivity", "onCreate", false)
    }

    override fun onDestroy() {
        ActivityLifecycleTracker.onDestroy(this)
        val model = viewModel
        // This handler is the object registered in the controller's four listener lists, and the
        // detach steps below remove it from each.
        val wsEventHandler = model.wsPlatform

        // Detach the handler from every listener list of the socket session
        val answerEndDispatcher = wsEventHandler.manager.controller
        // All four dispatchers are the same event controller instance. Each checkThread() runs
        // before its list is touched, so this teardown must run on the thread that wsContext
        // expects.
        wsEventHandler.manager.wsContext.checkThread()
        LogHelper.logInfo(answerEndDispatcher.tag + " removeAnswerEndListener", false)
        answerEndDispatcher.stateListeners.remove(wsEventHandler)
        val answerStartDispatcher = wsEventHandler.manager.controller
        wsEventHandler.manager.wsContext.checkThread()
        LogHelper.logInfo(answerStartDispatcher.tag + " removeAnswerStartListener", false)
        answerStartDispatcher.signalListeners.remove(wsEventHandler)
        val boardMessageDispatcher = wsEventHandler.manager.controller
        wsEventHandler.manager.wsContext.checkThread()
        LogHelper.logInfo(boardMessageDispatcher.tag + " removeBoardMessageListener", false)
        boardMessageDispatcher.messageHandlers.remove(wsEventHandler)
        val audioSubtitleDispatcher = wsEventHandler.manager.controller
        wsEventHandler.manager.wsContext.checkThread()
        LogHelper.logInfo(audioSubtitleDispatcher.tag + " removeAudioSubtitleListener", false)
        audioSubtitleDispatcher.eventListeners.remove(wsEventHandler)
        // reset runs only after the handler has been removed from all four lists.
        wsEventHandler.reset()

        // Release the socket session and every controller of its context
        val wsManager = wsEventHandler.manager
        LogHelper.logInfo(wsManager.logTag + " release", false)
        // The manager is marked uninitialized before any controller in its context is released.
        wsManager.initialized = false
        val wsContext = wsManager.wsContext
        LogHelper.logInfo(wsContext.logTag + " release", false)

        val signalingController = wsContext.signalingController
        signalingController.released = true
        wsContext.checkThread()
        LogHelper.logInfo("[GWsSignalingController] release", false)

        val wsController = wsContext.wsController
        wsContext.checkThread()
        LogHelper.logInfo("[GWsController] release", false)
        wsController.isRelease = true
        // The client is disconnected first. Then its listener is removed and the "live_tutor"
        // client is released by key.
        wsController.disconnect(true)
        EhiWsClient.removeListener("live_tutor", wsController.listener)
        EhiWsClient.release("live_tutor")
        val owner = wsContext.lifecycleOwner
        // releaseService runs only when the lifecycle owner is an AppCompatActivity. For any other
        // owner, this step is skipped.
        if (owner is AppCompatActivity) {
            EhiWsClient.releaseService(owner, "live_tutor")
        }

        val stateMachine = wsContext.stateMachine
        wsContext.checkThread()
        LogHelper.logInfo("[GWsStateMachine] release", false)
        stateMachine.released = true
        // After the flag is set, the start control timer is cancelled, so none stays pending
        // after release.
        stateMachine.cancelTimer()

        val msgParserController = wsContext.msgParserController
        msgParserController.isRelease = true
        wsContext.checkThread()
        LogHelper.logInfo("[GWsMsgParserController] release", false)

        val listenerController = wsContext.eventController
        wsContext.checkThread()
        LogHelper.logInfo(listenerController.tag + " release", false)
        // All three lists are cleared, which drops every listener still registered there, not only
        // wsEventHandler.
        listenerController.messageHandlers.clear()
        listenerController.eventListeners.clear()
        listenerController.stateListeners.clear()

        val audioController = wsContext.audioController
        audioController.isRelease = true
        audioController.wsContext.checkThread()
        LogHelper.logInfo(audioController.TAG + " release", false)
        // The pending stop-record task is removed before recording and playback stop.
        audioController.mainHandler.removeCallbacks(audioController.stopRecordTask)
        GauthAudioRecord.stopRecord(false)
        // The player's releasing flag is set before internalStop is called.
        GauthPcmAudioPlayer.releasing = true
        AudioLogger.logInfo("[GauthPcmAudioPlayer] audio release.")
        GauthPcmAudioPlayer.internalStop()
        val decoderHandle = audioController.decoderHandle
        // -1L marks a missing handle. A handle is released only if one exists, and it is then
        // reset to -1L, so a repeated pass does not free the same decoder twice.
        if (decoderHandle != -1L) {
            GauthAudioCodec.releaseAudioDecoder(decoderHandle)
            audioController.decoderHandle = -1L
        }
        val encoderHandle = audioController.encoderHandle
        // The encoder follows the same -1L rule as the decoder above.
        if (encoderHandle != -1L) {
            GauthAudioCodec.releaseAudioEncoder(encoderHandle)
            audioController.encoderHandle = -1L
        }

        val eventController = wsContext.eventController
        wsContext.checkThread()
        LogHelper.logInfo(eventController.tag + " release", false)
        // Clearing owner and activity drops the context's references to the page.
        wsContext.owner = null
        wsContext.activity = null
        var window = this.getWindow()
        if (window != null) {
            // This undoes the FLAG_KEEP_SCREEN_ON set in onCreate.
            window.clearFlags(android.view.WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        }
        // super.onDestroy is called only after the whole teardown has finished.
        super.onDestroy()
    }

    override fun onPause() {
        ActivityLifecycleTracker.onPause(this)
        super.onPause()
    }

    override fun onResume() {
        ActivityLifecycleTracker.onResume(this)
        com.bytedance.apm.agent.v2.instrumentation.ActivityAgent.onTrace("com.pribelor.business.glivetutor.ElsaZoTutorActivity", "onResume", true)
        // The bar is hidden on every resume, before super.onResume, as well as on each initFlow
        // emission.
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
        // The decor view's pre-draw listeners are dispatched only when the optimizer has a
        // context. Any Throwable is swallowed, so onStop always finishes.
        if (com.bytedance.sysoptimizer.EnterTransitionCrashOptimizer.getContext() != null) {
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

    /**
     * Only the navigation bar is hidden, and the status bar is left as is. With this behavior a
     * swipe shows the bars for a short time. If the window is null, nothing happens.
     */
    fun hideNavigationBar() {
        AppLogger.info("hideNavigationBar")
        var window = this.getWindow()
        if (window != null) {
            var windowInsetsControllerCompat = WindowInsetsControllerCompat(window, window.getDecorView())
            windowInsetsControllerCompat.hide(WindowInsetsCompat.Type.navigationBars())
            windowInsetsControllerCompat.setSystemBarsBehavior(WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE)
        }
    }
}
