/*
 * Ties one tracing context id to a hybrid container view. Construction creates the context's
 * property set in SparkTracing. attach() then records the view in ContainerViewRegistry's lookups,
 * links the view's descriptor to the id, stores the container type, an app-runtime bucket and the
 * reinstall flag, and notifies the listener for that engine type. dispose() marks the properties
 * dead and drops the id-keyed registry entries.
 */
package com.bytedance.android.monitorV2.spark_tracing

import android.view.View
import com.bytedance.android.monitorV2.NaviContextValueCallback
import com.bytedance.android.monitorV2.ViewEventRegistry
import com.bytedance.android.monitorV2.standard.ContainerViewRegistry
import com.bytedance.android.monitorV2.standard.MonitorViewListener
import com.bytedance.android.monitorV2.standard.PropertyRegistry
import com.bytedance.android.monitorV2.standard.ViewEngineType
import com.bytedance.android.monitorV2.util.MonitorUtil
import net.NetApi
import java.lang.ref.WeakReference
import java.util.concurrent.TimeUnit

class HybridContext2(val id: String) {
    init {
        // 10 * 1000 * 60 = 600,000 is passed as disposeDelayMills. If SparkTracing has no engine
        // yet, dispatch buffers this call, so a context may be built before init.
        SparkTracing.createProperties(id, 10 * 1000 * 60, false, false)
    }

    fun dispose() {
        if (SparkTracing.enabled) SparkTracing.markPropertiesDead(id)
        // Only the id-keyed maps are cleared here.
        ContainerViewRegistry.viewLookup.viewsById.remove(id)
        ContainerViewRegistry.viewLookup.engineTypeById.remove(id)
    }

    fun attach(view: View?, viewType: String?) {
        // A null view records nothing and sends no properties.
        view ?: return
        val type = ViewEngineType.lookup(viewType)
        val containerId = id
        // The view is stored under its id in viewsById, held through a WeakReference, and the id
        // is stored under the view. This lets lookups run from either side.
        ContainerViewRegistry.viewLookup.apply {
            viewsById[containerId] = WeakReference(view)
            engineTypeById[containerId] = type
            idsByView[view] = containerId
            engineTypeByView[view] = type
        }
        if (SparkTracing.enabled) SparkTracing.updateLink(PropertyValueCodec.desc(view), containerId,
            SparkTracing.LinkOp.EXTEND
        )
        SparkTracing.setProperties(containerId, mapOf(
            PropertyRegistry.CONTAINER_TYPE.key to type.type,
            PropertyRegistry.CONTEXT_APP_RUNTIME.key to let {
                // The runtime bucket is the time since app start, in whole seconds, mapped to
                // "0".."5". For example, a start 7,400 ms ago gives 7 s, which falls in 5..<10 and
                // yields "2".
                val currentTimeMillis = System.currentTimeMillis()
                // Fall back to "now" when the start time is unavailable
                val startTimeMillis = try {
                    NetApi.appStartTimeMillis()
                } catch (e: Throwable) {
                    currentTimeMillis
                }
                // A negative difference matches no range and falls through to "5", as does
                // anything of 60 s or more.
                when(TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis - startTimeMillis)){
                    in 0L..<3L -> "0"
                    in 3L..<5L-> "1"
                    in 5L..<10L -> "2"
                    in 10L..<30L -> "3"
                    in 30L..<60L -> "4"
                    else ->"5"
                }
            },
            PropertyRegistry.CONTEXT_IS_REINSTALL.key to MonitorUtil.isReinstall(),
        ))
        (ContainerViewRegistry.engineByType[type] as MonitorViewListener?)?.onHybridContextAttached(
            containerId,
            view
        )
        if (SparkTracing.enabled) SparkTracing.updateLink(
            PropertyValueCodec.desc(view),
            this.id,
            SparkTracing.LinkOp.EXTEND
        )
    }

    /**
     * Asks for the ids associated with this context under ViewEventRegistry.associatedKey, using
     * the view's descriptor as the associated id. The answer arrives later through a
     * NaviContextValueCallback built from both ids.
     */
    fun fetchAssociatedContextIds(view: View?, originalContextId: String) {
        view ?: return
        val id = this.id
        val contextId = PropertyValueCodec.desc(view)
        SparkTracing.getAssociatedContextIds(
            id, contextId, ViewEventRegistry.associatedKey,
            NaviContextValueCallback(
                id,
                contextId
            )
        )
    }

    fun setProperty(value: Any?, key: String) {
        // SparkTracing.setProperty keeps only Number, String and Boolean values, so other values
        // are dropped.
        if (SparkTracing.enabled) SparkTracing.setProperty(id, key, value)
    }


}
