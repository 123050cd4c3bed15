/*
 * Action that moves one cached entry into the normal pool when invoked.
 */
package com.bytedance.forest.utils

internal class PreloadAction(private val data: CachedData) : () -> Unit {

    override fun invoke() {
        MemoryManager.getNormalPool().put(data)
    }
}
