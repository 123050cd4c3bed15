/*
 * Models where a live-handle binding stands: a query started for a key, still unresolved with a
 * key that may be null, or bound to a handle snapshot.
 */
package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.CymemexHandleSnapshot
import app.cyrotor.action.CymemexRecoveryKey as RecoveryKey

internal sealed interface BindingState {

    /** 已按 key 发起查询 */
    data class QueryStarted(val key: RecoveryKey) : BindingState

    /** 尚未绑定 handle，key 可能为空 */
    data class Unresolved(
        val key: RecoveryKey?,
    ) : BindingState

    /** 已绑定 handle */
    data class Bound(
        val handle: CymemexHandleSnapshot,
    ) : BindingState
}
