/*
 * Binds IShareDataService to ShareDataManager for the service manager. collectService records the
 * fully qualified names of both classes, and newInstance returns a freshly constructed
 * ShareDataManager each time it is called.
 */
package com.ss.android.service.lynx.share;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.ss.android.lynx_core.bridge.share.ShareDataManager;

import java.util.Map;

public class IShareDataService__ServiceProxy implements IServiceProxy<IShareDataService> {
  @Override
  public void collectService(Map<String, String> record) {
    record.put("com.ss.android.service.lynx.share.IShareDataService", "com.ss.android.lynx_core.bridge.share.ShareDataManager");
  }

  @Override
  public IShareDataService newInstance() {
    return new ShareDataManager();
  }
}
