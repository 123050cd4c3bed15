/*
 * Task that sends one fresco_memory_event monitor event whose JSON body maps the given name to 1,
 * but only when that APM service is enabled and the name is non-empty.
 */
package com.ss.android.infrastructure.image

import android.text.TextUtils
import app.sdk.monitor.EventMonitor
import com.bytedance.apm.internal.ApmDelegate
import org.json.JSONObject

class MemoryEventReporter(val name: String) : ()->Unit {

    override fun invoke() {
        if (ApmDelegate.InstanceHolder.instance.isServiceEnabled("fresco_memory_event") && !TextUtils.isEmpty(name)) {
            val jsonObj = JSONObject()
            jsonObj.put(name, 1)
            EventMonitor.monitorEvent("fresco_memory_event", jsonObj, null, null)
        }
    }

}
