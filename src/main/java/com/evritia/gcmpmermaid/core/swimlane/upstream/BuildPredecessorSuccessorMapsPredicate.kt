/*
 * Accepts every graph edge whatever its fields, so any filter built on it keeps all edges.
 */
package com.evritia.gcmpmermaid.core.swimlane.upstream

import kotlin.jvm.internal.Lambda

internal object BuildPredecessorSuccessorMapsPredicate : Lambda<Boolean>(1), Function1<GraphEdge, Boolean> {
    override fun invoke(it: GraphEdge): Boolean {
        return true
    }
}
