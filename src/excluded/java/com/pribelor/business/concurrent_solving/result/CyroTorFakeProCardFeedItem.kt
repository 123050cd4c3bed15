/*
 * A list entry wrapping a CyroTorFakeProCardUiState together with a pro flag, a one-shot callback,
 * a timestamp and a badge flag. The list diff matches entries by the state's model key and then
 * compares content to decide whether the view holder rebinds. The companion supplies the layout
 * and builds CyroTorFakeProCardViewHolder.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import com.renvenia.android.h.intelligence.R
import app.cyrotor.action.CyroTorFakeProCardUiState
import feed.list.FeedItem
import feed.list.PresenterCreator
import feed.holder.BaseViewHolder

class CyroTorFakeProCardFeedItem constructor(
    val state: CyroTorFakeProCardUiState,
    val isPro: Boolean = false,
    val info: ConsumableOnceCallback? = null,
    val timestamp: Long = 0L,
    val showBadge: Boolean = false,
) : FeedItem() {
    /**
     * This one-argument form passes the same defaults explicitly.
     */
    constructor(state: CyroTorFakeProCardUiState): this(state, false, null, 0L, false)
    
    /**
     * Identity is the model key. For example, two items with the same modelKey but different
     * loading states are the same entry, so only contentSameWith changes.
     */
    override fun areItemsTheSame(rhs: Any?): Boolean = (rhs as? CyroTorFakeProCardFeedItem)?.state?.model?.modelKey == state.model.modelKey
    override fun contentSameWith(rhs: Any?): Boolean {
        val item = rhs as? CyroTorFakeProCardFeedItem ?: return false
        // A consumed callback compares as if there were none
        return item.state == state && item.isPro == isPro &&
            item.timestamp == timestamp && item.showBadge == showBadge && item.info?.consumed?.let { if (it) null else item.info?.rangeStart } == this.info?.consumed?.let { if (it) null else this.info?.rangeStart }
    }

    companion object {

        /**
         * Kept as a static field under this exact name so that it survives shrinking.
         */
        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<CyroTorFakeProCardFeedItem> = object : PresenterCreator<CyroTorFakeProCardFeedItem> {
            override fun getLayoutId(): Int {
                return R.layout.item_concurrent_solving_fake_pro_card
            }

            override fun onPrepare(parentViewGroup: RecyclerView) {
            }

            override fun createViewHolder(view: View): BaseViewHolder<CyroTorFakeProCardFeedItem> {
                return CyroTorFakeProCardViewHolder(view)
            }
        }
    }
}
