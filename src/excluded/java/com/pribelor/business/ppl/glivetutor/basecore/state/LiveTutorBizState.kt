/*
 * A closed set of tutor-session phases; every direct subclass passes its own ConnectInfo up
 * through the open info property. @Keep stops code shrinking from removing or renaming these
 * classes.
 */
package com.pribelor.business.ppl.glivetutor.basecore.state

import androidx.annotation.Keep
import com.bytedance.rpc.model.kotlin.WaitType
import bizstate.BizStateHolder

@Keep
sealed class LiveTutorBizState(open val info: ConnectInfo) : BizStateHolder {

    /**
     * BusinessGuide and IDLE are nested here but implement only BizStateHolder, so they are not
     * LiveTutorBizState subtypes and carry no ConnectInfo.
     */
    @Keep
    data class BusinessGuide(val isNormalModel: Boolean) : BizStateHolder

    @Keep
    data class IDLE(val isReConnect: Boolean) : BizStateHolder

    @Keep
    data class Loading(val streamId: String?, override val info: ConnectInfo) :
        LiveTutorBizState(info)

    @Keep
    data class Thinking(val innerState: Int, override val info: ConnectInfo) :
        LiveTutorBizState(info)

    @Keep
    data class Listening(override val info: ConnectInfo) : LiveTutorBizState(info)

    @Keep
    data class Speaking(override val info: ConnectInfo) : LiveTutorBizState(info)

    @Keep
    data class Waiting(val waitType: WaitType?, override val info: ConnectInfo) :
        LiveTutorBizState(info)

    @Keep
    data class RoundEnd(override val info: ConnectInfo) : LiveTutorBizState(info)

}
