package com.bytedance.helios.common.utils

import java.util.LinkedList

/** A queue that keeps at most maxSize items: adding to a full one drops the oldest. */
class FixSizeLinkedList<T>(private val maxSize: Int) : LinkedList<T>() {
    override fun add(element: T): Boolean {
        while (size >= maxSize) removeFirst()
        return super.add(element)
    }

    override fun offer(e: T): Boolean = add(e)
}
