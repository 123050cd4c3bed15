/*
 * Wraps the native WebSocket helper in a process-wide singleton that caches initialization, the
 * current URL, the connection state and the owner string holding the session. Public operations
 * pass through one Mutex. init and sendTextSync block the caller with runBlocking. release,
 * connect, the async sends and disconnect are launched on a single-thread coroutine scope and take
 * the same lock. Individual field reads and writes go through stateLock, so WsCallbackImpl can
 * update state from its callbacks without taking the Mutex. A separate per-owner reference count
 * decides when the foreground service is bound or unbound, and listener registrations are filtered
 * by owner before events reach them.
 */
package com.ss.common.wschannel.ws_cronet.client

import android.app.Activity
import android.app.Service
import android.content.Intent
import androidx.annotation.Keep
import app.debug2.DebugServiceProxy
import com.ss.common.wschannel.ws_cronet.WsCronetHelper
import com.ss.common.wschannel.ws_cronet.notification.GWsForegroundService
import wsservice.GWsServiceManager
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.Executors
import kotlinx.coroutines.*
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import logging.Logger

/**
 * 中文说明：基于 Cronet 的 WebSocket 客户端。
 * 中文说明：内部状态统一由 stateLock 保护，公开操作通过协程锁串行化。
 */
@Keep
object EhiWsClient {
    private const val TAG = "EhiWsClient"
    /**
     * This is the owner used when a caller passes none. It passes the owner checks in
     * canOperateCurrentSessionLocked and canUseConnectionLocked, and listeners registered under it
     * receive events whichever owner is active.
     */
    private const val ANONYMOUS_OWNER = "anonymous"

    /**
     * As a data class its equals compares all four fields, which init relies on to skip a rebuild
     * when nothing changed.
     */
    data class WsInitConfig(
        val pingPongTimeout: Int,
        val isPpe: Boolean,
        val isBoe: Boolean,
        val envConfig: String,
    )
    /**
     * TAKE_OVER and REPLACE_URL both make connect tear down the current connection first, keeping
     * the owner field because connect overwrites it right after.
     */
    private enum class ConnectDecision {
        SKIP,
        TAKE_OVER,
        REPLACE_URL,
        CONNECT_DIRECTLY,
    }


    /**
     * The same listener object may be registered under several owners, and each registration is a
     * separate entry.
     */
    private data class ListenerRegistration(
        val owner: String,
        val listener: EhiWsClientListener,
    )

    //    cronet 层回调的接口实现
    private val wsCallback = WsCallbackImpl()
    /**
     * This is a copy-on-write list, so callbacks can iterate a snapshot while addListener and
     * removeListener change it from other threads.
     */
    private val listeners = CopyOnWriteArrayList<ListenerRegistration>()

    // 公开操作用协程锁保证“连接-发送-重连-释放”之间的顺序。
    private val operationScope = CoroutineScope(SupervisorJob() + Executors.newSingleThreadExecutor().asCoroutineDispatcher())
    /**
     * It is held across the native call of every connection operation, so queued coroutines and
     * the blocking callers init and sendTextSync never overlap.
     */
    private val operationMutex = Mutex()

    // stateLock 只负责状态字段的原子读写，避免锁粒度过大。
    internal val stateLock = Any()
    /**
     * It is guarded by stateLock and counts outstanding initService calls per owner; the
     * foreground service stays bound while any entry remains.
     */
    private val serviceOwnerRefCount = LinkedHashMap<String, Int>()

    private var isInitialized = false
    /**
     * Only WsCallbackImpl sets this to true, on state 4; init, connect failure, disconnect,
     * release and the other callback states set it back to false.
     */
    internal var isConnected = false
    /**
     * connect writes this before the native call, and callbacks for states 0 and 4 may refresh it;
     * canUseConnectionLocked requires it to be non-null before any send.
     */
    internal var currentConnectionUrl: String? = null
    private var currentInitConfig: WsInitConfig? = null
    /**
     * This is null before any connect and after disconnect, release or an init rebuild.
     */
    private var activeConnectionOwner: String? = null
    /**
     * The value -1 means the state was reset. connect writes 0 before dialing and 2 when the
     * native call returns false, and every callback overwrites it with the reported state.
     */
    internal var lastConnectionState: Int = -1

