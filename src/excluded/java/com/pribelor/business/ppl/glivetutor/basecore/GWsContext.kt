/*
 * Binds a live-tutor websocket session to an activity. Its controllers, state machine, event hub
 * and session state are each created lazily and receive this context, and the base-class overrides
 * hand out those same instances. init must be called first. It stores the activity and launches
 * setup on an IO coroutine, which copies the configs and starts the websocket and audio
 * controllers. It also attaches a lifecycle observer that restarts audio still queued after a
 * focus loss.
 */
package com.pribelor.business.ppl.glivetutor.basecore

import android.content.Context
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import audiolog.AudioLogUtil
import com.bytedance.ehi.common.audio_record.GauthAudioPlayer
import com.pribelor.business.ppl.glivetutor.basecore.controller.BoardController
import com.pribelor.business.ppl.glivetutor.basecore.controller.GWsAudioController
import com.pribelor.business.ppl.glivetutor.basecore.controller.GWsController
import com.pribelor.business.ppl.glivetutor.basecore.controller.GWsListenerHub
import com.pribelor.business.ppl.glivetutor.basecore.controller.GWsMsgParserController
import com.pribelor.business.ppl.glivetutor.basecore.controller.GWsStateMachine
import com.pribelor.business.ppl.glivetutor.basecore.controller.LiveTutorLogger
import com.pribelor.business.ppl.glivetutor.basecore.controller.SignalingController
import com.ss.android.common.utility.utils.DebugUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import session.SessionState
import wsbase.WsContextBase
import java.io.File

class GWsContext : WsContextBase {

    private val logTag = "[GWsContext]"

    /**
     * Built on first access, not at construction, so no controller exists until something reads
     * it.
     */
    val stateMachine by lazy {
        GWsStateMachine(this)
    }

    val audioController by lazy {
        GWsAudioController(this)
    }

    val signalingController by lazy {
        SignalingController(this)
    }

    var activity: AppCompatActivity? = null

    /**
     * Referencing the LiveTutorLogger object forces its initialization; the local itself is not
     * read.
     */
    override fun ensureLogger() {
        val logger = LiveTutorLogger
    }

    /**
     * Null until init runs, since it simply returns the stored activity.
     */
    override val context: Context?
        get() = activity

    override var lifecycleOwner: LifecycleOwner? = null

    /**
     * Returns the same lazy instance as stateMachine, so the base class and direct callers share
     * one state machine.
     */
    override val fetchStateMachine: GWsStateMachine
        get() = stateMachine

    override val msgParserController: GWsMsgParserController by lazy {
        GWsMsgParserController(this)
    }

    override val fetchAudioController: GWsAudioController
        get() = audioController

    override val fetchSignalingController: SignalingController
        get() = signalingController

    override val eventController: GWsListenerHub by lazy {
        GWsListenerHub(this)
    }

    override val dataCenter: SessionState by lazy {
        SessionState(this)
    }

    override val boardController: BoardController by lazy {
        BoardController(this)
    }

    override val wsController: GWsController by lazy {
        GWsController(this)
    }

    fun init(activity: AppCompatActivity) {
        this.activity = activity
        lifecycleOwner = activity
        // Runs off the main thread, so this setup can finish after init has returned.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            // The three configs are assigned before initialize and init run, because all of them
            // are sequential on this one coroutine.
            dataCenter.sessionConfig = dataCenter.settings.value.sessionConfig
            dataCenter.wsConfig = dataCenter.settings.value.wsConfig
            dataCenter.audioConfig = dataCenter.settings.value.audioConfig
            wsController.initialize(activity)
            audioController.init()
        }
        activity.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onStart(owner: LifecycleOwner) {
                super.onStart(owner)
                AudioLogUtil.log("[GauthAudioPlayer] onActivityStart")
                // Resume playback that was interrupted by a focus loss while stopped
                if (GauthAudioPlayer.needRestartAfterFocusLoss && !GauthAudioPlayer.playQueue.isEmpty()) {
                    // Cleared before scheduling, so a later onStart restarts again only if the
                    // flag is set anew.
                    GauthAudioPlayer.needRestartAfterFocusLoss = false
                    AudioLogUtil.log("[GauthAudioPlayer] onStart, scheduling restart from focus loss")
                    GauthAudioPlayer.scheduleRestart()
                }
            }

            override fun onStop(owner: LifecycleOwner) {
                super.onStop(owner)
                AudioLogUtil.log("[GauthAudioPlayer] onActivityStop")
            }
        })
        LiveTutorLogger.log("$logTag init", false)

        // Only in debug builds, this ensures a live_tutor directory exists under filesDir; mkdir
        // is tried only when the directory is missing.
        if (DebugUtils.isDebug()) {
            val spDir = File(activity.filesDir, "live_tutor")
            if (spDir.exists() || spDir.mkdir()) {
                spDir.absolutePath
            }
        }
    }
}
