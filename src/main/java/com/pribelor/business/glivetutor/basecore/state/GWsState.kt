/*
 * A closed set of connection states: idle, connecting, connected with its business state, and
 * closed. The error state carries a message and a code that defaults to -1.
 */
package com.pribelor.business.glivetutor.basecore.state

import androidx.annotation.Keep
import bizstate.BizState

@Keep
sealed class GWsState {

    // 初始状态
    object IdleState : GWsState()

    // 进行中 状态
    data class ConnectingState(
        val innerState: Int
    ) : GWsState()

    // 连接上
    data class ConnectedState(val gWsBizState: BizState) : GWsState()

    // 连接上异常
    data class ConnectErrorState(
        val innerState: Int,
        val msg: String,
        val code: Int? = -1
    ) : GWsState()

    // 已关闭
    object ClosedState : GWsState()
}
