package com.ss.android.service.web.api;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.ss.android.business.web.WebImpl;

import java.util.Map;

public class WebApi__ServiceProxy implements IServiceProxy<WebApi> {
    @Override
    public void collectService(Map<String, String> record) {
        record.put("com.ss.android.service.web.api.WebApi", "com.ss.android.business.web.WebImpl");
    }

    @Override
    public WebApi newInstance() {
        return new WebImpl();
    }
}
