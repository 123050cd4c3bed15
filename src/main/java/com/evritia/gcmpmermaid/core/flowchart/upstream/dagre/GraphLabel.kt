package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

/** Options and results of a dagre layout, held on the graph. */
data class GraphLabel(
    val nodesep: Float = 50f,
    var ranksep: Float = 50f,
    val edgesep: Float = 20f,
    val marginx: Float = 0f,
    val marginy: Float = 0f,
    /** "TB", "BT", "LR" or "RL". */
    val rankdir: String = "TB",
    /** "network-simplex", "tight-tree", "longest-path" or "greedy" (which also breaks cycles greedily). */
    val ranker: String = "network-simplex",
    /** Picks one of the four alignments ("UL", "UR", "DL", "DR") instead of their balance. */
    val align: String? = null,
    /** Size of the laid-out graph. */
    var width: Float = 0f,
    var height: Float = 0f,
    /** The nesting graph's rank factor (not [ranksep]): ranks on its multiples are kept. */
    var rankSep: Int = 1,
    /** The nesting graph's root node while ranks are set. */
    var rootName: String? = null,
    /** First dummy node of each long edge's chain. */
    var nodeOrder: MutableList<String> = mutableListOf(),
    var maxRank: Int = 0,
)
