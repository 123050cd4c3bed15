/*
 * Feed adapter for the pro model list that holds the card, retry, visibility and Cymemex callbacks
 * and tracks entrance animations for each item. An animation is created once per stable key, with
 * a delay staggered by group index. Later lookups can read it without creating it, and return null
 * once it has run. Attach and detach keep a transition tracker pointed at the current
 * RecyclerView.
 */
package com.pribelor.business.concurrent_solving.result

import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import feed.list.FeedAdapter
import preimage.PreImage
import app.cyrotor.action.CyroTorUiState
import solving.CrowdsourceAnswerState
import app.cyrotor.action.ProModelCardUiState

class CyroTorProListAdapter(
    private val onCardClick: (ProModelCardUiState) -> Unit,
    private val onRetryClick: (ProModelCardUiState) -> Unit,
    private val onCardVisible: (ProModelCardUiState) -> Unit,
    private val onOtherModelsClick: () -> Unit,
    private val onCymemexItemVisible: (String) -> Unit,
    private val onCymemexEntranceClick: () -> Unit,
    private val onCymemexRecoveryClick: () -> Unit,
    private val onCymemexFeedbackClick: (CrowdsourceAnswerState, Boolean) -> Unit,
    private val onCymemexAnswerVisible: (CrowdsourceAnswerState) -> Unit,
    private val onCymemexImagePreview: (
        List<ImageView>,
        List<PreImage>,
        Int,
        CrowdsourceAnswerState,
    ) -> Unit,
) : FeedAdapter(null) {
    private var pageState: CyroTorUiState? = null

    private var currentRequestId: String? = null

    // 入场动画按稳定键缓存,已播放过的不再返回。
    private val entranceAnimations = mutableMapOf<String, ConsumableOnceCallback>()
    private val shownCymemexIds = mutableSetOf<String>()
    private var animationIdCounter = 0L
    private var hasEntered = false
    private val attachmentTracker = CyroTorTransitionState()

    /**
     * Has two modes. With createIfMissing false it only reads the cache and hides entries whose
     * animation has already run. With true it creates and caches a callback, so repeated calls for
     * one key return the same object with its first delay. Example: groupIndex 3 gives a 300 ms
     * delay.
     */
    private fun getEntranceAnimation(
        groupIndex: Int,
        stableKey: String,
        createIfMissing: Boolean,
    ): ConsumableOnceCallback? {
        if (!createIfMissing) {
            val existing = entranceAnimations[stableKey] ?: return null
            return existing.takeUnless { it.hasAnimationRun }
        }
        return entranceAnimations.getOrPut(stableKey) {
            // Each newly created callback gets a distinct, increasing id; cache hits do not
            // advance the counter.
            animationIdCounter += 1L
            val baseAnimation = EntranceAnimationCallback(this, stableKey)
            val delayMs = groupIndex * 100L
            ConsumableOnceCallback(id = animationIdCounter, delayMs = delayMs, consumeCallback = baseAnimation)
        }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        attachmentTracker.recyclerView = recyclerView
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        // The reference is cleared only if it still points at this RecyclerView, since a later
        // attach may have replaced it; release runs either way.
        if (attachmentTracker.recyclerView === recyclerView) {
            attachmentTracker.recyclerView = null
        }
        attachmentTracker.release()
    }

}
