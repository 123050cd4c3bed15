/*
 * Collects the trimmables Fresco registers and fans each trim request out to them on the IO
 * thread. Registering, unregistering and the snapshot taken for a trim all lock the same listener
 * list.
 */
package com.ss.android.common.imageloader.image

import com.bytedance.common.utility.collection.ListenerList
import com.facebook.common.memory.MemoryTrimType
import com.ss.android.common.utility.extension.ExtensionUtils
import logging.Logger
import com.facebook.common.memory.MemoryTrimmable
import com.facebook.common.memory.MemoryTrimmableRegistry

object FrescoMemoryTrimmableRegistry : MemoryTrimmableRegistry {
    private val listeners = ListenerList<MemoryTrimmable>()

    fun trimMemory(trimType: MemoryTrimType) {
        ExtensionUtils.runOnIo({
            // Copies the list under the lock and trims outside it, so a slow trimmable does not
            // block registration and changes during a trim do not disturb the loop.
            synchronized(listeners) {
                listeners.toList()
            }.forEach {
                try {
                    it.trim(trimType)
                } catch (e: Exception) {
                    Logger.error("FrescoMemoryTrimmableRegistry", "trim memory error", e)
                }
            }
        }, null)
    }

    override fun registerMemoryTrimmable(memoryTrimmNotifier: MemoryTrimmable?) {
        // A null trimmable is ignored.
        memoryTrimmNotifier?.let {
            synchronized(listeners) {
                listeners.add(it)
            }
        }
    }

    override fun unregisterMemoryTrimmable(memoryTrimmNotifier: MemoryTrimmable?) {
        synchronized(listeners) {
            listeners.remove(memoryTrimmNotifier)
        }
    }
}
