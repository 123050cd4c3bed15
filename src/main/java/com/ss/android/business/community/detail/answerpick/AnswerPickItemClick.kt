/*
 * Click function for an answer pick row. It forwards the click to the item's callback with the
 * holder's content view and does nothing when the callback is null.
 */
package com.ss.android.business.community.detail.answerpick

import android.view.View

class AnswerPickItemClick(
    private val holder: AnswerPickItemViewHolder,
    private val model: AnswerPickItem
) : (View) -> Unit {
    override fun invoke(v: View) {
        model.callback?.onItemClick(model, holder.contentView)
    }
}
