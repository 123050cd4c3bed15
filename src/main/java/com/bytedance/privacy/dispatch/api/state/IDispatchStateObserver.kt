package com.bytedance.privacy.dispatch.api.state

/** Told each time the dispatch state changes, with the new and the previous state. */
interface IDispatchStateObserver {
    fun onStateChanged(currentDispatchState: DispatchStateEnum, lastDispatchState: DispatchStateEnum)
}
