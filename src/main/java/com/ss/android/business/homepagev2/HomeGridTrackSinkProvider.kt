/*
 * Supplies the fragment as an EventSink through a weak reference and returns null once the
 * fragment has been collected.
 */
package com.ss.android.business.homepagev2

import java.lang.ref.WeakReference
import track.EventSink

internal class HomeGridTrackSinkProvider(
    private val solraNiaTrackHandlerRef: WeakReference<HomeGridFragment>
) : () -> EventSink? {
    override fun invoke(): EventSink? = solraNiaTrackHandlerRef.get()
}
