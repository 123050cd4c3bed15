/*
 * A list entry for an answer card that carries display state (loading, finished, crowdsourced and
 * pro flags, the UI model, a title, a timestamp, a badge flag) and the callbacks its view holder
 * invokes. The list diff calls areItemsTheSame and then contentSameWith to decide whether to
 * rebind. The companion's PRESENTER_CREATOR supplies the layout and builds the view holder. No
 * callback field takes part in either comparison.
 */
package com.pribelor.business.concurrent_solving.result

import android.view.View
import android.widget.ImageView
import androidx.annotation.Keep
import androidx.recyclerview.widget.RecyclerView
import bridge.BridgeHandler
import com.renvenia.android.h.intelligence.R
import com.pribelor.business.concurrent_solving.model.CyroTorUiState
import app.cyrotor.action.CymemexAnswerTarget
import feed.list.FeedItem
import feed.list.PresenterCreator
import feed.holder.BaseViewHolder
import preimage.PreImage

class CyroTorCymemexCardFeedItem(
    val isCrowdsourced: Boolean,
    val isLoading: Boolean,
    val model: CyroTorUiState?,
    val isFinished: Boolean,
    val title: String?,
    val onItemVisible: (String) -> Unit = {},
    val onEntranceClick: () -> Unit = {},
    val onImagePreview: BridgeHandler<List<ImageView>, List<PreImage>, Int, CymemexAnswerTarget?, Unit> = { _, _, _, _ -> },
    val onRecoveryClick: () -> Unit = {},
    val onFeedbackClick: (CymemexAnswerTarget, Boolean) -> Unit = { _, _ -> },
    val onAnswerVisible: (CymemexAnswerTarget) -> Unit = {},
    val isPro: Boolean = false,
    val info: ConsumableOnceCallback? = null,
    val timestamp: Long = 0L,
    val showBadge: Boolean = false,
) : FeedItem() {

    // Identity ignores every field, so any two cards of this class count as the same entry, and
    // changes surface only through contentSameWith.
    override fun areItemsTheSame(rhs: Any?): Boolean = rhs is CyroTorCymemexCardFeedItem
    override fun contentSameWith(rhs: Any?): Boolean {
        // Lambdas are not compared, so swapping only a callback never triggers a rebind. Worked
        // example: this.info is unconsumed with rangeStart 3 and the other item is consumed, so 3
        // is compared against null and the contents differ.
        val item = rhs as? CyroTorCymemexCardFeedItem ?: return false
        // A consumed callback compares as if there were none
        return item.title == title && item.isCrowdsourced == isCrowdsourced &&
            item.isPro == isPro && item.isLoading == isLoading && item.model == model &&
            item.isFinished == isFinished &&
            item.timestamp == timestamp && item.showBadge == showBadge && item.info?.consumed?.let { if (it) null else item.info?.rangeStart } == this.info?.consumed?.let { if (it) null else this.info?.rangeStart }
    }

    companion object {

        /**
         * Both annotations keep this as a plain static field under this exact name, so code
         * shrinking does not remove or rename it.
         */
        @Keep
        @JvmField
        val PRESENTER_CREATOR: PresenterCreator<CyroTorCymemexCardFeedItem> = object : PresenterCreator<CyroTorCymemexCardFeedItem> {
            override fun getLayoutId(): Int {
                return R.layout.item_concurrent_solving_cymemex_card
            }

            // No setup is done on the parent RecyclerView.
            override fun onPrepare(parentViewGroup: RecyclerView) {
            }

            // Each inflated card view gets its own CyroTorCymemexCardViewHolder.
            override fun createViewHolder(view: View): BaseViewHolder<CyroTorCymemexCardFeedItem> {
                return CyroTorCymemexCardViewHolder(view)
            }
        }
    }
}
