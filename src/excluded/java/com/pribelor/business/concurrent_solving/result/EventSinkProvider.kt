/*
 * Hands out the fragment's event sink, asking the fragment again on every invocation.
 */
package com.pribelor.business.concurrent_solving.result

import track.EventSink

internal class EventSinkProvider(
    private val fragment: CyroTorFragment,
) : () -> EventSink {
    override fun invoke(): EventSink = fragment.asEventUITrackerOwner()
}
