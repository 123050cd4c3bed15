// Stand-in for the RTC engine (a device/media service; no registry serves it): the main or screen stream of a user.
package com.ss.bytertc.engine.data;

public enum StreamIndex {
  STREAM_INDEX_MAIN,
  STREAM_INDEX_SCREEN
}
