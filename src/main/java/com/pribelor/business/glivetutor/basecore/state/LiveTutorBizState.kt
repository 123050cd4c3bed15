/*
 * Models business states as data classes behind the BizState interface. Every subclass of the
 * sealed class overrides info with its own ConnectInfo, so code holding a LiveTutorBizState can
 * read info without matching the exact state.
 */
package com.pribelor.business.glivetutor.basecore.state

import androidx.annotation.Keep

import com.bytedance.rpc.model.kotlin.WaitType

import bizstate.BizState

@Keep
sealed class LiveTutorBizState(
    open val info: ConnectInfo
): BizState {
    /**
     * IDLE and BusinessGuide implement BizState directly, so they carry no ConnectInfo and fall
     * outside an exhaustive when over LiveTutorBizState.
     */
    @Keep
    data class IDLE(val isReConnect: Boolean): BizState

    @Keep
    data class BusinessGuide(val isNormalModel: Boolean): BizState

    @Keep
    data class Loading(
        val streamId: String?,
        override val info: ConnectInfo
    ) : LiveTutorBizState(info)

    @Keep
    data class Thinking(
        val innerState: Int,
        override val info: ConnectInfo,
    ) : LiveTutorBizState(info)

    @Keep
    data class Listening(
        override val info: ConnectInfo,
    ) : LiveTutorBizState(info)

    @Keep
    data class Speaking(
        override val info: ConnectInfo,
    ) : LiveTutorBizState(info)

    @Keep
    data class Pause(
        override val info: ConnectInfo,
    ) : LiveTutorBizState(info)

    @Keep
    data class Waiting(
        val waitType: WaitType?,
        override val info: ConnectInfo,
    ) : LiveTutorBizState(info)

    @Keep
    data class RoundEnd(
        override val info: ConnectInfo,
    ) : LiveTutorBizState(info)
}
