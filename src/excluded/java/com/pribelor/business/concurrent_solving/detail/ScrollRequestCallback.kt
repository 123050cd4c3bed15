/*
 * Passes each scroll request string to the concurrent scroll controller's onScrollRequested, as a
 * one-argument callback.
 */
package com.pribelor.business.concurrent_solving.detail

import com.pribelor.business.concurrent_solving.result.ConcurrentScrollController

class ScrollRequestCallback(
    private val receiver: ConcurrentScrollController
) : (String) -> Unit {
    override fun `invoke`(p0: String) {
        receiver.onScrollRequested(p0)
    }
}
