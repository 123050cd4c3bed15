/*
 * Orders node ids by their rank in rankOf, treating a missing rank as 0. Equal ranks are broken
 * with compareStrings.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

import kotlin.jvm.internal.Lambda

internal class NodesByRankComparator internal constructor(
    private val rankOf: Map<String, Int>
) : Lambda<Int>(2), Function2<String, String, Int> {

    override operator fun invoke(s: String, s1: String): Int {
        val integer = rankOf[s]
        val i = integer ?: 0
        val integer1 = rankOf[s1]
        // Example: ranks 3 and 1 give 2, so the first id sorts after the second.
        var i1 = i - (integer1 ?: 0)
        if (i1 == 0) {
            i1 = compareStrings(s, s1)
        }
        return i1
    }
}
