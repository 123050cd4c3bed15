/*
 * Builds a prefix tree keyed by the getContent() of StructureNode segments. insertAll walks each
 * node's getChildren() path from the root, creating intermediate nodes without values and putting
 * the computed value on the last segment. prune then merges root children that have no value and
 * exactly one child, joining the two segments with resolve. It repeats passes until one changes
 * nothing. Children maps are HashMaps created on first insert.
 */
package com.bytedance.forest.model.structure

import com.bytedance.forest.utils.ForestLogger
import java.util.LinkedList

class ForestTree<Content, Value> {
    /**
     * Sentinel root with no segment and no value; prune only rewrites its children map.
     */
    val root = TreeNode(null, null, null)

    inner class TreeNode(
        val operational: StructureNode<Content>?,
        var value: Value?,
        var children: MutableMap<Content, TreeNode>?
    ) {

        fun isEmpty(): Boolean {
            return children.isNullOrEmpty()
        }

        // The lookup uses getContent() as the key, and any exception it throws becomes null.
        fun findChild(operational: StructureNode<Content>): TreeNode? {
            return runCatching { children?.get(operational.getContent()) }.getOrNull()
        }

        // Returns null when the child already holds a different non-null value, or when creating
        // the child fails. A null value
        // leaves an existing value unchanged. A missing children map is created and kept only
        // after success.
        fun getOrCreateChild(operational: StructureNode<Content>, value: Value?): TreeNode? {
            val newChildren = children ?: HashMap()
            // Every path through the body returns, so the loop runs only once.
            while (true) {
                var newChild: TreeNode? = null
                try {
                    findChild(operational)?.let { child ->
                        if (value != null && child.value != null && child.value != value) {
                            return null
                        }
                        newChild = child.apply {
                            this.value = value ?: this.value
                        }
                        // replace
                    }
                    if (newChild == null) {  // create
                        newChild = TreeNode(operational = operational, value = value, children = null)
                        newChildren[operational.getContent()] = newChild!!
                    }
                } catch (t: Throwable) {
                    // never crash
                    ForestLogger.error("ForestTreeNode", " failed to add sub node", t)
                    return null
                }
                this.children = newChildren
                return newChild
            }
        }

    }

    /**
     * For each node, the value is computed once. Intermediate segments get a null value, which
     * never conflicts, so a null result there comes only from a failure and aborts insertAll with
     * IllegalArgumentException, keeping earlier inserts. A conflict on the last segment is
     * ignored, so the old value stays. For example, inserting [a,b] with X and then [a,b] with Y
     * leaves X. A node with no segments inserts nothing.
     */
    fun insertAll(iterable: Iterable<StructureNode<Content>>, valueProvider: (StructureNode<Content>) -> Value) {
        for (node in iterable) {
            val value = valueProvider(node)
            var current = root
            val combine = node.getChildren()

            combine.forEachIndexed { i, c ->
                if (i == combine.size - 1) { // last one
                    current.getOrCreateChild(c, value)
                } else {
                    val find = current.getOrCreateChild(c, null)
                    if (find == null) {
                        throw IllegalArgumentException("value has already be assigned, operational: ${current.operational?.getContent()}")
                    } else {
                        current = find
                    }
                }
            }
        }
    }

    /**
     * Each pass scans only the root's direct children. A valueless child with exactly one child is
     * replaced by a node whose segment is resolve of the two, and which takes the grandchild's
     * value and children. For example, a→b(V) becomes one node for the resolved segment holding V.
     * Changes are collected during iteration and applied afterwards.
     */
    fun prune() {
        do {
            var needPrune = false
            val stack = LinkedList<Pair<Content, TreeNode>>()
            val removeKeys = LinkedList<Content>()
            val children = (root.children ?: return)
            children.forEach { (_, treeNode) ->
                var newResult: TreeNode? = null
                if (treeNode.operational == null) {
                    return@forEach
                }
                val c = treeNode.children
                // An empty map is set to null; this alone does not count as a change.
                if (treeNode.isEmpty()) {
                    treeNode.children = null
                } else if (c != null && c.size == 1 && treeNode.value == null) {
                    val next = c.entries.firstOrNull()?.value
                    val operational = next?.operational ?: return@forEach
                    val newContent = treeNode.operational.resolve(operational)
                    newResult = TreeNode(newContent, next.value, next.children)
                }
                newResult?.let { newTreeNode ->
                    val oldKey = treeNode.operational.getContent()
                    val newKey = newTreeNode.operational?.getContent()
                    if (oldKey != null) {
                        removeKeys.add(oldKey)
                    }
                    if (newKey != null) {
                        stack.add(newKey to newTreeNode)
                    }
                    needPrune = true
                }
            }

            // The changes are applied to a copy of the map, which then becomes the root's
            // children.
            with(children.toMutableMap()) {
                while (stack.isNotEmpty()) {
                    val pair = stack.first
                    val key = pair.first
                    val value = pair.second
                    this[key] = value
                    stack.pollFirst()
                }
                while (removeKeys.isNotEmpty()) {
                    remove(removeKeys.first)
                    removeKeys.pollFirst()
                }
                root.children = this
            }

        } while (needPrune)
    }
}
