/*
 * Ties each container id to its view and engine type, and each engine type to its listener.
 */
package com.bytedance.android.monitorV2.standard

import android.view.View
import java.lang.ref.WeakReference

object ContainerViewRegistry {
    val engineByType = mutableMapOf<ViewEngineType, MonitorViewListener<*>>()
    val viewLookup = ViewLookup()

    class ViewLookup {
        // Views are held weakly, so getView returns null for a view that was collected or never
        // registered.
        val viewsByKey = mutableMapOf<String, WeakReference<View>>()
        val keysByView = java.util.WeakHashMap<View, String?>()
        val engineTypeByView = java.util.WeakHashMap<View, ViewEngineType?>()
        val engineTypeById = mutableMapOf<String, ViewEngineType?>()
    }

    fun getView(containerId: String): View? {
       return viewLookup.viewsByKey.get(containerId)?.get()
    }

    fun getHandler(containerId: String): MonitorViewListener<*>? {
        // An unregistered id falls back to UNKNOWN, so a listener registered for UNKNOWN handles
        // it.
        val engineType = viewLookup.engineTypeById[containerId] ?: ViewEngineType.UNKNOWN
        return engineByType[engineType]
    }
}
