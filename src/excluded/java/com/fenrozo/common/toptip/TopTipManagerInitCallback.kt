/*
 * Keeps at most the first queued top tip: the store's list is emptied and that tip is enqueued
 * again. With no tip the callback gets false at once; otherwise it gets true on the main handler
 * after 3000 ms.
 */
package com.fenrozo.common.toptip

import app.toptip.core.queue.TopTipStore
import app.toptip.core.tip.TopTipOwner
import app.toptip.core.tip.state.TopTipState
import com.ss.android.common.utility.utils.ThreadManager

class TopTipManagerInitCallback(
    val thisApply: TopTipOwner
) : (
    Function2<TopTipState, Boolean,
    Unit>
) -> Unit {
    override fun invoke(
        pcb: (TopTipState, Boolean) -> Unit
    ) {
        val needShowTopTip = TopTipStore.topTipList.firstOrNull()
        TopTipStore.topTipList.clear()

        if (needShowTopTip == null) {
            pcb.invoke(thisApply, false)
        } else {
            TopTipStore.enqueue(needShowTopTip)
            ThreadManager.getMainHandler().postDelayed({
                pcb.invoke(thisApply, true)
            }, 3000)
        }
    }
}
