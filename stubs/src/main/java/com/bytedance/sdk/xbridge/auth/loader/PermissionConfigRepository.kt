// Stand-in for the XBridge SDK's permission config store (no registry serves the SDK): the
// permission config of each namespace, the methods every page may call and the hosts trusted whole.
package com.bytedance.sdk.xbridge.auth.loader

import com.bytedance.sdk.xbridge.auth.entity.PermissionConfigNamespace
import com.bytedance.sdk.xbridge.protocol.entity.TimeLineEvent
import org.json.JSONArray
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object PermissionConfigRepository {
    val configMap: MutableMap<String, PermissionConfigNamespace> = ConcurrentHashMap()

    val publicMethodSet: MutableSet<String> = ConcurrentHashMap.newKeySet()

    val safeHostSet: MutableSet<String> = ConcurrentHashMap.newKeySet()

    /** Notes on the call's timeline that the step [name] ran, with the namespaces configured then. */
    fun recordTimeLineWithConfigMap(name: String, event: TimeLineEvent) {
        event.add(name, JSONObject().put("config_namespaces", JSONArray(configMap.keys)))
    }
}
