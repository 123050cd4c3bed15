/*
 * A function object that passes each scroll request string straight to the concurrent scroll
 * controller.
 */
package com.pribelor.business.concurrent_solving.result

internal class NormalAnswerScrollRequest(
    private val receiver: ConcurrentScrollController,
) : (String) -> Unit {
    override fun invoke(request: String) {
        receiver.onScrollRequested(request)
    }
}