    /**
     * The debug switches are read at call time, and envConfig comes from the debug header only
     * when the boe or ppe flag is on. That header therefore only affects equality in those
     * environments.
     */
    private fun buildWsInitConfig(pingPongTimeout: Int): WsInitConfig {
        val isBoe = DebugServiceProxy.instance.isBoeEnabled()
        val isPpe = DebugServiceProxy.instance.isPpeEnabled()
        val envConfig = if (isBoe || isPpe) DebugServiceProxy.instance.envHeader else ""
        return WsInitConfig(
            pingPongTimeout = pingPongTimeout,
            isPpe = isPpe,
            isBoe = isBoe,
            envConfig = envConfig,
        )
    }

    /**
     * Despite the suffix, it takes stateLock itself. Returning false turns connect into a logged
     * no-op until init has completed.
     */
    private fun ensureInitializedLocked(owner: String): Boolean {
        if (!synchronized(stateLock) { isInitialized }) {
            Logger.e(TAG, "EhiWsClient not initialized, owner=$owner")
            return false
        }
        return true
    }

    /**
     * Access is granted to the anonymous owner, to anyone when no session is active, and to the
     * owner that holds the session; release and disconnect use this to leave another owner's
     * session alone.
     */
    private fun canOperateCurrentSessionLocked(owner: String): Boolean {
        val activeOwner = synchronized(stateLock) { activeConnectionOwner }
        return owner == ANONYMOUS_OWNER || activeOwner == null || activeOwner == owner
    }

    /**
     * Unlike the session check, a null active owner does not admit a named owner here, so a named
     * caller can only send after its own connect.
     */
    private fun canUseConnectionLocked(owner: String): Boolean {
        return synchronized(stateLock) {
            (owner == ANONYMOUS_OWNER || activeConnectionOwner == owner) &&
                isInitialized &&
                currentConnectionUrl != null
        }
    }

    /**
     * The checks run in order under one lock. With owner a on URL U: a repeated call from a with U
     * while connected or in state 0 gives SKIP, owner b with any URL gives TAKE_OVER, a with URL V
     * gives REPLACE_URL, and with no owner or URL yet the result is CONNECT_DIRECTLY.
     */
    private fun resolveConnectDecision(owner: String, url: String): ConnectDecision {
        synchronized(stateLock) {
            if (isConnected && activeConnectionOwner == owner && currentConnectionUrl == url) {
                return ConnectDecision.SKIP
            }
            if (lastConnectionState == 0 && activeConnectionOwner == owner && currentConnectionUrl == url) {
                return ConnectDecision.SKIP
            }
            if (activeConnectionOwner != null && activeConnectionOwner != owner) {
                return ConnectDecision.TAKE_OVER
            }
            if (currentConnectionUrl != null && currentConnectionUrl != url) {
                return ConnectDecision.REPLACE_URL
            }
            return ConnectDecision.CONNECT_DIRECTLY
        }
    }

    /**
     * The native disconnect is called only when there is something to tear down, but the URL and
     * state are reset either way. connect passes clearOwner false because it reassigns the owner
     * immediately afterwards.
     */
    private fun disconnectInternalLocked(clearOwner: Boolean) {
        val shouldDisconnect = synchronized(stateLock) {
            currentConnectionUrl != null || isConnected || lastConnectionState == 0
        }
        // 然后调用底层接口断开连接
        if (shouldDisconnect) {
            WsCronetHelper.disConnectWs()
        }
        synchronized(stateLock) {
            isConnected = false
            currentConnectionUrl = null
            lastConnectionState = -1
            if (clearOwner) {
                activeConnectionOwner = null
            }
        }
    }

