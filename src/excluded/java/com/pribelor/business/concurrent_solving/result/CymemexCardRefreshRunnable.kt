/*
 * Calls onItemVisible only if the holder is still bound to this title and shown. Otherwise it
 * clears requestId, if it still holds this key, so a later pre-draw can post again.
 */
package com.pribelor.business.concurrent_solving.result

class CymemexCardRefreshRunnable(
    private val holder: CyroTorCymemexCardViewHolder,
    private val searchKey: String
) : Runnable {
    override fun run() {
        val isCurrentItem = holder.feedItem?.title == searchKey
        if (isCurrentItem && holder.isItemShown()) {
            holder.feedItem?.onItemVisible?.invoke(searchKey)
        } else if (holder.requestId == searchKey) {
            holder.requestId = null
        }
    }
}
