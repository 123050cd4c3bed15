/*
 * Runs before each draw of the holder's view tree and returns true so drawing proceeds. It renders
 * the answer target and, when the render returns true and there is a target, posts the callback
 * check. It also keeps the title of a shown, non-empty item in requestId.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.ViewTreeObserver
import com.pribelor.business.concurrent_solving.model.CyroTorUiState

class CymemexCardPreDrawListener(
    private val holder: CyroTorCymemexCardViewHolder
) : ViewTreeObserver.OnPreDrawListener {
    override fun onPreDraw(): Boolean {
        val answerState = holder.feedItem?.model as?
            CyroTorUiState.CyroTorAnswerState
        val card = answerState?.target
        if (holder.stateRenderer.render(card, holder.isAnswerImageShown()) && card != null) {
            holder.itemView.post(CymemexCardCallbackRunnable(holder, card))
        }
        val currentSearchKey = holder.feedItem
            ?.takeIf { item -> item.model != CyroTorUiState.CyroTorEmptyState }
            ?.title
        if (currentSearchKey != null && holder.isItemShown()) {
            // A refresh is posted only when the key changes, so each new title posts one check.
            if (holder.requestId != currentSearchKey) {
                holder.requestId = currentSearchKey
                holder.itemView.post(CymemexCardRefreshRunnable(holder, currentSearchKey))
            }
        } else {
            // Clearing the key lets the same title post again once the item is shown.
            holder.requestId = null
        }
        return true
    }
}
