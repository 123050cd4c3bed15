/*
 * Forwards a click to the model feed item's retry handler, with the card state captured when the
 * listener was created.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View
import solvingaction.CyroTorProModelCardUiState

internal class ModelClickListener(
    private val model: CyroTorProModelFeedItem,
    private val state: CyroTorProModelCardUiState
) : View.OnClickListener {
    override fun onClick(view: View) {
        model.onRetryClick(state)
    }
}
