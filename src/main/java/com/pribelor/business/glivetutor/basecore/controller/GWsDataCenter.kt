/*
 * Holds shared session data: teach info, timeout settings, speaking, recording and blackboard
 * flags, and flows of connection info. Teach info, speaking and blackboard readiness are written
 * under the one ReentrantLock, which other controllers also borrow; the remaining flags are plain
 * fields.
 */
package com.pribelor.business.glivetutor.basecore.controller

import app.teach.TeachInfo
import app.teach.WsInfo
import com.pribelor.business.glivetutor.basecore.GWsContext
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * 存储数据
 *
 */
class GWsDataCenter(
        private val gWsContext: GWsContext
) {
    private val tag = "[GWsDataCenter]"
    val lock = ReentrantLock()
    private var teachInfo = TeachInfo()
    var serverLoadingTimeout = false // 服务端 loading 超时
    var waitTimeoutMs: Int = 15 * 1000 // 等待超时时长(毫秒)
    var maxWaitMs: Long = 50 * 1000 // 最大超时时长(毫秒)
    val settings by lazy { GWsDataCenterSettings() }
    var startControlTimeout: Long = 50 * 1000L
    var wsPingpong: Int = 15 * 1000
    var recordingEnabled = false
    var speakingEnabled = false
    var blackBoardReady = false
        /**
         * blackBoardReady only changes through setBlackBoardReady, so each write holds the lock.
         */
        private set
    private var teachModeEnabled = false

    /** Picks RECONNECT_REQ over CONNECT_REQ for the next connect request. */
    var isReconnect = false
    var isMute = false
    var isPaused = false
    val wsInfoState = MutableStateFlow<WsInfo?>(null)

    private val mutableFlow = MutableStateFlow<Any?>(null)
    val flow = mutableFlow

    fun updateTeachInfo(block: TeachInfo.() -> Unit) {
        LogHelper.logInfo("$tag updateTeachInfo", false)
        lock.withLock { teachInfo.block() }
    }

    fun getTeachInfo(): TeachInfo {
        // Returns the shared instance that updateTeachInfo mutates in place; only reading the
        // reference happens under the lock.
        return lock.withLock { teachInfo }
    }

    fun setUserSpeaking(speaking: Boolean) {
        lock.withLock { speakingEnabled = speaking }
    }

    fun setBlackBoardReady(ready: Boolean) {
        lock.withLock { blackBoardReady = ready }
    }
}
