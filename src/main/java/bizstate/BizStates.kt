package bizstate

import com.pribelor.business.glivetutor.basecore.state.LiveTutorBizState

/**
 * Kinds of live tutor business states for the socket platform's update rule: a final state is
 * always taken; an in-round state does not fall back to a pre-round one.
 */
object BizStates {

    /** A round end, or the idle state a reconnect starts from. */
    fun isFinal(state: BizState): Boolean =
        state is LiveTutorBizState.RoundEnd || state.isBizRetrySuccess()

    /** The states of a running round, which change while the tutor teaches. */
    fun isTransient(state: BizState): Boolean = state is LiveTutorBizState
}

/** True for the idle state published when the business session has been reconnected. */
fun BizState.isBizRetrySuccess(): Boolean = this is LiveTutorBizState.IDLE && isReConnect

/** True while the tutor is engaged in a round: any running state after the model has loaded. */
fun BizState.isActive(): Boolean = this is LiveTutorBizState && this !is LiveTutorBizState.Loading
