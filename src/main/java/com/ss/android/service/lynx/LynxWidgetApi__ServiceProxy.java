/*
 * Binds LynxWidgetApi to LynxWidgetImpl for the service manager. collectService records the names
 * of the interface class and the implementation class, and newInstance constructs a new
 * implementation on every call.
 */
package com.ss.android.service.lynx;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.ss.android.lynx_impl.LynxWidgetImpl;

import java.util.Map;

public class LynxWidgetApi__ServiceProxy implements IServiceProxy<LynxWidgetApi> {
  @Override
  public void collectService(Map<String, String> record) {
    record.put("com.ss.android.service.lynx.LynxWidgetApi", "com.ss.android.lynx_impl.LynxWidgetImpl");
  }

  @Override
  public LynxWidgetApi newInstance() {
    return new LynxWidgetImpl();
  }
}
