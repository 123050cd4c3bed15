/*
 * Owns the single coordinator for the OneTeX SDK and decides when to start it. prepare checks the
 * remote setting and the cold-start flag, remembers the first scene that asked, and posts
 * initializeSdk to the main looper through the coordinator. initializeSdk registers the
 * parse-error listener and the font mapping, then enables the engine. Transitions are logged with
 * that first scene and the milliseconds since it was recorded. awaitReady lets coroutines suspend
 * until the posted work has run.
 */
package com.pribelor.common.business.solve.onetex

import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.edu.onetex.OneTeXInitializer
import com.edu.onetex.latex.LaTeXEngine
import com.edu.onetex.latex.graphic.Font
import com.renvenia.android.h.intelligence.R
import com.ss.android.common.utility.context.BaseApplication
import com.ss.android.infrastructure.abtest.getAndroidColdStartOpt
import com.ss.android.infrastructure.settings.SettingManagerDelegator
import fonts.loadFont
import logging.Logger
import java.util.concurrent.atomic.AtomicLong
import java.util.concurrent.atomic.AtomicReference

private const val LOG_TAG = "OneTexRuntime"

/**
 * OneTeX SDK 的单例运行时。
 *
 * 仅在满足条件时触发惰性初始化。
 */
object OneTexRuntime {
    /**
     * Initialization tasks and awaitReady's yields all go through this one main-looper handler, so
     * they run in the order they were posted.
     */
    private val mainHandler = Handler(Looper.getMainLooper())

    private val currentScene: AtomicReference<OneTexScene?> = AtomicReference(null)
    /**
     * Zero means no scene has been recorded yet.
     */
    private val sceneStartTimeMs: AtomicLong = AtomicLong(0L)

    val coordinator = OneTexInitializationCoordinator(
        initializer = ::initializeSdk,
        onStateChanged = ::onStateChanged
    )

    private fun onStateChanged(from: OneTexInitState, to: OneTexInitState) {
        // Example: a scene recorded at 5000 ms and a transition at 5320 ms give elapsedMs=320.
        // With no scene recorded, the value stays 0.
        val startedAt = sceneStartTimeMs.get().takeIf { it > 0L }
        val elapsedMs = startedAt?.let { SystemClock.elapsedRealtime() - it } ?: 0L
        Logger.i(
            LOG_TAG,
            "scene=${currentScene.get()}, transition=$from->$to, thread=${Thread.currentThread().name}, " +
                "elapsedMs=$elapsedMs, onDemand=${getAndroidColdStartOpt()}"
        )
    }

    /**
     * 输出单次治理动作日志，便于问题定位。
     */
    fun logAction(scene: OneTexScene, action: String) {
        // Logs enableOcrLatexRenderV2, the setting that prepare checks, not the oneTexEnabled
        // setting read by the render factory.
        Logger.i(
            LOG_TAG,
            "scene=$scene, action=$action, state=${coordinator.state.get()}, " +
                "setting=${SettingManagerDelegator.solvingSettings().enableOcrLatexRenderV2}, onDemand=${getAndroidColdStartOpt()}"
        )
    }

    /**
     * 调用初始化 SDK 的接口
     */
    private fun initializeSdk() {
        // The coordinator turns this exception into FAILED. Posting through mainHandler keeps
        // prepare's path on the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw IllegalStateException("OneTeX must be initialized on the main thread")
        }

        try {
            // 初始化 SDK
            OneTeXInitializer.init(BaseApplication.appContext)
            LaTeXEngine.addOnParseErrorListener(OneTexParseErrorListener())
            // Maps the two app font family names to bundled fonts. Any other family, or a font
            // that fails to load, yields null.
            Font.customTypeFaceCreator = { family, fontStyle ->
                try {
                    when (family) {
                        "ehi_ui_roboto_regular" -> BaseApplication.appContext.loadFont(R.font.ehi_ui_roboto_regular)
                        "ehi_ui_roboto_medium" -> BaseApplication.appContext.loadFont(R.font.ehi_ui_roboto_medium)
                        else -> null
                    }
                } catch (e: Exception) {
                    null
                }
            }
            // Set last, so the engine is switched on only after init, the listener and the font
            // hook have all succeeded.
            LaTeXEngine.enabled = true
        } catch (e: Throwable) {
            Logger.e(LOG_TAG, "action=initialize_failed, message=${e.message.orEmpty()}", e)
            // Rethrown after logging so that the coordinator records FAILED.
            throw e
        }
    }

    /**
     * 当某个场景想要使用 OneTeX 时，调用此函数。
     *
     * @param scene 业务场景声明，用于日志
     */
    fun prepare(scene: OneTexScene) {
        // Both the remote setting and the cold-start flag must be on; otherwise the call only logs
        // and leaves the state unchanged.
        val isEnabled = SettingManagerDelegator.solvingSettings().enableOcrLatexRenderV2 && getAndroidColdStartOpt()
        if (!isEnabled) {
            logAction(scene, "on_demand_gate_closed")
            return
        }

        // Nothing resets a FAILED state, so once initialization fails OneTeX stays off for the
        // rest of this process.
        if (coordinator.state.get() == OneTexInitState.FAILED) {
            logAction(scene, "failed_no_retry")
            return
        }

        // Recorded before initializing, so the UNINITIALIZED->INITIALIZING log already shows this
        // scene and an elapsed time close to zero.
        recordScene(scene)

        // Returns at once. Concurrent callers on any thread produce a single post, and callers
        // that arrive during INITIALIZING or after READY post nothing.
        coordinator.initializeAsynchronously { task -> mainHandler.post(task) }
    }

    /**
     * Asks for OneTeX in [scene], as [prepare] does, and waits until the initialization that it
     * started has run on the main thread; true once OneTeX is ready.
     */
    suspend fun awaitReady(scene: OneTexScene): Boolean {
        // If prepare returned early, the state is not INITIALIZING and the loop is skipped. The
        // result is then false unless an earlier initialization already reached READY.
        prepare(scene)
        // The initialization task was posted to the main handler first, so this post runs after it.
        while (coordinator.state.get() == OneTexInitState.INITIALIZING) {
            // Each round waits, without blocking a thread, for one turn of the main queue and then
            // checks the state again.
            suspendCoroutine { continuation -> mainHandler.post { continuation.resume(Unit) } }
        }
        return coordinator.isReady()
    }

    /**
     * 记录当前场景。多个业务并发调用时，仅保留第一个业务的场景。
     */
    fun recordScene(scene: OneTexScene) {
        // Works like the coordinator's CAS loop. The first scene is kept, and later scenes are
        // dropped because nothing clears currentScene.
        var recorded = false
        while (true) {
            if (currentScene.compareAndSet(null, scene)) {
                recorded = true
                break
            } else if (currentScene.get() != null) {
                break
            }
        }
        // Only the caller that recorded the scene sets the start time, so elapsed times count from
        // the first request.
        if (recorded) {
            sceneStartTimeMs.set(SystemClock.elapsedRealtime())
        }
    }
}
