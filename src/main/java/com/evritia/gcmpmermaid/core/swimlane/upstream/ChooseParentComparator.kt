/*
 * Compares two candidate ids for sorting and returns a negative value when the first should come
 * earlier; each criterion is checked only when the ones before it tie, ending at compareStrings.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

// Orders parent candidates: same lane first, then higher rank hint, then topological index, then id.
internal class ChooseParentComparator(
    private val laneOf: (String) -> String?,
    private val nodeLane: String,
    private val rankHint: Map<String, Int>?,
    private val topologicalIndex: Map<String, Int>,
) : (String, String) -> Int {
    override fun invoke(a: String, b: String): Int {
        val laneA = laneOf(a)
        val laneB = laneOf(b)
        val sameA = laneA == nodeLane
        val sameB = laneB == nodeLane
        // With no rankHint map both ranks are null, so the rank test is skipped.
        val rankA = rankHint?.get(a)
        val rankB = rankHint?.get(b)

        return when {
            // A null lane never matches a non-null nodeLane.
            sameA != sameB -> if (sameA) -1 else 1
            // Used only when both candidates have a hint; rankB - rankA puts the higher rank
            // first, e.g. ranks 3 and 5 give 2, so b leads.
            rankA != null && rankB != null && rankA != rankB -> rankB - rankA
            (topologicalIndex[a] ?: 0) != (topologicalIndex[b] ?: 0) -> (topologicalIndex[a] ?: 0) - (topologicalIndex[b] ?: 0)
            else -> compareStrings(a, b)
        }
    }
}
