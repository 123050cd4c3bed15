/*
 * Deprecated listener for a network request's progress: each callback reports one value, either a
 * time in milliseconds, a byte count or a tag, while onStart and onFinish carry none.
 */
package com.bytedance.retrofit2;

@Deprecated
public interface ContentView {
  @Deprecated void onResponseEnd(long responseEndTimeMs);

  @Deprecated void onRequestEnd(long reqEndTimeMs);

  @Deprecated void onDataSent(long dataSentSize);

  @Deprecated void onRequestStart(long reqStartTimeMs);

  @Deprecated void onResponseStart(long rspStartTimeMs);

  @Deprecated void onReceiveTime(long receiveTimeMs);

  @Deprecated void onStart();

  @Deprecated
  void onTag(String tag);

  @Deprecated
  void onDnsTime(long timeMs);

  @Deprecated
  void onConnectTime(long timeMs);

  @Deprecated
  void onTlsTime(long timeMs);

  @Deprecated
  void onFinish();
}
