package com.bytedance.news.common.settings;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.ss.android.infrastructure.settings.SettingsConfigProviderImpl;

import java.util.Map;

public class SettingsConfigProvider__ServiceProxy implements IServiceProxy<SettingsConfigProvider> {
    @Override
    public void collectService(Map<String, String> temp) {
        temp.put("com.bytedance.news.common.settings.SettingsConfigProvider", "com.ss.android.infrastructure.settings.SettingsConfigProviderImpl");
    }

    @Override
    public SettingsConfigProvider newInstance() {
        return new SettingsConfigProviderImpl();
    }
}
