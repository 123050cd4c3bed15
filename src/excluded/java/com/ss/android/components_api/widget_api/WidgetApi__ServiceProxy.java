/*
 * Registers WidgetImpl as the implementation of WidgetApi with the service manager and builds a
 * new WidgetImpl on every newInstance call.
 */
package com.ss.android.components_api.widget_api;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.ss.android.components_impl.widget_impl.WidgetImpl;

import java.util.Map;

public class WidgetApi__ServiceProxy implements IServiceProxy<WidgetApi> {

    @Override
    public void collectService(Map<String, String> serviceRegs) {
        // Both sides are plain fully qualified class names, so they must change together with any
        // class rename.
        serviceRegs.put("com.ss.android.components_api.widget_api.WidgetApi", "com.ss.android.components_impl.widget_impl.WidgetImpl");
    }

    @Override
    public WidgetApi newInstance() {
        return new WidgetImpl();
    }

}
