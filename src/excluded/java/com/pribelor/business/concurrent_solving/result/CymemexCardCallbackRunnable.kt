/*
 * Posted after a render that returned true, so the answer state is checked again on a later turn
 * of the main loop. If the holder still holds the same target and shows its image, onAnswerVisible
 * reports it; otherwise the renderer is reset to no target.
 */
package com.pribelor.business.concurrent_solving.result

import app.cyrotor.action.CymemexAnswerTarget
import com.pribelor.business.concurrent_solving.model.CyroTorUiState

class CymemexCardCallbackRunnable(
    private val holder: CyroTorCymemexCardViewHolder,
    private val card: CymemexAnswerTarget
) : Runnable {
    override fun run() {
        val bound = holder.feedItem
        val answerState = bound?.model as? CyroTorUiState.CyroTorAnswerState
        if (answerState?.target == card && holder.isAnswerImageShown()) {
            bound?.onAnswerVisible?.invoke(card)
        } else {
            holder.stateRenderer.render(targetCard = null, hasTemplate = false)
        }
    }
}
