/*
 * Collects callbacks that wait for AppLog's server device ID and runs each one once the ID exists.
 * add calls back immediately when the ID is already set and otherwise queues the callback. Every
 * AppLog config-update hook calls dispatchDeviceId, which drains the queue. awaitDeviceReady wraps
 * this as a suspend call and removes its callback if the coroutine is cancelled. isDispatching is
 * set by the first dispatch that finds an ID and makes later adds call back directly instead of
 * queuing.
 */
package com.ss.android.common.utility.applog

import com.ss.android.common.applog.AppLog
import logging.Logger
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import org.json.JSONObject
import java.util.concurrent.CopyOnWriteArrayList

/**
 * 管理 AppLog 的监听
 */
object AppLogDeviceInfoHelper : AppLog.ConfigUpdateListenerEnhanced {


    interface DeviceIdCallback {
        fun onDeviceIdGet(deviceId: String)
    }

    // 拿到 did 后恢复挂起的协程
    class AwaitDeviceIdListener(
        private val continuation: CancellableContinuation<String>
    ) : DeviceIdCallback {
        override fun onDeviceIdGet(deviceId: String) {
            continuation.resumeWith(Result.success(deviceId))
        }
    }

    /**
     * A CopyOnWriteArrayList, so add, remove and dispatch can change the list from different
     * threads without extra locking.
     */
    private val listeners = CopyOnWriteArrayList<DeviceIdCallback>()

    /**
     * Volatile so that a true written by dispatch is visible to add on other threads.
     */
    @Volatile
    private var isDispatching = false

    /**
     * If the ID is already present, add resumes the continuation before this block returns, so the
     * caller gets the ID without suspending.
     */
    suspend fun awaitDeviceReady(): String = suspendCancellableCoroutine {
        val callback = AwaitDeviceIdListener(it)
        add(callback)
        it.invokeOnCancellation {
            remove(callback)
        }
    }

    fun add(listener: DeviceIdCallback) {
        var did = AppLog.getServerDeviceId()
        if (did.isNullOrEmpty()) {
            if (isDispatching) {
                Logger.i(
                    "AppLogListener", "addListener: did为空, 已经开始遍历, 直接回调"
                )
                did = AppLog.getServerDeviceId()
                listener.onDeviceIdGet(did)
            } else {
                Logger.i(
                    "AppLogListener", "addListener: did为空, 暂存callback"
                )
                listeners.add(listener)
                // A dispatch that started meanwhile may have missed this callback; whoever removes
                // it from the list is the one that calls it.
                if (isDispatching && listeners.remove(listener)) {
                    listener.onDeviceIdGet(AppLog.getServerDeviceId())
                }
            }
        } else {
            Logger.i(
                "AppLogListener", "addListener: did不为空, onDeviceIdGet"
            )
            listener.onDeviceIdGet(did)
        }
    }

    fun remove(listener: DeviceIdCallback) {
        Logger.i(
            "AppLogListener", "removeListener: ${listener.hashCode()}"
        )
        listeners.remove(listener)
    }

    /**
     * 只允许AppLog调用
     */
    fun dispatchDeviceId() {
        val did = AppLog.getServerDeviceId()
        // With no ID yet, queued callbacks stay in the list until a later update.
        if (did.isNullOrEmpty()) {
            Logger.i(
                "AppLogListener", "tryUpdateDeviceDid: $did"
            )
            return
        }

        Logger.i(
            "AppLogListener", "tryUpdateDeviceDid: listeners.size=${listeners.size}"
        )

        isDispatching = true

        val snapshot = listeners.toList()
        // Walking the snapshot backwards runs the most recently queued callbacks first. A remove
        // that returns false means add or remove already took that callback, so it is skipped.
        for (i in snapshot.indices.reversed()) {
            val listener = snapshot[i]
            if (!listeners.remove(listener)) continue
            // Exceptions are caught and logged per callback, so one failing callback does not stop
            // the rest.
            try {
                listener.onDeviceIdGet(did)
            } catch (e: Exception) {
                Logger.e(
                    "AppLogListener", "onDeviceIdGet崩溃: ${e.localizedMessage}"
                )
            }
        }

        // Removing each callback before it runs makes each queued callback fire once.
        listeners.removeAll(snapshot)
    }

    // ------------------------------ AppLog回调 ------------------------------

    override fun onConfigUpdate() {
        dispatchDeviceId()
    }

    override fun onRemoteConfigUpdate(isChanged: Boolean) {
        dispatchDeviceId()
    }

    override fun handleConfigUpdate(config: JSONObject?) {
        dispatchDeviceId()
    }
}
