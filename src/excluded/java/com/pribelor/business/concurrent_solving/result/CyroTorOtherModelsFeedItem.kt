/*
 * A list item that carries the other-models UI state, loading and compact flags, a click callback
 * and a timeInfo callback. Its companion presenter creator supplies the layout to inflate, does no
 * setup in prepare and wraps each view in CyroTorOtherModelsViewHolder. contentSameWith tells the
 * list whether an item's content has changed.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import feed.list.FeedItem
import feed.list.PresenterCreator
import feed.holder.BaseViewHolder
import app.cyrotor.action.OtherModelsUiState

class CyroTorOtherModelsFeedItem(
    val state: OtherModelsUiState,
    val loading: Boolean,
    val onClick: () -> Unit = {},
    val timeInfo: ConsumableOnceCallback?,
    val compact: Boolean
) : FeedItem() {
    companion object {
        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<CyroTorOtherModelsFeedItem> =
            object : PresenterCreator<CyroTorOtherModelsFeedItem> {
                override fun layoutResId(): Int = R.layout.item_concurrent_solving_other_models

                override fun prepare(parentViewGroup: RecyclerView) = Unit

                override fun createHolder(view: View): BaseViewHolder<CyroTorOtherModelsFeedItem> {
                    return CyroTorOtherModelsViewHolder(view)
                }
            }
    }

    override fun contentSameWith(o: Any?): Boolean {
        val item = o as? CyroTorOtherModelsFeedItem ?: return false
        // onClick is never compared, and a consumed timeInfo counts as null, so a consumed
        // callback matches no callback. Otherwise only rangeStart decides, so two unconsumed
        // callbacks with equal rangeStart count as the same.
        return item.state == state
                && item.loading == loading
                && item.compact == compact
                && item.timeInfo?.takeUnless { it.consumed }?.rangeStart == timeInfo?.takeUnless { it.consumed }?.rangeStart
    }
}
