/*
 * Orders two edge indices: track offsets from getTrackInfo come first, then the value
 * manhattanDistance returns, then the segment count, then the length of a lone segment. It returns
 * 0 when nothing separates the two. Its lists and maps are only read, and each index must be valid
 * in both edgeSegmentIndices and edges.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

import java.util.LinkedHashMap
import kotlin.jvm.internal.Lambda

internal class FixSourceHandleComparator(
    private val edgeSegmentIndices: List<List<Int>>,
    private val allRoutedSegments: List<RoutedSegment>,
    private val destinationInfoCache: Map<Int, FeatureIds>,
    private val edges: List<Edge>,
    private val nodeById: LinkedHashMap<String, LabelNode>
) : Lambda<Int>(2), Function2<Int, Int, Int> {

    // Each criterion only decides when the difference exceeds a tolerance of 1.0
    override fun invoke(first: Int, second: Int): Int {
        val info = getTrackInfo(destinationInfoCache, edgeSegmentIndices, allRoutedSegments, first)
        val info1 = getTrackInfo(destinationInfoCache, edgeSegmentIndices, allRoutedSegments, second)
        // Example: primary offsets 10.0 and 10.8 differ by only 0.8, so the secondary offset
        // decides instead.
        if (Math.abs(info.primaryOffset - info1.primaryOffset) > 1.0) {
            return info.primaryOffset.compareTo(info1.primaryOffset)
        }
        if (Math.abs(info.secondaryOffset - info1.secondaryOffset) > 1.0) {
            return info.secondaryOffset.compareTo(info1.secondaryOffset)
        }
        if (Math.abs(manhattanDistance(edges, nodeById, first) - manhattanDistance(edges, nodeById, second)) > 1.0) {
            // The arguments are swapped, so the larger distance sorts first.
            return manhattanDistance(edges, nodeById, second).compareTo(manhattanDistance(edges, nodeById, first))
        }
        if (edgeSegmentIndices[first].size != edgeSegmentIndices[second].size) {
            // Edges with fewer segments sort first.
            return edgeSegmentIndices[first].size - edgeSegmentIndices[second].size
        }
        // The sizes are equal here, so this case covers two single-segment edges, and the shorter
        // segment sorts first; multi-segment edges stay tied.
        if (edgeSegmentIndices[first].size == 1) {
            val s = allRoutedSegments[edgeSegmentIndices[first].first()]
            val s1 = allRoutedSegments[edgeSegmentIndices[second].first()]
            val abs = Math.abs(s.end - s.start)
            val abs1 = Math.abs(s1.end - s1.start)
            return if (Math.abs(abs - abs1) > 1.0) abs.compareTo(abs1) else 0
        }
        return 0
    }
}
