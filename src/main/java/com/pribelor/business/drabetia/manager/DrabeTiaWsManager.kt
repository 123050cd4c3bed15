/*
 * Manages the lifecycle of one named WebSocket client: the companion runs a shared, deduplicated
 * client initialization, and each instance drives connect, disconnect and reconnect. connect
 * resets counters and flags, registers the listener, starts a watcher on
 * BackgroundState.isBackground, builds the handshake URL from cached query parameters and launches
 * a connect job that first waits for initialization. disconnect sets releasing, cancels the
 * watcher and connect job, and tears the client down asynchronously unless a newer connect has
 * bumped connectGeneration. reconnect reuses the stored handshake URL and is skipped while
 * releasing or offline.
 */
package com.pribelor.business.drabetia.manager

import android.app.Activity
import android.net.Uri
import com.bytedance.common.utility.NetworkUtils
import com.pribelor.common.business.utility.UrlParams
import com.ss.android.common.utility.context.BaseApplication
import com.ss.common.wschannel.ws_cronet.client.EhiWsClient
import wsstate.BackgroundState
import wsstate.BackgroundStateNotifier
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeoutOrNull
import logging.AppLoggerHolder

internal const val LANGUAGE_STUDY_WS_CLIENT_NAME = "language_study"

internal class DrabeTiaWsManager(wsStateNotifier: BackgroundStateNotifier = BackgroundState) {
    companion object {
        private const val TAG = "DrabeTiaWsManager"

        /**
         * SupervisorJob keeps a failed init from cancelling the scope, so later calls can still
         * launch a new init.
         */
        private val initScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)

        private val initLock = Any()

        @Volatile
        private var initJob: Job? = null

