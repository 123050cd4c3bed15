/*
 * Detects when a normal output run has finished. That holds only when the previous UI status was
 * OUTPUTING and the incoming state is an Outputing pure content chunk.
 */
package app.cyrotor.action

import com.pribelor.business.concurrent_solving.contract.CyroTorNormalStatus

/**
 * 输出完成判断。
 */
internal fun isOutputCompleted(
    state: CyroTorState,
    previousState: CyroTorUiState
): Boolean {
    return previousState.normalStatus == CyroTorNormalStatus.OUTPUTING &&
        (state as? CyroTorState.Outputing)?.isPureContentChunk == true
}

/**
 * 判断上一段正常输出是否结束。
 */
internal fun isPreviousOutputDone(
    event: SolvingEvent,
    previousState: CyroTorUiState
): Boolean {
    // Any event other than a NormalSolveEvent yields false.
    val eventState = (event as? SolvingEvent.NormalSolveEvent)?.event ?: return false
    return isOutputCompleted(eventState, previousState)
}
