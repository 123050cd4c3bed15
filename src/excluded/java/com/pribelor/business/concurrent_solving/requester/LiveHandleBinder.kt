package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.CymemexHandleSnapshot
import app.cyrotor.action.RecoveryKey

internal class LiveHandleBinder(
    private val findLiveHandle: (String) -> CymemexHandleSnapshot?,
    private val bindLiveHandle: (CymemexHandleSnapshot) -> Boolean,
    private val querySolution: (String, String) -> Boolean,
) {
    private var currentKey: RecoveryKey? = null
    private var state: BindingState? = null

    /**
     * Clears both the key and the binding state, and returns Unresolved with a null key as the
     * post-reset state.
     */
    fun reset(): BindingState.Unresolved {
        currentKey = null
        state = null
        return BindingState.Unresolved(null)
    }
}
