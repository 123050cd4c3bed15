/*
 * Builds a TraceNode tree from JSON nodes that carry name, start_ts, over_ts and a child array,
 * scaling the timestamps into longs. TreeWalker.traverse drives three callbacks. The visit
 * callback creates nodes. The second sets the current parent by looking up the JSON node's name
 * from the root and clears the left-sibling cursor. The third supplies each JSON node's children.
 * The first visited node becomes the root, and later nodes go under the current parent, ordered by
 * start time and linked to the previously visited sibling.
 */
package com.bytedance.teldalix.thirdpart.trace

import app.common.trace.tree.TreeWalker
import app.common.trace.tree.node.TraceNode

import org.json.JSONException
import org.json.JSONObject

class TraceTree {
    var root: TraceNode? = null

    companion object {
        /**
         * Scale multiplies each timestamp before truncation, so start_ts 1.25 with scale 1000
         * becomes 1250.
         */
        fun createFromJSON(str: String, scale: Int): TraceTree? {
            try {
                val jsonObject = JSONObject(str)
                val traceTree = TraceTree()
                var parentNode: TraceNode? = null
                var leftBro: TraceNode? = null
                TreeWalker.traverse(jsonObject, visit@{ node: JSONObject ->
                    if (traceTree.root == null) {
                        // The first visited node becomes the parentless root. A missing start_ts
                        // or over_ts reads as NaN and converts to 0.
                        traceTree.root = TraceNode(
                            null, node.optString("name"),
                            (node.optDouble("start_ts") * scale).toLong(),
                            (node.optDouble("over_ts") * scale).toLong()
                        )
                        return@visit
                    }
                    // Nodes visited while no parent is set are dropped.
                    if (null == parentNode) {
                        return@visit
                    }
                    val curNewCursor = TraceNode(
                        parentNode, node.optString("name"),
                        (node.optDouble("start_ts") * scale).toLong(),
                        (node.optDouble("over_ts") * scale).toLong()
                    )
                    // 按开始时间有序插入子节点
                    if (parentNode!!.children.isEmpty()) {
                        parentNode!!.children.add(0, curNewCursor)
                    } else {
                        // Inserts before the first child with a larger startTs, or appends. With
                        // children at 10 and 30, a new 20 lands at index 1, and equal start times
                        // keep their arrival order.
                        var i = 0
                        var len = parentNode!!.children.size
                        while (len in 0..parentNode!!.children.size) {
                            if (i == parentNode!!.children.size) {
                                parentNode!!.children.add(i, curNewCursor)
                                break
                            }
                            if (parentNode!!.children[i].startTs > curNewCursor.startTs) {
                                parentNode!!.children.add(i, curNewCursor)
                                break
                            }
                            i++
                            len--
                        }
                    }
                    if (leftBro != null) {
                        curNewCursor.leftBro = leftBro
                    }
                    // leftBro follows visit order, which may differ from the sorted order of the
                    // children list.
                    leftBro = curNewCursor
                }, { node: JSONObject ->
                    parentNode = TraceNode.findByName(traceTree.root, node.optString("name"))
                    leftBro = null
                }, { node: JSONObject ->
                    val children = node.optJSONArray("child")
                    val list: MutableList<JSONObject>?
                    if (children == null) {
                        list = null
                    } else {
                        list = ArrayList()
                        for (i in 0 until children.length()) {
                            list.add(children.getJSONObject(i))
                        }
                    }
                    list
                })
                return traceTree
            } catch (ignored: JSONException) {
            }
            // Malformed JSON, or a child entry that is not an object, discards the whole tree.
            return null
        }
    }
}
