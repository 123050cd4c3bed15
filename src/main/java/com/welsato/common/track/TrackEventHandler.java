package com.welsato.common.track;

import org.jetbrains.annotations.NotNull;

import track.EventSink;

/**
 * track事件处理
 *
 */
public interface TrackEventHandler extends EventSink {
  /**
   * 获取下一个TrackEventHandler实例
   */
  TrackEventHandler getNextHandler();

  /**
   * 处理埋点事件
   */
  void handleTrackEvent(@NotNull LogParams params);
}
