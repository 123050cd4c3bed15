/*
 * Binds IAdService for the service manager. collectService records the interface name mapped to
 * AdmobServiceImpl's class name, and newInstance builds a new AdmobServiceImpl on every call.
 */
package com.ss.android.components_api.ad_api;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.ss.android.components_impl.admob_impl.AdmobServiceImpl;

import java.util.Map;

public class IAdService__ServiceProxy implements IServiceProxy<IAdService> {
    @Override
    public void collectService(Map<String, String> temp) {
        temp.put("com.ss.android.components_api.ad_api.IAdService", "com.ss.android.components_impl.admob_impl.AdmobServiceImpl");
    }

    @Override
    public IAdService newInstance() {
        return new AdmobServiceImpl();
    }
}