    /**
     * The native release is skipped if init never completed, but every cached field including the
     * config snapshot is cleared, so the next init always rebuilds.
     */
    private fun releaseNativeAndResetStateLocked(clearOwner: Boolean) {
        val shouldRelease = synchronized(stateLock) { isInitialized }
        if (shouldRelease) {
            WsCronetHelper.releaseWs()
        }
        synchronized(stateLock) {
            isInitialized = false
            isConnected = false
            currentConnectionUrl = null
            currentInitConfig = null
            lastConnectionState = -1
            if (clearOwner) {
                activeConnectionOwner = null
            }
        }
    }

    /**
     * The config is built outside the lock, then the calling thread blocks until earlier
     * operations release the mutex and the native init returns.
     */
    fun init(pingPongTimeout: Int, owner: String = ANONYMOUS_OWNER) {
        // 初始化前先生成配置快照，用于判断配置是否发生变化。
        val newConfig = buildWsInitConfig(pingPongTimeout)
        runBlocking(Dispatchers.IO) {
            operationMutex.withLock {
                val currentConfig = synchronized(stateLock) { currentInitConfig }
                val initialized = synchronized(stateLock) { isInitialized }
                // 核心链路：配置没有变化时直接跳过初始化，避免重复创建 native 状态。
                if (initialized && currentConfig == newConfig) {
                    Logger.i(TAG, "EhiWsClient.init skip, owner=$owner config unchanged")
                    return@withLock
                }
                // 只有在已经初始化过时，才需要先释放旧资源后重建。
                val wasInitialized = synchronized(stateLock) { isInitialized }
                if (wasInitialized) {
                    Logger.i(
                        TAG,
                        "EhiWsClient.init rebuild, owner=$owner previousOwner=${currentConnectionOwner()} " +
                            "currentConfig=$currentConfig newConfig=$newConfig",
                    )
                    // The previous owner is dropped, so after a rebuild any owner connects through
                    // CONNECT_DIRECTLY rather than TAKE_OVER.
                    releaseNativeAndResetStateLocked(clearOwner = true)
                }
                Logger.i(TAG, "EhiWsClient.init owner=$owner pingPongTimeout=$pingPongTimeout")
                WsCronetHelper.init(
                    pingPongTimeout,
                    newConfig.isPpe,
                    newConfig.isBoe,
                    newConfig.envConfig,
                    wsCallback,
                )
                // 初始化完成，更新缓存数据
                synchronized(stateLock) {
                    // This flag is set only after the native init returns, so a connect queued
                    // behind this lock finds the client ready.
                    isInitialized = true
                    isConnected = false
                    currentInitConfig = newConfig
                    lastConnectionState = -1
                }
            }
        }
    }

    /**
     * The call is refused only when a different named owner holds the session. Otherwise native
     * state is released and the owner cleared, so a later connect needs init to run again.
     */
    fun release(owner: String = ANONYMOUS_OWNER) {
        operationScope.launch {
            operationMutex.withLock {
                if (!canOperateCurrentSessionLocked(owner) && currentConnectionOwner() != null) {
                    Logger.i(TAG, "EhiWsClient.release skipped, owner=$owner activeOwner=${currentConnectionOwner()}")
                    return@withLock
                }
                releaseNativeAndResetStateLocked(clearOwner = true)
            }
        }
    }

    fun connect(url: String, owner: String = ANONYMOUS_OWNER) {
        operationScope.launch {
            operationMutex.withLock {
                if (!ensureInitializedLocked(owner)) return@withLock
                when (resolveConnectDecision(owner, url)) {
                    ConnectDecision.SKIP -> {
                        Logger.i(
                            TAG,
                            "EhiWsClient.connect skip, owner=$owner url=$url state=${currentConnectionState()}",
                        )
                        return@withLock
                    }
                    ConnectDecision.TAKE_OVER,
                    ConnectDecision.REPLACE_URL,
                        -> {
                        Logger.w(
                            TAG,
                            "EhiWsClient.connect switch session, owner=$owner url=$url " +
                                "currentOwner=${currentConnectionOwner()} currentUrl=${currentConnectionUrl()}",
                        )
                        // This tears down the old connection but keeps the owner field, which the
                        // block below overwrites.
                        disconnectInternalLocked(clearOwner = false)
                    }
                    ConnectDecision.CONNECT_DIRECTLY -> Unit
                }
                // These are recorded before dialing, so a repeat connect queued meanwhile from the
                // same owner and URL hits the state-0 SKIP rule instead of dialing twice.
                // Callbacks fired during connectWs are also routed to this owner's listeners.
                synchronized(stateLock) {
                    activeConnectionOwner = owner
                    currentConnectionUrl = url
                    lastConnectionState = 0
                }
                val ok = WsCronetHelper.connectWs(url)
                // On failure the owner and URL stay set. A retry with the same owner and URL
                // (state 2, not connected) falls through to CONNECT_DIRECTLY and dials again
                // without a disconnect.
                if (!ok) {
                    synchronized(stateLock) {
                        isConnected = false
                        lastConnectionState = 2
                    }
                    Logger.e(TAG, "EhiWsClient.connect failed, owner=$owner url=$url")
                }
            }
        }
    }

