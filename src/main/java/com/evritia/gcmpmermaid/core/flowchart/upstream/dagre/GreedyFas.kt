package com.evritia.gcmpmermaid.core.flowchart.upstream.dagre

/**
 * The greedy feedback arc set heuristic (Eades, Lin and Smyth): nodes sit in buckets by out
 * weight minus in weight; sinks and sources are removed first, then the node with the largest
 * difference, whose incoming edges join the set.
 */
internal object GreedyFas {
    class Entry(val v: String) {
        var inWeight = 0f
        var outWeight = 0f
        internal var bucket: MutableList<Entry>? = null
    }

    /** Moves [entry] to the bucket its weights call for: sinks first, sources last. */
    fun assignBucket(buckets: List<MutableList<Entry>>, zeroIndex: Int, entry: Entry) {
        val target = when {
            entry.outWeight == 0f -> buckets.first()
            entry.inWeight == 0f -> buckets.last()
            else -> buckets[(entry.outWeight - entry.inWeight).toInt() + zeroIndex]
        }
        entry.bucket?.remove(entry)
        target.add(0, entry)
        entry.bucket = target
    }

    /** Takes the entry queued longest from [bucket], or null when it is empty. */
    fun dequeue(bucket: MutableList<Entry>): Entry? {
        if (bucket.isEmpty()) return null
        val entry = bucket.removeAt(bucket.lastIndex)
        entry.bucket = null
        return entry
    }

    /**
     * Removes [entry]'s node: its neighbours lose the edge weights and change buckets; with
     * [collectPredecessors] its incoming edges go to [results].
     */
    fun removeNode(
        weights: MutableMap<Pair<String, String>, Float>,
        entries: MutableMap<String, Entry>,
        results: MutableList<Pair<String, String>>,
        buckets: List<MutableList<Entry>>,
        zeroIndex: Int,
        entry: Entry,
        collectPredecessors: Boolean,
    ) {
        val edges = weights.entries.toList()
        for ((key, weight) in edges) {
            if (key.second != entry.v || key.first == entry.v) continue
            val uEntry = entries[key.first] ?: continue
            if (collectPredecessors) results += key
            uEntry.outWeight -= weight
            assignBucket(buckets, zeroIndex, uEntry)
        }
        for ((key, weight) in edges) {
            if (key.first != entry.v || key.second == entry.v) continue
            val wEntry = entries[key.second] ?: continue
            wEntry.inWeight -= weight
            assignBucket(buckets, zeroIndex, wEntry)
        }
        weights.keys.removeAll { it.first == entry.v || it.second == entry.v }
        entry.bucket?.remove(entry)
        entries.remove(entry.v)
    }
}