        /**
         * 进行 WSChannel 单例懒初始化。
         *
         * 为避免并发重复执行，这里只复用同一个初始化任务，不做额外重试，也不显式取消。
         */
        fun maybeStartWsClientInit(triggerSource: String): Job {
            synchronized(initLock) {
                // An active init job is shared by every caller; a completed job is never reused,
                // so a call after completion starts a fresh init.
                initJob?.takeIf { it.isActive }?.let { return it }

                lateinit var job: Job
                job = initScope.launch {
                    try {
                        AppLoggerHolder.i(TAG, "maybeStartWsClientInit start, trigger=$triggerSource")
                        EhiWsClient.init(15000, LANGUAGE_STUDY_WS_CLIENT_NAME)
                        AppLoggerHolder.i(TAG, "maybeStartWsClientInit success, trigger=$triggerSource")
                    } catch (throwable: Throwable) {
                        AppLoggerHolder.e(
                            TAG,
                            "maybeStartWsClientInit failed, trigger=$triggerSource error=${throwable.message}"
                        )
                    }
                }

                // Runs under initLock and clears initJob only if it still points to this job, so a
                // newer job stored meanwhile is kept.
                job.invokeOnCompletion {
                    synchronized(initLock) {
                        if (initJob === job) {
                            initJob = null
                        }
                    }
                }
                initJob = job
                return job
            }
        }
    }

    val stateNotifier: BackgroundStateNotifier = wsStateNotifier
    val context = DrabeTiaWsContext()
    private val connectScope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    private val listener = DrabeTiaWsListener(this)

    var reconnectAttempts = 0
    var pendingReconnect = false
    /**
     * Limits foreground auto-reconnects to one per return to foreground; it is reset when the app
     * goes to background and on connect and disconnect.
     */
    var foregroundRetryCount = 0
    private var foregroundScope: CoroutineScope? = null
    private var foregroundJob: Job? = null

    private var connectJob: Job? = null

    /** 标记 WebSocket 正在释放中，避免 disconnect 异步执行期间误触发重连。 */
    internal var releasing = false

    var wasConnected = false
    private var handshakeUrl: String? = null

    /** 一次性标记，保证部分资源只释放一次。 */
    private var released = false

    /** 每次 connect 递增，用于识别过期的释放任务。 */
    @Volatile
    private var connectGeneration = 0

    fun connect(activity: Activity) {
        // A disconnect captures this value and checks it again before teardown, so a connect that
        // arrives in between cancels that pending teardown.
        connectGeneration++
        releasing = false
        released = false
        wasConnected = false

        context.activityRef = WeakReference(activity)
        AppLoggerHolder.i("DrabeTiaWsContext", "init")
        reconnectAttempts = 0
        pendingReconnect = false
        foregroundRetryCount = 0

        EhiWsClient.addListener(LANGUAGE_STUDY_WS_CLIENT_NAME, listener)
        if (foregroundScope == null) {
            foregroundScope = CoroutineScope(SupervisorJob() + Dispatchers.Default)
        }
        // Repeated connect calls keep an already running watcher instead of starting a second
        // collector.
        if (foregroundJob == null || foregroundJob?.isActive != true) {
            foregroundJob = foregroundScope?.launch {
                // collectLatest cancels the handling of the previous value when a new background
                // state arrives.
                BackgroundState.isBackground.collectLatest { isBackground ->
                    if (isBackground) {
                        foregroundRetryCount = 0
                        return@collectLatest
                    }

                    // 优先执行后台期间被跳过的 pendingReconnect
                    if (pendingReconnect) {
                        pendingReconnect = false
                        AppLoggerHolder.i(TAG, "App back to foreground, execute delayed websocket reconnect")
                        reconnect(isClickRetry = false)
                        return@collectLatest
                    }

                    // 没有 pendingReconnect，检查 ws 当前是否处于中断状态（状态 3 或 2）
                    val currentSocketState = BackgroundState.socketState.value
                    val isSocketInterrupted =
                        currentSocketState == 3
                                || currentSocketState == 2
                    if (!isSocketInterrupted) return@collectLatest
                    // Example: after returning to foreground with the socket in state 3, the count
                    // goes from 0 to 1 and one reconnect runs; the next reconnect needs a trip to
                    // background first, which resets the count.
                    if (foregroundRetryCount >= 1) return@collectLatest
                    foregroundRetryCount++
                    AppLoggerHolder.i(TAG, "App back to foreground, ws disconnected, auto reconnect. foregroundRetryCount=$foregroundRetryCount")
                    reconnect(isClickRetry = false)
                }
            }
        }

        val url = Uri.parse("wss://ws.service.example/ehi/lang_study/ws")
            .buildUpon().apply {
                val addedKeys = mutableSetOf<String>()
                val params = UrlParams.paramCache
                // Iterates over a HashMap copy of the cache rather than the live map, and skips
                // entries whose key or value is blank.
                HashMap(params).forEach { (key, value) ->
                    if (key.isNotBlank() && value.isNotBlank()) {
                        appendQueryParameter(key, value)
                        addedKeys.add(key)
                    }
                }
            }
            .build()
            .toString()
        AppLoggerHolder.i(TAG, "buildHandshakeUrl: $url")
        // Stored so reconnect can reuse the same URL; disconnect clears it.
        handshakeUrl = url
        stateNotifier.onConnectStart(url)
        context.techTracker.trackManualRequest("connect")

        // Only the latest connect proceeds; an earlier job that is still waiting on init is
        // cancelled.
        connectJob?.cancel(null)
        connectJob = connectScope.launch {
            // 等待初始化再执行
            maybeStartWsClientInit("detail_connect").join()

            // A disconnect made while init was still running sets releasing, and this stops the
            // late connect.
            if (releasing) {
                AppLoggerHolder.i(TAG, "skip connect because websocket is releasing")
                return@launch
            }

            EhiWsClient.initService(activity, LANGUAGE_STUDY_WS_CLIENT_NAME)
            EhiWsClient.connect(url, LANGUAGE_STUDY_WS_CLIENT_NAME)
        }
    }

    fun disconnect() {
        AppLoggerHolder.i(TAG, "disconnectWebSocket")


        // Set first so that reconnect, skipIfReleasing and a pending connect job reject work
        // during the asynchronous teardown below.
        releasing = true
        reconnectAttempts = 0
        pendingReconnect = false
        foregroundRetryCount = 0
        val techTracker = context.techTracker
        techTracker.requesting = false
        techTracker.requestSource = null
        techTracker.connectionFailed = false
        techTracker.retrying = false
        handshakeUrl = null

        foregroundJob?.cancel(null)
        foregroundJob = null
        foregroundScope?.cancel(null)
        foregroundScope = null

        // Held in a local so the release coroutine can still join the cancelled job after the
        // field is cleared.
        val connectJob = this.connectJob
        this.connectJob = null
        connectJob?.cancel(null)

        val activity = context.getActivity()
        // Read now, so the coroutine below compares against the generation of this disconnect.
        val generation = connectGeneration

        context.release()

        connectScope.launch {
            // 等待尚未结束的连接任务收尾，最多 300ms
            if (connectJob != null) {
                // Gives the cancelled connect job up to 300 ms to finish; when it times out, the
                // release continues anyway.
                withTimeoutOrNull(300L) {
                    connectJob.join()
                }
            }

            // Example: disconnect captures generation 4, then connect runs and makes it 5, so this
            // release is skipped and leaves the new connection alone.
            if (generation != connectGeneration) {
                AppLoggerHolder.i(TAG, "skip release because a new connect has started")
                return@launch
            }

            EhiWsClient.disconnect(true, owner = LANGUAGE_STUDY_WS_CLIENT_NAME)
            EhiWsClient.removeListener(LANGUAGE_STUDY_WS_CLIENT_NAME, listener)
            if (activity != null) {
                EhiWsClient.releaseService(activity, LANGUAGE_STUDY_WS_CLIENT_NAME)
            }
            stateNotifier.onRelease()

            // 释放后不再恢复
            if (!released) {
                // released makes this block run once per connect, because connect resets it to
                // false.
                releasing = true
                released = true
                AppLoggerHolder.i(TAG, "release")
                this@DrabeTiaWsManager.connectJob?.cancel(null)
                this@DrabeTiaWsManager.connectJob = null
                // This coroutine is itself a child of connectScope and is cancelled too, but the
                // scope stays usable for later connects, and the non-suspending context.release()
                // below still runs.
                connectScope.coroutineContext.cancelChildren()

                // 避免 activity 引用泄漏
                context.release()
            }
        }
    }

    /**
     * @param isClickRetry 是否由用户点击"重试"按钮触发
     */
    fun reconnect(isClickRetry: Boolean) {
        if (releasing) {
            AppLoggerHolder.i(TAG, "skip reConnect because websocket is releasing")
            return
        }
        if (!NetworkUtils.isNetworkAvailable(BaseApplication.getAppContext())) {
            AppLoggerHolder.i(TAG, "skip reConnect for no network")
            return
        }
        // Passed to the tracker so automatic and user-triggered retries can be told apart.
        val source = if (isClickRetry) "reconnect_click_retry" else "reconnect_auto"
        // With no URL, because connect never ran or disconnect cleared it, reconnect does nothing.
        val url = handshakeUrl ?: return
        stateNotifier.onConnectStart(url)
        EhiWsClient.reConnect(url, LANGUAGE_STUDY_WS_CLIENT_NAME)
        context.techTracker.trackManualRequest(source)
    }

    // ---------------- 辅助链路 ----------------

    fun skipIfReleasing(state: Int?, action: String): Boolean {
        // Callers use a true result to drop the event; it is logged with the given state and
        // action.
        if (!releasing) return false

        AppLoggerHolder.i(TAG, "ignore $action because websocket is releasing. state=$state")
        return true
    }
}
