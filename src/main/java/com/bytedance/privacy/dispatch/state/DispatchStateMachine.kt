package com.bytedance.privacy.dispatch.state

import com.bytedance.privacy.dispatch.DispatchManager
import com.bytedance.privacy.dispatch.api.state.DispatchStateEnum
import com.bytedance.privacy.region.RegionManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Holds the dispatch state. It starts from the state the last run stored and is decided again once
 * the server config (TNC) has arrived: USTTP when the store region is the US TTP one, ROW
 * otherwise. A decision ends the boot phase; each later one needs a new server config.
 */
class DispatchStateMachine {
    @Volatile
    var dispatchStateEnum: DispatchStateEnum = DispatchStateEnum.ROW
        private set

    val tncInitSuccess = AtomicBoolean(false)
    val isRetryEnable = AtomicBoolean(false)

    fun init() {
        dispatchStateEnum = DispatchStateCache.dispatchStateEnumSp
    }

    fun decideDispatchState() {
        if (!tncInitSuccess.get() || !isRetryEnable.compareAndSet(true, false)) {
            return
        }
        val newState = if (RegionManager.isUSTTPRegion) DispatchStateEnum.USTTP else DispatchStateEnum.ROW
        val lastState = dispatchStateEnum
        DispatchStateCache.isBootState = false
        if (newState == lastState) {
            return
        }
        dispatchStateEnum = newState
        DispatchStateCache.dispatchStateEnumSp = newState
        DispatchManager.dispatchObservers.forEach { it.onStateChanged(newState, lastState) }
    }
}
