// Stand-in for the RTC engine (a device/media service; no registry serves it): why a remote video stream changed state.
package com.ss.bytertc.engine.type;

public enum RemoteVideoStateChangeReason {
  REMOTE_VIDEO_STATE_CHANGE_REASON_INTERNAL,
  REMOTE_VIDEO_STATE_CHANGE_REASON_REMOTE_LEAVE_ROOM;

  public int value() {
    return ordinal();
  }
}
