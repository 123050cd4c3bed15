/*
 * Keeps a set in insertion order: for each element, map stores a Links value naming its
 * neighbours, and first and last hold the two ends of the chain. Adding and removing return this
 * when nothing changes, and otherwise a new PersistentOrderedSet over an updated map. Iteration
 * passes first and the map to PersistentOrderedSetIterator.
 */
package app.collection.ordered

import b1.b_2
import y0.e_2
import z0.d_2

internal class PersistentOrderedSet<E>(
    val first: Any?,
    val last: Any?,
    val map: d_2<E, Links>
) : AbstractSet<E>(), e_2<E> {

    /**
     * Appends at the tail. With A,B, adding C rewrites B's links to (A, C) and stores C with (B,
     * b_2.a). An element already present keeps its place.
     */
    override fun n(element: E): PersistentOrderedSet<E> {
        if (map.containsKey(element)) return this

        return if (isEmpty()) {
            PersistentOrderedSet(element, element, map.h(element, Links()))
        } else {
            @Suppress("UNCHECKED_CAST")
            val lastElement = last as E

            val oldLast = map[lastElement]!!
            val newMap = map
                .h(lastElement, Links(oldLast.a, element))
                .h(element, Links(lastElement, b_2.a))

            PersistentOrderedSet(first, element, newMap)
        }
    }

    override fun remove(element: E): PersistentOrderedSet<E> {
        // Unlinks by splicing. Removing B from A,B,C gives A the b link C and gives C the a link
        // A. first or last moves only when B was an end.
        val links = map[element] ?: return this
        var newMap = map

        // Drop the key from the trie; a changed root means a new map, an empty root means the empty map
        val newNode = newMap.d.v(element?.hashCode() ?: 0, 0, element)
        if (newMap.d !== newNode) {
            @Suppress("UNCHECKED_CAST")
            newMap = if (newNode == null) d_2.f as d_2<E, Links> else d_2(newNode, newMap.e - 1)
        }

        if (links.a !== b_2.a) {
            @Suppress("UNCHECKED_CAST")
            val prev = newMap[links.a as E]!!
            newMap = newMap.h(links.a as E, Links(prev.a, links.b))
        }

        if (links.b !== b_2.a) {
            @Suppress("UNCHECKED_CAST")
            val next = newMap[links.b as E]!!
            newMap = newMap.h(links.b as E, Links(links.a, next.b))
        }

        val newFirst = when {
            links.a === b_2.a -> links.b
            else -> first
        }
        val newLast = when {
            links.b === b_2.a -> links.a
            else -> last
        }
        return PersistentOrderedSet(newFirst, newLast, newMap)
    }

    override fun contains(element: E): Boolean = map.containsKey(element)

    override val size: Int
        get() = map.d()

    override fun iterator(): Iterator<E> = PersistentOrderedSetIterator(first, map)

    companion object {
        @Suppress("UNCHECKED_CAST")
        internal val EMPTY =
            PersistentOrderedSet<Any?>(b_2.a, b_2.a, d_2.f as d_2<Any?, Links>)
    }
}
