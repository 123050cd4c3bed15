// Stand-in for the RTC engine (a device/media service; no registry serves it): a decoded frame's size.
package com.ss.bytertc.engine.data;

public class VideoFrameInfo {
  public int width;
  public int height;
}
