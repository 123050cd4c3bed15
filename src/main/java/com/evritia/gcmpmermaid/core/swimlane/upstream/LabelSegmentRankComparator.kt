/*
 * Orders label segments: those along the label's long axis come first, then those positioned past
 * the label's matching extent plus 2, then larger positions.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

private class LabelSegmentRankComparator(
    private val labelLongAxis: LabelSegmentOrientation,
    private val labelNode: LabelNode,
) : (LabelSegment, LabelSegment) -> Int {
    override fun invoke(left: LabelSegment, right: LabelSegment): Int {
        val leftLong = left.orientation == labelLongAxis
        val rightLong = right.orientation == labelLongAxis
        if (leftLong != rightLong) return if (leftLong) -1 else 1
        // Horizontal segments test against width and vertical ones against height; e.g. width 40
        // makes position 42 or more interior.
        val leftInterior = left.position >= ( if (left.orientation == LabelSegmentOrientation.Horizontal) labelNode.width else labelNode.height) + 2.0
        val rightInterior = right.position >= (if (right.orientation == LabelSegmentOrientation.Horizontal) labelNode.width else labelNode.height) + 2.0
        return when {
            // Within one class the order is descending, because right is compared to left.
            leftInterior == rightInterior -> right.position.compareTo(left.position)
            leftInterior -> -1
            else -> 1
        }
    }
}
