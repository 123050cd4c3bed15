/*
 * Creator that ServiceRegistrar puts in ServiceManager for IMonitorLogManager. Each call returns a
 * new anonymous implementation. Its two legacy-log methods do nothing, and the only working query
 * reads the UI action records.
 */
package com.bytedance.apm6.hub;

import ui.UiActionRecorder;
import com.bytedance.services.apm.api.IMonitorLogManager;
import monitor.MonitorCallback;
import org.json.JSONObject;
import service.registry.Creator;

import java.util.List;

/**
 * 工厂类：创建MonitorLogManager
 */
public final class MonitorLogManagerFactory implements Creator {

    @Override
    public final Object create() {
        return new IMonitorLogManager() {
            // Returns without doing anything and never invokes the callback, whatever the time
            // range or type.
            @Override
            public void getLegacyLog(long startTime, long endTime, String type, MonitorCallback callback) {
            }

            @Override
            public List<JSONObject> getRecentUiActionRecords() {
                // Returns the recorder store's records list object itself, so callers see later
                // changes to it and write straight into it.
                return UiActionRecorder.getInstance().store.records;
            }

            // Deleting by ids does nothing.
            @Override
            public void deleteLegacyLogByIds(String logType, String ids) {
            }
        };
    }
}
