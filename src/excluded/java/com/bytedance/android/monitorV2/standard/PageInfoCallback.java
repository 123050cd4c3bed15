/*
 * Copies url, native_page and container_type from a delivered map into the event's pageUrl,
 * pageName and pageType. Only String values overwrite a field. A null map, a missing key or a
 * non-string value leaves the existing field unchanged.
 */
package com.bytedance.android.monitorV2.standard;

import com.bytedance.android.monitorV2.event.MonitorEvent;
import com.bytedance.android.monitorV2.spark_tracing.SparkValueCallback;

import java.util.Map;

public final class PageInfoCallback<T> implements SparkValueCallback<Object> {
    public final MonitorEvent event;

    public PageInfoCallback(MonitorEvent monitorEvent) {
        this.event = monitorEvent;
    }

    @Override
    public final void onReceiveValue(Object obj) {
        Object obj2;
        String str = null;
        // A null value passes, but a non-Map value throws ClassCastException.
        Map map = (Map) obj;
        Object obj3 = map != null ? map.get("url") : null;
        if (!(obj3 instanceof String)) {
            obj3 = null;
        }
        String str2 = (String) obj3;
        if (str2 != null) {
            this.event.pageInfo.pageUrl = str2;
        }
        Object obj4 = map != null ? map.get("native_page") : null;
        if (!(obj4 instanceof String)) {
            obj4 = null;
        }
        String str3 = (String) obj4;
        if (str3 != null) {
            this.event.pageInfo.pageName = str3;
        }
        if (map != null) {
            obj2 = map.get("container_type");
        } else {
            obj2 = null;
        }
        if (obj2 instanceof String) {
            str = (String) obj2;
        }
        String str4 = str;
        if (str4 != null) {
            this.event.pageInfo.pageType = str4;
        }
    }
}
