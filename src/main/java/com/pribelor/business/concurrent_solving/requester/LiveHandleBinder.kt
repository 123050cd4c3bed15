/*
 * Holds three caller-supplied callbacks for finding, binding and querying handles, along with the
 * mutable current key and binding state they work against.
 */
package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.CymemexHandleSnapshot
import app.cyrotor.action.CymemexRecoveryKey as RecoveryKey

internal class LiveHandleBinder(
    internal val findLiveHandle: (String) -> CymemexHandleSnapshot?,
    internal val bindLiveHandle: (CymemexHandleSnapshot) -> Boolean,
    internal val querySolution: (String, String) -> Boolean,
) {
    internal var currentKey: RecoveryKey? = null
    internal var state: BindingState? = null

    /**
     * Clears key and state together and returns a fresh Unresolved that carries no key.
     */
    fun reset(): BindingState.Unresolved {
        currentKey = null
        state = null
        return BindingState.Unresolved(null)
    }
}
