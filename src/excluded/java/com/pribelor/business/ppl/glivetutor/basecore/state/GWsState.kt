/*
 * A closed set of connection states for one connection; only Connected carries business state,
 * through a BizStateHolder.
 */
package com.pribelor.business.ppl.glivetutor.basecore.state

import androidx.annotation.Keep
import bizstate.BizStateHolder

@Keep
sealed class GWsState {
    object Disconnected : GWsState()

    data class Connecting(val innerState: Int) : GWsState()

    data class Connected(val gWsBizState: BizStateHolder) : GWsState()

    /**
     * When omitted, code defaults to -1, but callers may also pass null.
     */
    data class ConnectError(val innerState: Int, val msg: String, val code: Int? = -1) : GWsState()

    object Initial : GWsState()
}
