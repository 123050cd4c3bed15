/*
 * Reports the available height from the observer's height gate, or null when the gate holds none.
 */
package com.pribelor.business.concurrent_solving.detail

import com.pribelor.business.concurrent_solving.web.AvailableHeightObserver

class CurrentHeightDpProvider(
    private val receiver: AvailableHeightObserver
) : () -> Int? {
    override fun `invoke`(): Int? = receiver.heightGate.availableHeight
}