    /**
     * isConnected is not checked, so any send whose gate passes is handed to the native layer
     * whatever the connection state is; a refused send is only logged.
     */
    fun sendTextAsync(message: String, owner: String = ANONYMOUS_OWNER) {
        operationScope.launch {
            operationMutex.withLock {
                if (!canUseConnectionLocked(owner)) {
                    Logger.w(
                        TAG,
                        "EhiWsClient.sendTextAsync ignored, owner=$owner activeOwner=${currentConnectionOwner()}",
                    )
                    return@withLock
                }
                WsCronetHelper.sendTextAsync(message)
            }
        }
    }

    /**
     * The gating is the same as for text. The coroutine captures the array reference, so changes
     * made by the caller before the queued call runs are what gets sent.
     */
    fun sendBinaryAsync(data: ByteArray, owner: String = ANONYMOUS_OWNER) {
        operationScope.launch {
            operationMutex.withLock {
                if (!canUseConnectionLocked(owner)) {
                    Logger.w(
                        TAG,
                        "EhiWsClient.sendBinaryAsync ignored, owner=$owner activeOwner=${currentConnectionOwner()}",
                    )
                    return@withLock
                }
                WsCronetHelper.sendBinaryAsync(data)
            }
        }
    }
    /**
     * This blocks until earlier queued operations finish and the native call returns. It returns
     * an empty string instead of throwing when the owner check fails.
     */
    fun sendTextSync(message: String, owner: String = ANONYMOUS_OWNER): String {
        return runBlocking(Dispatchers.IO) {
            operationMutex.withLock {
                if (!canUseConnectionLocked(owner)) {
                    Logger.w(
                        TAG,
                        "EhiWsClient.sendTextSync ignored, owner=$owner activeOwner=${currentConnectionOwner()}",
                    )
                    return@withLock ""
                }
                WsCronetHelper.sendTextSync(message)
            }
        }
    }

    /**
     * This follows the connect path exactly: with the same owner and URL and a live connection it
     * is skipped, so it never forces a fresh dial.
     */
    fun reConnect(url: String, owner: String = ANONYMOUS_OWNER) {
        connect(url, owner)
    }

    /**
     * The delay happens before the lock is taken, so other work proceeds meanwhile. For example, a
     * connect queued during the delay completes first and is then torn down if the owner check
     * passes.
     */
    fun disconnect(isImmediately: Boolean = true, delayMs: Long = 1000, owner: String = ANONYMOUS_OWNER) {
        operationScope.launch {
            if (!isImmediately) {
                delay(delayMs)
            }
            operationMutex.withLock {
                if (!canOperateCurrentSessionLocked(owner)) {
                    Logger.w(
                        TAG,
                        "EhiWsClient.disconnect ignored, owner=$owner activeOwner=${currentConnectionOwner()}",
                    )
                    return@withLock
                }
                disconnectInternalLocked(clearOwner = true)
            }
        }
    }

    /**
     * WsCallbackImpl calls this on every event. When no owner is active, only anonymous listeners
     * are returned.
     */
    internal fun snapshotListenersForActiveOwner(): List<EhiWsClientListener> {
        val currentOwner = synchronized(stateLock) { activeConnectionOwner }
        return listeners
            .filter { registration ->
                registration.owner == ANONYMOUS_OWNER || registration.owner == currentOwner
            }
            .map { it.listener }
    }

