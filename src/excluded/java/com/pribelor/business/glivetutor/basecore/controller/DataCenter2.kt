package com.pribelor.business.glivetutor.basecore.controller

import app.teach.TeachInfo
import com.pribelor.business.glivetutor.basecore.GWsContext
import kotlinx.coroutines.flow.MutableStateFlow
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

/**
 * 存储数据
 *
 */
class DataCenter2(
        private val gWsContext: GWsContext
) {
    private val tag = "[GWsDataCenter]"
    /**
     * Guards teachInfo and blackBoardReady. GWsStateMachine also reads serverLoadingTimeout under
     * it.
     */
    val lock = ReentrantLock()
    private var teachInfo = TeachInfo()
    var serverLoadingTimeout = false // 服务端 loading 超时
    private var waitTimeoutMs: Int = 15 * 1000 // 等待超时时长(毫秒)
    /**
     * The state machine uses this per timer phase, so with no state 8 the board timeout fires
     * after about twice this value.
     */
    var maxWaitMs: Long = 50 * 1000 // 最大超时时长(毫秒)
    private val settings = lazy { }
    private var recordingEnabled = false
    private var speakingEnabled = false
    private var blackBoardReady = false
    private var teachModeEnabled = false

    private val mutableFlow = MutableStateFlow<Any?>(null)
    val flow = mutableFlow

    fun updateTeachInfo(block: TeachInfo.() -> Unit) {
        gWsContext.logger.logInfo("$tag updateTeachInfo", false)
        lock.withLock { teachInfo.block() }
    }

    fun getTeachInfo(): TeachInfo {
        // Returns the shared object itself. The lock covers only this read, not the caller's later
        // field access.
        return lock.withLock { teachInfo }
    }

    fun setBlackBoardReady(ready: Boolean) {
        lock.withLock { blackBoardReady = ready }
    }
}
