/*
 * Lock-free linked stack: push links each new node right after a sentinel head node using
 * compare-and-set, so traversal visits the newest items first. Setting closed makes push refuse
 * new items, and pendingCount counts the pushes that are running.
 */
package com.bytedance.forest.model.structure

import com.bytedance.forest.ResourceReporter
import com.bytedance.forest.utils.ForestEvents.ForestListener
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class ForestConcurrentStack<E : Any> {
    val head = Node(null)
    val pendingCount = AtomicInteger(0)

    @Volatile
    var closed: Boolean = false
    var hasItems: Boolean = false
    var listener: ForestListener? = null

    inner class Node(val value: E?) {
        val next: AtomicReference<Node?> = AtomicReference(null)

        val nextNode: Node?
            get() = next.get()
    }

    fun push(value: E): Boolean {
        // The count is raised before closed is read and lowered on both exits, so it stays nonzero
        // while a push is between those points.
        pendingCount.incrementAndGet()
        if (closed) {
            pendingCount.decrementAndGet()
            return false
        }
        val newNode = Node(value)
        // If another push changed head.next between the read and the CAS, the new node is relinked
        // to the newer first node and the CAS is retried.
        while (true) {
            val curNode = head.nextNode
            newNode.next.set(curNode)
            if (head.next.compareAndSet(curNode, newNode)) {
                break
            }
        }
        pendingCount.decrementAndGet()
        hasItems = true
        listener?.onPush()
        return true
    }

    fun traverseAll(block: (E) -> Unit) {
        forEachWhile { value ->
            block(value)
            return@forEachWhile false
        }
    }

    // Block return value indicates whether to interrupt iteration: true means stop iteration
    fun forEachWhile(block: (E) -> Boolean) {
        var cur: Node? = head
        // The loop starts at the sentinel and advances cur before each test, so the sentinel's
        // null value is never passed to block.
        WHILE@while (cur?.nextNode.also { cur = it } != null) {
            val value = cur!!.value
            if (value == null) {
                ResourceReporter.report(
                    component = "ForestConcurrentStack",
                    desc = "value is null"
                )
                continue@WHILE
            }
            if (block(value)) {
                break@WHILE
            }
        }
    }
}