    fun isInitialized(): Boolean = synchronized(stateLock) { isInitialized }

    fun currentConnectionState(): Int = synchronized(stateLock) { lastConnectionState }

    fun currentConnectionOwner(): String? = synchronized(stateLock) { activeConnectionOwner }

    fun currentConnectionUrl(): String? = synchronized(stateLock) { currentConnectionUrl }
    /**
     * Binding happens only on the first reference overall. For example, if owner a calls twice and
     * then owner b once, only a's first call binds. The activity is used only for its application
     * context.
     */
    fun initService(activity: Activity, owner: String = ANONYMOUS_OWNER) {
        val shouldBind = synchronized(stateLock) {
            val refCount = serviceOwnerRefCount[owner] ?: 0
            serviceOwnerRefCount[owner] = refCount + 1
            refCount == 0 && serviceOwnerRefCount.values.sum() == 1
        }
        if (!shouldBind) {
            Logger.i(TAG, "EhiWsClient.initService skip bind, owner=$owner")
            return
        }

        activity.applicationContext?.let { appContext ->
            GWsServiceManager.bindForegroundService(appContext)
        }
    }

    /**
     * Unbinding happens only once the map empties. For example, after a, a, b registrations,
     * releases in the order a, a, b take a to 1 and then remove it, and only b's release unbinds;
     * an owner with no count is ignored.
     */
    fun releaseService(activity: Activity, owner: String = ANONYMOUS_OWNER) {
        val shouldUnbind = synchronized(stateLock) {
            val refCount = serviceOwnerRefCount[owner] ?: 0
            when {
                refCount > 1 -> {
                    serviceOwnerRefCount[owner] = refCount - 1
                    serviceOwnerRefCount.isEmpty()
                }
                refCount == 1 -> {
                    serviceOwnerRefCount.remove(owner)
                    serviceOwnerRefCount.isEmpty()
                }
                else -> {
                    Logger.i(TAG, "EhiWsClient.releaseService ignored, owner=$owner")
                    false
                }
            }
        }
        if (!shouldUnbind) {
            Logger.i(TAG, "EhiWsClient.releaseService keep bound, owner=$owner")
            return
        }

        // 解绑并停止前台服务
        activity.applicationContext?.let { appContext ->
            Logger.i("GWsServiceManager", "unbindForegroundService")
            // A null binder means nothing is bound, so the whole teardown is skipped.
            if (GWsServiceManager.binder == null) {
                Logger.i("GWsServiceManager", "Service not bound or already unbound.")
            } else {
                // Each step is wrapped separately, so a failed unbind still lets stopService run,
                // and the shared references are nulled in every case.
                runCatching {
                    GWsServiceManager.foregroundService?.stopForeground(Service.STOP_FOREGROUND_REMOVE)
                    appContext.unbindService(GWsServiceManager.serviceConnection)
                }.exceptionOrNull()?.let {
                    Logger.e("GWsServiceManager", "Failed to unbind service: $it")
                }
                runCatching {
                    appContext.stopService(Intent(appContext, GWsForegroundService::class.java))
                }.exceptionOrNull()?.let {
                    Logger.e("GWsServiceManager", "Failed to stop service: $it")
                }
                GWsServiceManager.foregroundService = null
                GWsServiceManager.binder = null
            }
        }
    }

    fun addListener(owner: String = ANONYMOUS_OWNER, listener: EhiWsClientListener) {
        // A repeated owner and listener pair is ignored, so one registration delivers each event
        // once.
        if (listeners.none { it.owner == owner && it.listener == listener }) {
            listeners.add(ListenerRegistration(owner = owner, listener = listener))
        }
    }

    /**
     * Only the entry for this owner is removed; the same listener registered under another owner
     * keeps receiving events.
     */
    fun removeListener(owner: String = ANONYMOUS_OWNER, listener: EhiWsClientListener) {
        listeners.removeAll { it.owner == owner && it.listener == listener }
    }
}
