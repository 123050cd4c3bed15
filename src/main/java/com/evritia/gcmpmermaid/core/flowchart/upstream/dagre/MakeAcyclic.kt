/*
 * Finds edges whose reversal leaves the graph acyclic and flips them in place. The "greedy" ranker
 * uses weighted buckets and the GreedyFas helpers, and any other ranker uses a depth-first search
 * through Acyclic.dfs. Each chosen edge is re-added from target to source under a fresh "rev"
 * name. The old name and a reversed flag are kept on the label, which RestoreReversedEdges reads.
 */
package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

import graphlib.EdgeKey
import graphlib.Graph

/**
 * Breaks cycles by reversing a feedback arc set, found greedily when the
 * "greedy" ranker is set and by depth-first search otherwise.
 */
internal class MakeAcyclic(
  private val graph: Graph<LayoutGraphNode, EdgeLabel, GraphLabel>
) : () -> Unit {
  override fun invoke() {
    val fas: List<EdgeKey> = if (graph.graph().ranker == "greedy") {
      // A graph with at most one node gets an empty list here.
      if (graph.nodeMap.size <= 1) {
        emptyList()
      } else {
        val entries = LinkedHashMap<String, GreedyFas.Entry>()
        for (v in graph.nodes()) {
          entries[v] = GreedyFas.Entry(v)
        }

        // Summed weights of parallel edges, keyed by (source, target).
        val weights = LinkedHashMap<Pair<String, String>, Float>()
        var maxIn = 0f
        var maxOut = 0f
        for (edge in graph.edges()) {
          val weight = graph.edge(edge).weight
          val key = Pair(edge.v, edge.w)
          weights[key] = (weights[key] ?: 0f) + weight
          entries.getValue(edge.v).outWeight += weight
          entries.getValue(edge.w).inWeight += weight
          maxOut = maxOf(maxOut, entries.getValue(edge.v).outWeight)
          maxIn = maxOf(maxIn, entries.getValue(edge.w).inWeight)
        }

        // The bucket count covers both weight extremes plus three slots, e.g. maxIn 2 and maxOut 3
        // give zeroIndex 3 and 8 buckets.
        val zeroIndex = maxIn.toInt() + 1
        val bucketCount = maxOut.toInt() + maxIn.toInt() + 3
        val buckets = ArrayList<MutableList<GreedyFas.Entry>>(bucketCount)
        for (i in 0 until bucketCount) {
          buckets.add(ArrayList())
        }
        for (entry in entries.values) {
          GreedyFas.assignBucket(buckets, zeroIndex, entry)
        }

        val results = ArrayList<Pair<String, String>>()
        while (entries.isNotEmpty()) {
          // The first and last buckets are each drained in full, with flag false, before any other
          // node is taken.
          var sinkEntry = GreedyFas.dequeue(buckets.first())
          while (sinkEntry != null) {
            GreedyFas.removeNode(weights, entries, results, buckets, zeroIndex, sinkEntry, false)
            sinkEntry = GreedyFas.dequeue(buckets.first())
          }
          var sourceEntry = GreedyFas.dequeue(buckets.last())
          while (sourceEntry != null) {
            GreedyFas.removeNode(weights, entries, results, buckets, zeroIndex, sourceEntry, false)
            sourceEntry = GreedyFas.dequeue(buckets.last())
          }
          // When no entry is left in either end bucket, one entry is taken from the highest
          // non-empty inner bucket with flag true, and the loop starts again.
          if (entries.isNotEmpty()) {
            for (i in buckets.lastIndex - 1 downTo 1) {
              val entry = GreedyFas.dequeue(buckets[i])
              if (entry != null) {
                GreedyFas.removeNode(weights, entries, results, buckets, zeroIndex, entry, true)
                break
              }
            }
          }
        }

        val edges = ArrayList<EdgeKey>()
        // Each recorded pair expands to all its parallel edges from v to w.
        for ((v, w) in results) {
          edges.addAll(graph.outEdges(v, w))
        }
        edges
      }
    } else {
      val edges = ArrayList<EdgeKey>()
      val stack = LinkedHashSet<String>()
      val visited = LinkedHashSet<String>()
      // The visited and stack sets are shared across start nodes.
      for (v in graph.nodes()) {
        Acyclic.dfs(visited, stack, graph, edges, v)
      }
      edges
    }

    for (edge in fas) {
      val label = graph.edge(edge)
      graph.removeEdge(edge)

      // The name is stored before re-adding because the reversed copy gets a new one.
      label.forwardName = edge.name
      label.reversed = true
      graph.setEdgeLabel(label, edge.w, edge.v, LayoutHelpers.uniqueId("rev"))
    }
  }
}
