/*
 * Holds one socket tutoring session's controllers and hands them out through the host-context
 * getters; each controller is built lazily on first access with this context passed in. init must
 * run first: it stores the activity as context and lifecycle owner, then on the IO dispatcher
 * copies two settings into the data center before starting the socket and audio controllers. It
 * also watches the activity lifecycle to resume queued PCM playback after focus loss, and
 * checkThread reports calls made off the main thread.
 */
package com.pribelor.business.glivetutor.basecore

import android.content.Context
import android.os.Looper
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import app.audio.AudioLogger
import com.bytedance.ehi.common.audio_record.GauthPcmAudioPlayer
import com.pribelor.business.glivetutor.basecore.controller.BoardController
import com.pribelor.business.glivetutor.basecore.controller.GWsDataCenter
import com.pribelor.business.glivetutor.basecore.controller.EventController
import com.pribelor.business.glivetutor.basecore.controller.GWsAudioController
import com.pribelor.business.glivetutor.basecore.controller.GWsController
import com.pribelor.business.glivetutor.basecore.controller.GWsMsgParserController
import com.pribelor.business.glivetutor.basecore.controller.GWsSignalingController
import com.pribelor.business.glivetutor.basecore.controller.GWsStateMachine
import com.pribelor.business.glivetutor.basecore.controller.LogHelper
import com.ss.android.common.utility.utils.ChannelUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.ws.TutorHostContext
import java.io.File

class GWsContext : TutorHostContext {

    val logTag: String = "[GWsContext]"
    /**
     * Both this and owner stay null until init, which sets them to the same activity, so
     * getContext and getLifecycleOwner return null before then.
     */
    var activity: AppCompatActivity? = null
    internal var owner: AppCompatActivity? = null

    /**
     * Kotlin's default lazy is synchronized, so each controller is created once per context even
     * if first touched from the IO coroutine in init.
     */
    private val msgParser: GWsMsgParserController by lazy { GWsMsgParserController(this) }
    private val ws: GWsController by lazy { GWsController(this) }
    private val states: GWsStateMachine by lazy { GWsStateMachine(this) }
    private val audio: GWsAudioController by lazy { GWsAudioController(this) }
    val signalingController: GWsSignalingController by lazy { GWsSignalingController(this) }
    val eventController: EventController by lazy { EventController(this) }
    val dataCenter: GWsDataCenter by lazy { GWsDataCenter(this) }
    val boardController: BoardController by lazy { BoardController(this) }

    override fun getLifecycleOwner(): LifecycleOwner? = owner
    override fun getMsgParserController(): GWsMsgParserController = msgParser
    override fun getWsController(): GWsController = ws
    override fun getStateMachine(): GWsStateMachine = states
    override fun getAudioController(): GWsAudioController = audio
    /**
     * Each of these getters returns the type it declares, whatever its name, so
     * getSignalController yields the data center and getLogController the board controller.
     */
    override fun getPlayerController(): GWsSignalingController = signalingController
    override fun getSendController(): EventController = eventController
    override fun getSignalController(): GWsDataCenter = dataCenter
    override fun getLogController(): BoardController = boardController

    fun init(activity: AppCompatActivity) {
        this.activity = activity
        this.owner = activity
        // The coroutine runs in the activity's lifecycleScope and is cancelled when the activity
        // is destroyed.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // Both values are copied before the socket starts, so start and later pings can read
            // them from the data center.
            dataCenter.startControlTimeout = dataCenter.settings.startControlTimeout
            dataCenter.wsPingpong = dataCenter.settings.wsPingpong
            wsController.start(activity)
            audioController.init()
        }

        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                AudioLogger.logInfo("[GauthPcmAudioPlayer] onActivityStart")
                // Playback restarts only if focus had been lost and PCM is still queued; the flag
                // is cleared first so a later onStart does not restart it again.
                if (GauthPcmAudioPlayer.focusLost && !GauthPcmAudioPlayer.pendingPcmQueue.isEmpty()) {
                    GauthPcmAudioPlayer.focusLost = false
                    AudioLogger.logInfo("[GauthPcmAudioPlayer] onStart, scheduling restart from focus loss")
                    GauthPcmAudioPlayer.startPlayback()
                }
            }

            // Only logs; playback is not paused here.
            override fun onStop(owner: LifecycleOwner) {
                AudioLogger.logInfo("[GauthPcmAudioPlayer] onActivityStop")
            }
        })
        LogHelper.logInfo("$logTag init", false)
        // In test mode, makes sure the internal "live_tutor" directory exists.
        if (ChannelUtils.isAppTestMode()) {
            val liveTutorDir = File(activity.filesDir, "live_tutor")
            if (liveTutorDir.exists() || liveTutorDir.mkdir()) {
                val dirPath = liveTutorDir.absolutePath
            }
        }
    }

    /**
     * The socket session's controllers are used from the main thread only: a call from another
     * thread is logged, and fails in debug builds.
     */
    fun checkThread() {
        // A thread with no looper gets null here, which never equals the main looper, so it is
        // treated as off the main thread.
        if (Looper.myLooper() == Looper.getMainLooper()) return
        LogHelper.logError("$logTag used off the main thread: ${Thread.currentThread().name}")
        // Outside debug builds the error is only logged and the caller keeps running on the wrong
        // thread.
        if (ChannelUtils.isDebug()) {
            throw IllegalStateException("$logTag must be used on the main thread")
        }
    }

    override fun reset() {
        // Only references the logger instance; does nothing else.
        val logger = LogHelper
    }

    /**
     * Returns the activity from init, or null before init has run.
     */
    override fun getContext(): Context? {
        return this.activity
    }
}
