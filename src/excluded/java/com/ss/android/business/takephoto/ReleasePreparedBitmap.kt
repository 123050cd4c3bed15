/*
 * Returns a prepared bitmap's byte reservation to the memory store's shared counter, under the
 * store's lock, when invoked.
 */
package com.ss.android.business.takephoto

import com.ss.android.business.takephoto.memory.PhotoMemoryStore

internal class ReleasePreparedBitmap(
    private val prepared: PhotoMemoryStore.PreparedBitmap,
) : () -> Unit {
    override fun invoke() {
        synchronized(PhotoMemoryStore) {
            PhotoMemoryStore.reservedBytes -= prepared.bytes
        }
    }
}
