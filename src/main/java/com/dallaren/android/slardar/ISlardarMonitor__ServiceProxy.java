package com.dallaren.android.slardar;

import com.bytedance.news.common.service.manager.IServiceProxy;
import com.ss.android.components_impl.log_impl.report.SlardarMonitorImpl;

import java.util.Map;

public class ISlardarMonitor__ServiceProxy implements IServiceProxy<ISlardarMonitor> {
  @Override
  public void collectService(Map<String, String> record) {
    record.put("com.dallaren.android.slardar.ISlardarMonitor", "com.ss.android.components_impl.log_impl.report.SlardarMonitorImpl");
  }

  @Override
  public ISlardarMonitor newInstance() {
    return new SlardarMonitorImpl();
  }
}
