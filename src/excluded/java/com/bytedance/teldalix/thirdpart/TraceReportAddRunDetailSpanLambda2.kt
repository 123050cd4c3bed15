/*
 * Closes each visited node's window span by name, passing the node's start and over timestamps as
 * the span's bounds.
 */
package com.bytedance.teldalix.thirdpart

import com.bytedance.apm.trace.api.ITracingSpan
import com.bytedance.apm.trace.api.wrapper.ITracingWrapper

import app.common.trace.tree.node.TraceNode

class TraceReportAddRunDetailSpanLambda2(
    private val tracingWrapper: ITracingWrapper?,
    private val rootSpan: ITracingSpan?
) : Function1<TraceNode, Unit> {
    override fun invoke(node: TraceNode) {
        tracingWrapper!!.endWindowSpan(node.name, node.startTs, node.overTs)
    }
}
