package com.ss.android.infrastructure.utils

import com.welsato.common.track.LogParams
import com.ss.android.common.applog.AppLog
import com.ss.android.common.utility.context.ActivityTimingState
import com.ss.android.infrastructure.storage.CommonSP
import com.ss.commonbusiness.context.track.EventLogger
import java.util.concurrent.CopyOnWriteArrayList
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import logging.Logger
import org.json.JSONObject

/**
 * AppLog 设备信息工具类
 * 提供基于 DID 回调机制的监听与挂起等待
 * 
 * 使用方式：
 * ```kotlin
 * // 方式1：挂起等待 DID
 * val did = AppLogDeviceInfoHelper.awaitDeviceReady()
 * 
 * // 方式2：监听 DID 回调
 * AppLogDeviceInfoHelper.addListener(listener)
 * ```
 */
object AppLogDeviceInfoHelper : AppLog.ConfigUpdateListenerEnhanced{

    private const val TAG = "AppLogListener"

    // DID 回调监听列表
    private val listeners = CopyOnWriteArrayList<DeviceIdListener>()

    /**
     * Set on the first call, so the registration duration is reported at most once per process.
     */
    private var durationReported = false
    /**
     * 上报启动到注册的时长
     * @param fromSource 时长触发来源
     */
    private fun reportRegisterDuration(fromSource: String) {
        if (durationReported) {
            return
        }
        durationReported = true

        // A first compliant launch measures the total from resumeTime and later launches measure
        // it from launchTime; duration is always measured since stopTime.
        if (CommonSP.complianceIsFirstLaunch) {
            // 第一次启动
            Logger.d(
                TAG,
                "first launch, total duration: ${System.currentTimeMillis() - ActivityTimingState.resumeTime}, duration: ${System.currentTimeMillis() - ActivityTimingState.stopTime}, fromSource: $fromSource"
            )
            EventLogger.logEventWithParams("dev_feature_stability", LogParams().apply {
                put("type", "did_register_duration")
                put("scene", "first")
                put("total_duration", (System.currentTimeMillis() - ActivityTimingState.resumeTime))
                put("duration", (System.currentTimeMillis() - ActivityTimingState.stopTime))
                put("from_source", fromSource)
            }, false)
        } else {
            // 非第一次启动
            Logger.d(
                TAG,
                "not first launch, total duration: ${System.currentTimeMillis() - ActivityTimingState.launchTime}, duration: ${System.currentTimeMillis() - ActivityTimingState.stopTime}, fromSource: $fromSource"
            )
            EventLogger.logEventWithParams("dev_feature_stability", LogParams().apply {
                put("type", "did_register_duration")
                put("scene", "not_first")
                put("total_duration", (System.currentTimeMillis() - ActivityTimingState.launchTime))
                put("duration", (System.currentTimeMillis() - ActivityTimingState.stopTime))
                put("from_source", fromSource)
            }, false)
        }
    }

    /**
     * Volatile so that a listener added on another thread sees that dispatch has already run.
     */
    @Volatile
    private var deviceReady: Boolean = false

    interface DeviceIdListener {
        fun onDeviceIdAvailable(did: String)
    }

    fun addListener(listener: DeviceIdListener) {
        val deviceId = AppLog.getServerDeviceId()
        if (deviceId.isNullOrEmpty()) {
            // Before the first dispatch with a non-empty DID, listeners are queued until one
            // arrives.
            if (!deviceReady) {
                Logger.i(TAG, "addListener: did is empty, temporarily save callback")
                listeners.add(listener)
                // Dispatch may have taken its copy of the list meanwhile; whoever removes the
                // listener from the list is the one that calls it.
                if (deviceReady && listeners.remove(listener)) {
                    listener.onDeviceIdAvailable(AppLog.getServerDeviceId())
                }
                return
            }

            // 经过遍历之后发现did还为空，则直接回调did
            Logger.i(TAG, "addListener: did is empty, traversal has already started, callback directly")
            // Once dispatch has run, the listener is called at once with whatever AppLog now
            // returns instead of being queued.
            listener.onDeviceIdAvailable(AppLog.getServerDeviceId())
        } else {
            // did 非空说明注册完成，上报注册时长
            Logger.i(TAG, "addListener: did is not empty, onDeviceIdGet")
            reportRegisterDuration("addListener")
            listener.onDeviceIdAvailable(deviceId)
        }
    }

    /**
     * Resumes with the first DID delivered to the listener.
     */
    suspend fun awaitDeviceReady(): String = suspendCancellableCoroutine { continuation ->
        val didListener = object : DeviceIdListener {
            override fun onDeviceIdAvailable(did: String) {
                continuation.resume(did)
            }
        }
        addListener(didListener)
        // If cancelled while queued, the listener is dropped so it is no longer held.
        continuation.invokeOnCancellation {
            removeListener(didListener)
        }
    }


    /** Hands the device's AppLog ids (device_id, install_id, user_id) on once the DID is known. */
    fun getDeviceInfo(callback: (Map<String, String?>) -> Unit) {
        addListener(object : DeviceIdListener {
            override fun onDeviceIdAvailable(did: String) {
                callback(mapOf("device_id" to did, "install_id" to AppLog.getInstallId(), "user_id" to AppLog.getUserId()))
            }
        })
    }

    fun removeListener(listener: DeviceIdListener) {
        Logger.i(TAG, "removeListener: ${listener.hashCode()}")
        listeners.remove(listener)
    }


    private fun notifyListenersOfDeviceId() {
        val deviceId = AppLog.getServerDeviceId()
        if (deviceId.isNullOrEmpty()) {
            Logger.i(TAG, "tryUpdateDeviceDid: $deviceId")
            return
        }

        // 上报注册时长
        reportRegisterDuration("tryUpdateDeviceDid")

        Logger.i(TAG, "tryUpdateDeviceDid: listeners.size=${listeners.size}")
        // Set only here and never reset, so after this addListener stops queueing.
        deviceReady = true
        // Walks a copy of the list from the end, newest listener first. A listener that throws
        // is logged and the rest still run.
        val pending = listeners.toList()
        for (re in pending.size - 1 downTo 0) {
            // Each listener is removed before it is called, so each queued listener fires once.
            if (!listeners.remove(pending[re])) continue
            try {
                pending[re].onDeviceIdAvailable(deviceId)
            } catch (e: Exception) {
                Logger.e(TAG, "onDeviceIdGet crash: ${e.localizedMessage}")
            }
        }
    }

    /**
     * All three AppLog config callbacks lead to the same check. Repeat calls do no harm, because
     * dispatched listeners are removed and the report runs only once.
     */
    override fun handleConfigUpdate(config: JSONObject?) {
        notifyListenersOfDeviceId()
    }

    override fun onConfigUpdate() {
        notifyListenersOfDeviceId()
    }

    override fun onRemoteConfigUpdate(changed: Boolean) {
        notifyListenersOfDeviceId()
    }

}
