/*
 * Wraps one pro-model card's UI state as a feed row, together with its click, retry and visibility
 * callbacks (each a no-op by default), a selection flag and an optional pending action. The list
 * diff treats rows with the same model key as one item, and redraws a row only when its state, its
 * selection or its live action changes. PRESENTER_CREATOR supplies the layout and
 * CyroTorProModelViewHolder.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import app.cyrotor.action.ProModelCardUiState
import feed.holder.BaseViewHolder
import feed.list.FeedItem
import feed.list.PresenterCreator

internal class CyroTorProModelFeedItem(
    val state: ProModelCardUiState,
    val onCardClick: (ProModelCardUiState) -> Unit = {},
    val onRetryClick: (ProModelCardUiState) -> Unit = {},
    val onCardVisible: (ProModelCardUiState) -> Unit = {},
    val isSelected: Boolean,
    val meta: PendingAction? = null,
) : FeedItem() {
    override fun areItemsTheSame(other: Any?): Boolean {
        val item = other as? CyroTorProModelFeedItem
        return item?.state?.model?.modelKey == state.model.modelKey
    }

    // Example: if the old meta is consumed and the new meta is null, both map to a null id, so the
    // row is not redrawn.
    override fun contentSameWith(other: Any?): Boolean {
        val item = other as? CyroTorProModelFeedItem ?: return false
        // A consumed action counts as absent.
        return item.state == state &&
            item.isSelected == isSelected &&
            item.meta?.takeIf { !it.isConsumed }?.id == meta?.takeIf { !it.isConsumed }?.id
    }

    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR = object : PresenterCreator<CyroTorProModelFeedItem> {
            override fun layoutRes() = R.layout.item_concurrent_solving_pro_model

            override fun createViewHolder(view: View): BaseViewHolder<CyroTorProModelFeedItem> {
                return CyroTorProModelViewHolder(view)
            }

            override fun onCreateParent(parentViewGroup: RecyclerView) {
            }
        }
    }
}
