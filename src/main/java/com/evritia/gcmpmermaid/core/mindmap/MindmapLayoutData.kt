package com.evritia.gcmpmermaid.core.mindmap

import com.evritia.gcmpmermaid.core.ScenePoint

/** Centres of the mindmap's nodes by id and the route of each edge by edge id. */
data class MindmapLayoutData(
    val nodes: Map<Int, ScenePoint>,
    val edges: Map<String, List<ScenePoint>>,
)
