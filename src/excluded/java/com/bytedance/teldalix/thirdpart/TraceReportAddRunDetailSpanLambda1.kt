/*
 * Creates a window span for each visited trace node, stores its span id on the node, and links it
 * to the parent's span and the left sibling's span.
 */
package com.bytedance.teldalix.thirdpart

import com.bytedance.apm.trace.api.ITracingSpan
import com.bytedance.apm.trace.api.ITracingSpanAbility
import com.bytedance.apm.trace.api.wrapper.ITracingWrapper

import app.common.trace.tree.node.TraceNode

class TraceReportAddRunDetailSpanLambda1(
    private val tracingWrapper: ITracingWrapper?,
    private val rootSpan: ITracingSpan?
) : Function1<TraceNode, Unit> {
    override fun invoke(node: TraceNode) {
        val cur: ITracingSpanAbility = tracingWrapper!!.createWindowSpan(node.name)
        node.spanId = cur.spanId
        // The parent's span id is read from the node, so parents must be visited before children;
        // nodes with no parent use the root span.
        cur.setParentId(node.parent?.spanId ?: rootSpan!!.spanId)
        node.leftBro?.let {
            cur.setReferenceId(it.spanId)
        }
    }
}
