/*
 * Orders graph edges by target with compareStrings. Only when both edges share a target does it
 * compare their ids instead, so edges into one node stay in id order.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

import kotlin.jvm.internal.Lambda

internal object RemoveCyclesComparator : Lambda<Int>(2), Function2<GraphEdge, GraphEdge, Int> {
    override fun invoke(b3: GraphEdge, b31: GraphEdge): Int {
        val a: String?
        val a1: String?
        if (b3.target == b31.target) {
            a = b3.id
            a1 = b31.id
        } else {
            a = b3.target
            a1 = b31.target
        }
        return compareStrings(a, a1)
    }
}
