/*
 * Doubly linked list of indexed byte chunks; it starts with a single chunk at index 0 that is both
 * head and tail.
 */
package com.bytedance.forest.model.structure

import java.lang.ref.SoftReference

class ForestChunkedBytes(byteArray: ByteArray) {

    @Volatile
    var head: Chunk = Chunk(byteArray, 0)

    @Volatile
    var tail: Chunk = head

    inner class Chunk(byteArray: ByteArray, index: Int) {

        var prev: Chunk? = null
        var next: Chunk? = null
        /**
         * Held softly, so the collector may clear it under memory pressure.
         */
        val data: SoftReference<ByteArray> = SoftReference(byteArray)
        val index: Int = index

    }

}
