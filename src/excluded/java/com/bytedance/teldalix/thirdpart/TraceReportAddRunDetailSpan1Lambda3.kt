/*
 * Supplies a trace node's children list as the child step of a generic walk over a TraceNode tree.
 */
package com.bytedance.teldalix.thirdpart

import app.common.trace.tree.node.TraceNode

object TraceReportAddRunDetailSpan1Lambda3 :
    Function1<TraceNode, List<TraceNode>> {
    override fun invoke(node: TraceNode): List<TraceNode> {
        return node.children
    }
}
