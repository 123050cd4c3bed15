package com.pribelor.business.glivetutor.basecore.state

/**
 * Names of the socket states for the state machine's log lines, and the error codes after which
 * a closed connection is not retried on its own.
 */
object GWsStateNames {

    /** Errors the server reported (call start failed, unavailable, error message): reconnecting does not help. */
    val codes = setOf(4, 5, 6)

    fun stateName(state: GWsState): String = when (state) {
        is GWsState.ConnectingState -> "ConnectingState(${state.innerState})"
        is GWsState.ConnectedState -> "ConnectedState(${state.gWsBizState.javaClass.simpleName})"
        is GWsState.ConnectErrorState -> "ConnectErrorState(${state.innerState}, ${state.msg})"
        else -> state.javaClass.simpleName
    }
}
