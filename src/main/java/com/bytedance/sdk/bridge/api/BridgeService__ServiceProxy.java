package com.bytedance.sdk.bridge.api;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.ss.android.business.web.wrapper.JsBridgeWrapper;

import java.util.Map;

/** The service registry's entry for the app's bridge set-up (the app build generates these). */
public class BridgeService__ServiceProxy implements IServiceProxy<BridgeService> {
  @Override
  public void collectService(Map<String, String> record) {
    record.put("com.bytedance.sdk.bridge.api.BridgeService", "com.ss.android.business.web.wrapper.JsBridgeWrapper");
  }

  @Override
  public BridgeService newInstance() {
    return new JsBridgeWrapper();
  }
}
