// Stand-in for the APM monitoring SDK (outside SDK and its server, not served; minified names as the
// app calls them): the monitors are not rebuilt. Its memory widget, a main-process plugin;
// no heap is dumped or analysed.
package com.bytedance.memory;

import com.bytedance.memory.model.MemoryWidgetConfig;
import monitor.MonitorPlugin;

public final class MemoryWidget implements MonitorPlugin {
    public final MemoryWidgetConfig config;

    public MemoryWidget(MemoryWidgetConfig config, Object listener) {
        this.config = config;
    }

    @Override
    public boolean isOnlyMainProcess() {
        return true;
    }
}
