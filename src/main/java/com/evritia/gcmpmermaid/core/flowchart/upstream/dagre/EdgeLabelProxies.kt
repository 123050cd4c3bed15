package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

/** Edge label proxies: dummy nodes that hold a labelled edge's label rank while ranks settle. */
internal object EdgeLabelProxies {
    const val tag = "edge-proxy"
}
