/*
 * Wraps moveSegmentToTrack as a two-argument function value, passing the segment and track number
 * straight through.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

internal object SegmentTrackMover : Function2<RoutedSegment, Int, Unit> {
    override fun invoke(p0: RoutedSegment, i: Int) {
        moveSegmentToTrack(p0, i)
    }
}
