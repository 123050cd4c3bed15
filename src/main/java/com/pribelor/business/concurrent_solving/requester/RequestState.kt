/*
 * Three request outcomes: idle, the current request rejected with its failure event, or completed.
 */
package com.pribelor.business.concurrent_solving.requester

import app.cyrotor.action.SolutionSnapshotEvent

/** 当前请求的状态 */
internal sealed interface RequestState {
    object Idle : RequestState
    /** 本次请求被拒绝，携带对应的失败事件 */
    data class RejectedCurrent(val event: SolutionSnapshotEvent.Failed) : RequestState
    object Completed : RequestState
}
