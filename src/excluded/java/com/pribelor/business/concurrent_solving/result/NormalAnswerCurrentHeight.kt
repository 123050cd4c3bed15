/*
 * A function object that returns the observer's height gate current height, which may be null.
 */
package com.pribelor.business.concurrent_solving.result

import com.pribelor.business.concurrent_solving.web.AvailableHeightObserver

internal class NormalAnswerCurrentHeight(
    private val receiver: AvailableHeightObserver,
) : () -> Int? {
    override fun invoke(): Int? {
        return receiver.heightGate.currentHeight
    }
}
