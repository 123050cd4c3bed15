/*
 * Reports a named Fresco memory event as {name: 1} under fresco_memory_event, but only when that
 * event's service switch is on and the name is not empty.
 */
package com.ss.android.common.imageloader.image

import android.text.TextUtils
import com.bytedance.apm.internal.ApmDelegate
import slardar.EventLogger
import org.json.JSONObject

internal class MemoryEventReportTask(val name: String): ()-> Unit {

    override fun invoke() {
        val apmDelegate = ApmDelegate.c_2.a
        val configManager = apmDelegate.d
        // The switch stays false unless e is set and d is non-null, so nothing is reported before
        // then.
        val serviceSwitch =
            if (apmDelegate.e && configManager != null) {
                configManager.getServiceSwitch("fresco_memory_event")
            } else {
                false
            }
        if (serviceSwitch && !TextUtils.isEmpty(name)) {
            val report = JSONObject()
            report.put(name, 1)
            EventLogger.report("fresco_memory_event", report)
        }
    }

}
